package zenririx;

/**
 * The services app's known signing certificates: PRIMARY for release builds, SECONDARY for test
 * builds. Their bytes are not part of this source tree, so both hold none and no package matches
 * them.
 */
public final class Certificates {
    public static final AppContainer PRIMARY = new CertificateBytes(new byte[0]);
    public static final AppContainer SECONDARY = new CertificateBytes(new byte[0]);
}
