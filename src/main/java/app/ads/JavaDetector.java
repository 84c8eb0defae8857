package app.ads;

/**
 * Whether a Java runtime off Android may hold the OpenSSL-backed providers: only when Conscrypt,
 * which installs them, is on the class path.
 */
public final class JavaDetector {
    private JavaDetector() {
    }

    public static boolean isSupported() {
        try {
            Class.forName("org.conscrypt.Conscrypt");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
