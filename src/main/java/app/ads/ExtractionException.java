package app.ads;

import java.io.IOException;

public class ExtractionException extends IOException {
    public final ErrorInfo info;

    public ExtractionException(IOException iOException, ErrorInfo errorInfo, int i) {
        super(iOException);
        this.info = errorInfo;
    }

    public ExtractionException(String str, IOException iOException, ErrorInfo errorInfo, int i) {
        super(str, iOException);
        this.info = errorInfo;
    }

    public ExtractionException(String str, ErrorInfo errorInfo, int i) {
        super(str);
        this.info = errorInfo;
    }
}
