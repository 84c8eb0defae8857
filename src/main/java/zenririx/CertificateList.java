/*
 * A fixed array of two entries: the primary certificate, then the secondary one.
 */
package zenririx;

public final class CertificateList {

    public static final AppContainer[] certificateList = new AppContainer[]{Certificates.PRIMARY, Certificates.SECONDARY};
}
