/*
 * Holds an immutable snapshot of timing and identity values, read once from a TimingSource when
 * the object is built. Later changes to the source do not show up here, and every getter returns
 * the stored field.
 */
package app.ads;

public final class AdTimingConfig {
    public final int timeoutSeconds;
    public final long durationMillis;
    public final boolean enabled;
    public final int retryCount;
    public final int bufferSize;
    public final int priority;
    public final String name;
    public final String label;
    public final String path;
    public final String tag;

    /**
     * Each field comes from a static TimingSource accessor applied to the given source, in the
     * order the fields are declared.
     */
    public AdTimingConfig(TimingSource source, TimingOptions options) {
     this.timeoutSeconds = TimingSource.getTimeoutSeconds(source);
     // The duration is end minus start at construction time. For example, start 1000 and end 1500
     // give 500, and an end earlier than the start gives a negative value.
     this.durationMillis = TimingSource.getEndTime(source) - TimingSource.getStartTime(source);
     this.enabled = TimingSource.isEnabled(source);
     this.retryCount = TimingSource.getRetryCount(source);
     this.bufferSize = TimingSource.getBufferSize(source);
     this.priority = TimingSource.getPriority(source);
     this.name = TimingSource.getName(source);
     this.label = TimingSource.getLabel(source);
     this.path = TimingSource.getPath(source);
     this.tag = TimingSource.getTag(source);
    }

    public final String getLabel() {
     return this.label;
    }

    public final int getRetryCount() {
     return this.retryCount;
    }

    public final int getBufferSize() {
     return this.bufferSize;
    }

    public final int getTimeoutSeconds() {
     return this.timeoutSeconds;
    }

    public final int getPriority() {
     return this.priority;
    }

    public final boolean isEnabled() {
     return this.enabled;
    }

    public final String getName() {
     return this.name;
    }

    public final String getTag() {
     return this.tag;
    }

    public final String getPath() {
     return this.path;
    }

    public final long getDurationMillis() {
     return this.durationMillis;
    }
}
