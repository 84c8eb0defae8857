package app.measurement;

/** The default entry of {@link DefaultFactoryHolder}. */
public final class SystemClock2 implements EmptyMarker2 {
    public SystemClock2(Object unused) {
    }
}
