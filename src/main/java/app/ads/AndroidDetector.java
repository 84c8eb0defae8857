package app.ads;

/** Whether the code runs on Android's runtime. */
public final class AndroidDetector {
    private AndroidDetector() {
    }

    public static boolean isAndroid() {
        return "The Android Project".equals(System.getProperty("java.vendor"));
    }
}
