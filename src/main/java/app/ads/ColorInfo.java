/*
 * Parcelable value object holding color space, range and transfer codes plus optional HDR
 * static-info bytes. Writing to a Parcel and the Parcel constructor use the same field order.
 * equals, hashCode and toString all work from the same four fields, and hashCode is cached after
 * first use.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ColorInfo implements Parcelable {
    public static final Creator<ColorInfo> CREATOR = new ColorInfoCreator();
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    /**
     * Zero means not yet computed, so a hash that really equals 0 is recomputed on every call.
     */
    public int cachedHashCode;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public ColorInfo(Parcel in) {
        this.colorSpace = in.readInt();
        this.colorRange = in.readInt();
        this.colorTransfer = in.readInt();
        // A presence int is read first, and a nonzero value is followed by the byte array,
        // matching writeToParcel.
        this.hdrStaticInfo = (in.readInt() != 0) ? in.createByteArray() : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorInfo.class != obj.getClass()) {
            return false;
        }

        ColorInfo other = (ColorInfo) obj;
        return this.colorSpace == other.colorSpace
                && this.colorRange == other.colorRange
                && this.colorTransfer == other.colorTransfer
                && Arrays.equals(this.hdrStaticInfo, other.hdrStaticInfo);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            // Example: space 1, range 2, transfer 3 and no HDR bytes give 528, then 16370, then
            // 507473, and finally 15731663, since a null array hashes to 0.
            int hashCode = 527 + this.colorSpace;
            hashCode = (((hashCode * 31) + this.colorRange) * 31 + this.colorTransfer)
                    * 31 + Arrays.hashCode(this.hdrStaticInfo);
            this.cachedHashCode = hashCode;
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ColorInfo(").append(this.colorSpace);
        sb.append(", ").append(this.colorRange);
        sb.append(", ").append(this.colorTransfer);
        // Prints only whether HDR bytes exist, not their contents.
        sb.append(", ").append(this.hdrStaticInfo != null);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.colorSpace);
        dest.writeInt(this.colorRange);
        dest.writeInt(this.colorTransfer);
        // 1 marks present HDR bytes and 0 absent ones. The Parcel constructor relies on this flag
        // to decide whether an array follows.
        dest.writeInt(this.hdrStaticInfo != null ? 1 : 0);
        if (this.hdrStaticInfo != null) {
            dest.writeByteArray(this.hdrStaticInfo);
        }
    }
}
