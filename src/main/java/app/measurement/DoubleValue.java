/*
 * Script number wrapping a Double, with null stored as NaN so the value is never null. It converts
 * to string and boolean, supports only a toString call, and compares through Double.equals.
 */
package app.measurement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.List;

public final class DoubleValue implements ScriptValue {
    public final Double value;

    public DoubleValue(Double d) {
        if (d == null) {
            this.value = Double.valueOf(Double.NaN);
        } else {
            this.value = d;
        }
    }

    @Override // app.measurement.ScriptValue
    public final Double asNumber() {
        return this.value;
    }

    @Override // app.measurement.ScriptValue
    public final String asString() {
        // NaN yields an empty result and the infinities yield Infinity or -Infinity, so only
        // finite values reach BigDecimal.valueOf, which would throw on non-finite input.
        if (Double.isNaN(this.value.doubleValue())) {
            return "";
        }
        if (Double.isInfinite(this.value.doubleValue())) {
            return this.value.doubleValue() > 0.0d ? "Infinity" : "-Infinity";
        }
        BigDecimal stripTrailingZeros = BigDecimal.valueOf(this.value.doubleValue()).stripTrailingZeros();
        // A positive scale gives precision - 1: 1.5 has scale 1 and precision 2, giving 1.
        // Otherwise the result is scale - 1: 100.0 strips to 1E+2 with scale -2, giving -3, and
        // NumberFormat treats a negative minimum as 0.
        int format = (stripTrailingZeros.scale() > 0 ? stripTrailingZeros.precision() : stripTrailingZeros.scale()) - 1;
        NumberFormat decimalFormat = new DecimalFormat("");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        decimalFormat.setMinimumFractionDigits(format);
        String format2 = decimalFormat.format(stripTrailingZeros);
        int indexOf = format2.indexOf("");
        if (indexOf > 0) {
            int parseInt = Integer.parseInt(format2.substring(indexOf + 1));
            if (!(parseInt >= 0 && parseInt < 21) && (parseInt >= 0 || parseInt <= -7)) {
                format2 = format2.replace("", "").replace("", "");
            } else {
                format2 = stripTrailingZeros.toPlainString();
            }
        }
        return format2;
    }

    @Override // app.measurement.ScriptValue
    public final Boolean asBoolean() {
        // False for NaN and for both 0.0 and -0.0, since -0.0 != 0.0 is false; every other value,
        // including the infinities, is true.
        return Boolean.valueOf(!Double.isNaN(this.value.doubleValue()) && this.value.doubleValue() != 0.0d);
    }

    @Override // app.measurement.ScriptValue
    public final ScriptValue copy() {
        return new DoubleValue(this.value);
    }

    @Override // app.measurement.ScriptValue
    public final Iterator newIterator() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        // Double.equals compares bit patterns, so two NaN values are equal but 0.0 and -0.0 are
        // not, which matches hashCode.
        return this.value.equals(((DoubleValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // app.measurement.ScriptValue
    public final ScriptValue evaluate(String str, Scope2 scriptContext, List list) {
        // Only toString is callable; any other name throws IllegalArgumentException with a message
        // built from this value's string form and that name.
        if (!"toString".equals(str)) {
            throw new IllegalArgumentException(String.format("%s.%s is not a function.", asString(), str));
        }
        return new ScriptString(asString());
    }

    @Override
    public final String toString() {
        return asString();
    }
}
