/*
 * Holds a picture frame: a MIME type, a description, an integer picture type and the raw picture
 * bytes, with "APIC" passed to the Frame superclass. Frames can be rebuilt from a Parcel written
 * by writeToParcel and compare by value. writeTo hands a ConfigBuilder9 only the bytes and the
 * picture type.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApicFrame extends Frame {

    public static final Parcelable.Creator<ApicFrame> CREATOR = new ApicFrameCreator();

    /** Picture MIME type. */
    public final String mimeType;

    /** Description. */
    public final String description;

    /** Picture type. */
    public final int pictureType;

    /** Picture data. */
    public final byte[] pictureData;

    /**
     * Reads the fields in the same order writeToParcel writes them: string, string, int, then byte
     * array. Changing one side without the other misaligns every later field.
     */
    public ApicFrame(Parcel parcel) {
        super("APIC");
        String mimeType = parcel.readString();
        int sdkInt = MediaUtil2.SDK_INT;
        this.mimeType = mimeType;
        this.description = parcel.readString();
        this.pictureType = parcel.readInt();
        // A null byte array read from the parcel fails here, so pictureData is not left null.
        this.pictureData = (byte[]) Checks.checkNotNull(parcel.createByteArray());
    }

    /**
     * Creates a new ApicFrame.
     *
     * @param mimeType    Picture MIME type.
     * @param description Description.
     * @param pictureType Picture type.
     * @param pictureData Picture data.
     */
    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class c = o.getClass();
            // This is an exact class match, not instanceof, so only ApicFrame instances can be
            // equal. Picture bytes are compared by content with Arrays.equals.
            if (ApicFrame.class == c) {
                ApicFrame other = (ApicFrame) o;
                if (pictureType == other.pictureType && MediaUtil2.areEqual(mimeType, other.mimeType) && MediaUtil2.areEqual(description, other.description) && Arrays.equals(pictureData, other.pictureData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 * 31. Example: pictureType 3, both strings null and empty data give 530 * 31 =
        // 16430, then 509330, then 15789230 plus 1 (Arrays.hashCode of an empty array), which is
        // 15789231.
        int h = (pictureType + 527) * 31;
        String mimeType = this.mimeType;
        int hashCode = (h + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        String description = this.description;
        return (hashCode + (description != null ? description.hashCode() : 0)) * 31 + Arrays.hashCode(pictureData);
    }

    @Override
    public final void writeTo(ConfigBuilder9 builder) {
        builder.withData(pictureData, pictureType);
    }

    @Override
    public final java.lang.String toString() {
        return id + ": mimeType=" + mimeType + ", description=" + description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mimeType);
        parcel.writeString(description);
        parcel.writeInt(pictureType);
        parcel.writeByteArray(pictureData);
    }
}
