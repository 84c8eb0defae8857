/*
 * Holds one MediaController that getCurrent and setCurrent read and replace under the object's
 * lock; the constructor seeds it with a MediaAspectProvider.
 */
package app.ads;

public final class CurrentHolder {
    public MediaController current;

    public CurrentHolder(MediaAspectProvider provider) {
        this.current = provider;
    }

    public final synchronized MediaController getCurrent() {
        return this.current;
    }

    public final synchronized void setCurrent(MediaController controller) {
        this.current = controller;
    }
}
