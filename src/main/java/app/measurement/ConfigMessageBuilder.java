/*
 * Builder for ConfigMessageImpl that starts from a fresh instance and forwards each setter,
 * clearer and bulk adder to a static mutator on that message. Each mutator runs the same
 * copy-on-write step first: when dirty is set, ensureOwnCopy is called and the flag is cleared, so
 * only the first change after the flag was set pays for the copy. Every mutator returns this, so
 * calls can be chained in any order.
 */
package app.measurement;

public final class ConfigMessageBuilder extends MessageBuilder2 implements BuilderContract {
    /**
     * Each builder gets its own new message rather than a shared default.
     */
    public ConfigMessageBuilder() {
        super(ConfigMessageImpl.newInstance());
    }

    /**
     * The ServiceArgs argument is not read; it only makes this constructor distinct.
     */
    public ConfigMessageBuilder(ServiceArgs serviceArgs) {
        super(ConfigMessageImpl.newInstance());
    }

    public final ConfigMessageBuilder clearValue() {
        // Mutating before ensureOwnCopy could alter a message that another holder still sees;
        // clearing dirty afterwards keeps later calls from copying again.
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        // The cast relies on the message created in the constructor being a ConfigMessageImpl.
        ConfigMessageImpl.clearValue((ConfigMessageImpl) this.message);
        return this;
    }

    public final ConfigMessageBuilder setKind(int index) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        // The index is passed through unchecked; any range rule belongs to
        // ConfigMessageImpl.setKind.
        ConfigMessageImpl.setKind((ConfigMessageImpl) this.message, index);
        return this;
    }

    public final ConfigMessageBuilder clearTimestamp() {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.clearTimestamp((ConfigMessageImpl) this.message);
        return this;
    }

    public final ConfigMessageBuilder clearName() {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.clearName((ConfigMessageImpl) this.message);
        return this;
    }

    /**
     * The iterable is handed over as is; null or element checks are left to ConfigMessageImpl.
     */
    public final ConfigMessageBuilder addAllItems(Iterable iterable) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.addAllItems((ConfigMessageImpl) this.message, iterable);
        return this;
    }

    public final ConfigMessageBuilder clearData() {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.clearData((ConfigMessageImpl) this.message);
        return this;
    }

    /**
     * The count is forwarded unvalidated, so negative values reach the message unchanged.
     */
    public final ConfigMessageBuilder setCount(int count) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.setCount((ConfigMessageImpl) this.message, count);
        return this;
    }

    public final ConfigMessageBuilder addAllValues(Iterable iterable) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.addAllValues((ConfigMessageImpl) this.message, iterable);
        return this;
    }

    public final ConfigMessageBuilder addAllNames(Iterable iterable) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.addAllNames((ConfigMessageImpl) this.message, iterable);
        return this;
    }

    public final ConfigMessageBuilder addAllEntries(Iterable iterable) {
        if (this.dirty) {
            ensureOwnCopy();
            this.dirty = false;
        }
        ConfigMessageImpl.addAllEntries((ConfigMessageImpl) this.message, iterable);
        return this;
    }
}
