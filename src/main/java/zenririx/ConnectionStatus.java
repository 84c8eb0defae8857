package zenririx;

/**
 * Short descriptions of the connection error codes used in this package.
 */
public final class ConnectionStatus {

    public static String describeError(int errorCode) {
        switch (errorCode) {
            case 0:
                return "success";
            case 1:
                return "services app missing";
            case 2:
                return "services app update required";
            case 3:
                return "services app disabled";
            case 4:
                return "sign-in required";
            case 5:
                return "invalid account";
            case 6:
                return "resolution required";
            case 7:
                return "network error";
            case 8:
                return "internal error";
            case 9:
                return "services app invalid";
            case 10:
                return "developer error";
            case 11:
                return "license check failed";
            case 13:
                return "canceled";
            case 14:
                return "timeout";
            case 15:
                return "interrupted";
            case 16:
                return "API unavailable";
            case 17:
                return "sign-in failed";
            case 18:
                return "services app updating";
            case 19:
                return "services app missing permission";
            case 20:
                return "restricted profile";
            default:
                return "unknown status code " + errorCode;
        }
    }
}
