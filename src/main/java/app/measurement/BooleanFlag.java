package app.measurement;

public final class BooleanFlag extends FlagValue {
    public BooleanFlag(FlagsBuilder flagsBuilder, String str, String str2, boolean z) {
        super(flagsBuilder, str, str2, true, null);
    }

    @Override // app.measurement.FlagValue
    public final Object convert(Object obj) {
        return obj;
    }
}
