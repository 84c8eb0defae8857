/*
 * A request whose load looks up a Long once through reflection and copies it into the inherited
 * target.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class CachedIdRequest extends RequestBase {
    public static volatile Long cachedId;
    public static final Object lock = new Object();

    public CachedIdRequest(RequestContext ctx, String classKey, String methodKey,
            FrameBuilder output, int requestType, int identifier) {
        super(ctx,
                "4qo7ydIZUH0p5YejDx/8wjt7DkOxdD2eNzq7zPXjrFqYSIF2FJuHDk9SiXwd9Q5H",
                "6AMFYAA1mweGFVX4poqZeQeR2M0TfYtYyjbhtBhim8Y=",
                output, requestType, 44);
    }

    @Override
    public final void load() throws IllegalAccessException, InvocationTargetException {
        // The value is resolved once and shared by all instances.
        if (cachedId == null) {
            synchronized (lock) {
                if (cachedId == null) {
                    // Invoked with a null receiver, so the method must be static. If it throws,
                    // cachedId stays null and a later load tries again.
                    cachedId = (Long) method.invoke(null);
                }
            }
        }
        // This write happens outside the class-wide lock, so once the value is cached, instances
        // never wait on each other.
        synchronized (target) {
            target.set(cachedId);
        }
    }
}
