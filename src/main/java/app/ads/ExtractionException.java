/*
 * An IOException that carries, in info, the DataSpec of the failed read; each constructor accepts
 * an int that it does not keep.
 */
package app.ads;

import java.io.IOException;

public class ExtractionException extends IOException {
    public final DataSpec info;

    public ExtractionException(IOException iOException, DataSpec errorInfo, int i) {
        super(iOException);
        this.info = errorInfo;
    }

    public ExtractionException(String str, IOException iOException, DataSpec errorInfo, int i) {
        super(str, iOException);
        this.info = errorInfo;
    }

    public ExtractionException(String str, DataSpec errorInfo, int i) {
        super(str);
        this.info = errorInfo;
    }
}
