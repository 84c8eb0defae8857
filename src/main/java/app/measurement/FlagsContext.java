/*
 * Pairs an Android Context, which must not be null, with an optional ValueSupplier of overrides,
 * and exposes both through the ContextSupplier getters. equals, hashCode and toString all depend
 * on both fields. Two instances with equal contexts and equal overrides, or both overrides null,
 * compare equal and hash the same.
 */
package app.measurement;

import app.phenotype.flags.ContextSupplier;
import app.phenotype.flags.ValueSupplier;

import android.content.Context;

public final class FlagsContext extends ContextSupplier {
    public final Context context;
    public final ValueSupplier overrides;

    public FlagsContext(Context context2, ValueSupplier hermeticFileOverrides) {
        if (context2 != null) {
            this.context = context2;
            this.overrides = hermeticFileOverrides;
            return;
        }
        // The null check runs only here; equals, hashCode and toString then use context without
        // checking it.
        throw new NullPointerException("Null context");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any ContextSupplier through its getters. A null overrides matches only
        // another null.
        if (obj instanceof ContextSupplier) {
            ContextSupplier flagsContextBase = (ContextSupplier) obj;
            if (!this.context.equals(flagsContextBase.getContext())) {
                return false;
            }
            ValueSupplier flagsSource = this.overrides;
            ValueSupplier hermeticFileOverrides = flagsContextBase.getSupplier();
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
        ValueSupplier flagsSource = this.overrides;
        if (flagsSource != null) {
            h = flagsSource.hashCode();
        }
        // The context hash is XORed with 1000003 and multiplied by it, then XORed with the
        // overrides hash, which is 0 when overrides is null. This is int arithmetic and wraps on
        // overflow. For a context hash of 1 and no overrides, the first step gives 1000002.
        return ((hashCode ^ 1000003) * 1000003) ^ h;
    }

    @Override
    public final ValueSupplier getSupplier() {
        return this.overrides;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.context);
        String valueOf2 = String.valueOf(this.overrides);
        // The fixed text is 46 characters: 21 in the prefix, 24 in the separator and 1 for the
        // brace. 53 is only a capacity hint, and the builder grows if it runs short.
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
