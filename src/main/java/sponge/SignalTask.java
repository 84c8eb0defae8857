package sponge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import app.ads.AdClient;
import app.ads.AdLog;
import app.ads.FrameBuilder;

/**
 * One task of the click-signal engine: it calls the method its class and method names give (looked
 * up by the engine's client) and writes what it learns into the shared signal builder.
 */
public abstract class SignalTask implements Callable {
    public final AdClient client;
    public final String className;
    public final String methodName;
    public final FrameBuilder builder;
    public final int version;
    public final int taskId;
    public Method method;

    public SignalTask(AdClient client, String className, String methodName, FrameBuilder builder, int version, int taskId) {
        this.client = client;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.version = version;
        this.taskId = taskId;
    }

    /** Calls the looked-up method and writes its answer into the builder. */
    public abstract void invokeMethod() throws IllegalAccessException, InvocationTargetException;

    /** Looks the method up and runs the task; without a method it writes nothing. */
    public Void execute() {
        method = client.getMethod(className, methodName);
        if (method == null) {
            return null;
        }
        try {
            invokeMethod();
        } catch (IllegalAccessException | InvocationTargetException e) {
            AdLog.debug("Signal task " + taskId + " failed: " + e);
        }
        return null;
    }

    @Override
    public Object call() {
        return execute();
    }
}
