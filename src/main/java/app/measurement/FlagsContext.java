package app.measurement;

import android.content.Context;

public final class FlagsContext extends FlagsContextBase {
    public final Context context;
    public final FlagsSource overrides;

    /**
     * A null context is rejected. A null hermeticFileOverrides is allowed.
     */
    public FlagsContext(Context context2, FlagsSource hermeticFileOverrides) {
        if (context2 != null) {
            this.context = context2;
            this.overrides = hermeticFileOverrides;
            return;
        }
        throw new NullPointerException("Null context");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any FlagsContextBase through its getters. A null overrides matches only
        // another null.
        if (obj instanceof FlagsContextBase) {
            FlagsContextBase flagsContextBase = (FlagsContextBase) obj;
            if (!this.context.equals(flagsContextBase.getContext())) {
                return false;
            }
            FlagsSource flagsSource = this.overrides;
            FlagsSource hermeticFileOverrides = flagsContextBase.getOverrides();
            if (flagsSource == null) {
                if (hermeticFileOverrides == null) {
                    return true;
                }
            } else if (flagsSource.equals(hermeticFileOverrides)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        int hashCode = this.context.hashCode();
        FlagsSource flagsSource = this.overrides;
        if (flagsSource != null) {
            h = flagsSource.hashCode();
        }
        // A null overrides contributes 0. With a context hash of 0, (0 ^ 1000003) * 1000003
        // overflows int to -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ h;
    }

    @Override
    public final FlagsSource getOverrides() {
        return this.overrides;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.context);
        String valueOf2 = String.valueOf(this.overrides);
        // 53 only sizes the initial buffer, and StringBuilder grows if needed.
        StringBuilder sb = new StringBuilder(valueOf.length() + 53 + valueOf2.length());
        sb.append("FlagsContext{context=");
        sb.append(valueOf);
        sb.append(", hermeticFileOverrides=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }
}
