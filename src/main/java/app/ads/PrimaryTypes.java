package app.ads;

/** The primary type of {@link ProtoMessage}: Java values 2 to 7 for wire numbers 0 to 5. */
public final class PrimaryTypes {
    private PrimaryTypes() {
    }

    /** The wire number of a Java value. */
    public static int fromNumber(int value) {
        switch (value) {
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            default:
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }
}
