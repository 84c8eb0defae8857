package app.ads;

/** One finished monitoring event, as {@link DelegatingRequest} builds it. */
public final class CuiEvent {
    private final int kind;
    private final boolean enabled;
    private final long duration;
    private final int level;
    private final int code;
    private final String detail;
    private final int count;
    private final String name;
    private final String target;
    private final String label;

    /**
     * kind: the monitored step; enabled: it succeeded; level: its timeout; code and detail: its
     * error; count: the results it passed on; name: the adapter; target: the app's package;
     * label: the request's pattern.
     */
    public CuiEvent(int kind, boolean enabled, long duration, int level, int code, String detail, int count, String name, String target, String label) {
        this.kind = kind;
        this.enabled = enabled;
        this.duration = duration;
        this.level = level;
        this.code = code;
        this.detail = detail;
        this.count = count;
        this.name = name;
        this.target = target;
        this.label = label;
    }

    public final int getKind() {
        return kind;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getLevel() {
        return level;
    }

    public final int getCode() {
        return code;
    }

    public final String getDetail() {
        return detail;
    }

    public final int getCount() {
        return count;
    }

    public final String getName() {
        return name;
    }

    public final String getTarget() {
        return target;
    }

    public final String getLabel() {
        return label;
    }
}
