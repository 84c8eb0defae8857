/*
 * Stores one audience entry's fields for the message runtime. Whether the id, the new-audience
 * flag and the previous results are set is kept as bits of bitField. Both FilterResults getters
 * fall back to the default instance when the field is unset.
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

/**
 * An audience the app's user belongs to, in an upload bundle: the audience's id, whether the user
 * just joined it, and the filter results now and before.
 */
public final class AudienceMembership extends GeneratedMessageBase implements LiteMessageOrBuilder {
    private static final AudienceMembership DEFAULT_INSTANCE;
    /**
     * Bit 1 marks audienceId as set, bit 2 newAudience and bit 4 previousData; currentData has no
     * presence bit here.
     */
    private int bitField;
    private int audienceId;
    private boolean newAudience;
    private FilterResults currentData;
    private FilterResults previousData;

    static {
        AudienceMembership instance = new AudienceMembership();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(AudienceMembership.class, instance);
    }

    public static AudienceMembership getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasAudienceId() {
        return (this.bitField & 1) != 0;
    }

    public final int getAudienceId() {
        return this.audienceId;
    }

    public final boolean hasNewAudience() {
        return (this.bitField & 2) != 0;
    }

    public final boolean getNewAudience() {
        return this.newAudience;
    }

    public final FilterResults getCurrentData() {
        // Never null: an unset currentData reads as the FilterResults default instance.
        return this.currentData == null ? FilterResults.getDefaultInstance() : this.currentData;
    }

    public final boolean hasPreviousData() {
        return (this.bitField & 4) != 0;
    }

    public final FilterResults getPreviousData() {
        return this.previousData == null ? FilterResults.getDefaultInstance() : this.previousData;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Unlike the other messages here, this switch takes method itself. Method 1 answers byte
        // 1, 3 the message info with its field names, 4 a new instance and 6 the default instance.
        // Methods 2, 5 and any others give null, so no builder is offered.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\4\1\5\1\2\10\2\3\13\0\4\13\3",
                        new Object[] {"bitField", "audienceId", "newAudience", "currentData", "previousData"});
            case 4:
                return new AudienceMembership();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
