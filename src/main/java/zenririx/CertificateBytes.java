/*
 * Holds a full certificate byte array. Only its first 25 bytes go to AppContainer, while getBytes
 * returns the whole array.
 */
package zenririx;

import java.util.Arrays;

public final class CertificateBytes extends AppContainer {

    public final byte[] certificateBytes;

    public CertificateBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certificateBytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return certificateBytes;
    }

}
