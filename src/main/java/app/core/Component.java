/*
 * Bundles the nine collaborators of the web-message component, among them a UI handler, an
 * executor, a message dispatcher and task objects. It lets them be passed around as one object.
 * All fields are final and set once in the constructor.
 */
package app.core;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The objects of the web-message component, as ComponentProvider wires them.
 */
public final class Component {
    public final Application application;
    public final OtaService otaService;
    public final Handler uiHandler;
    public final Executor executor;
    public final ParcelCreator parcelCreator;
    public final Config2 config;
    public final TaskSource taskSource;
    public final TaskRunner taskRunner;
    public final MessageDispatcher messageDispatcher;

    /**
     * Assigns the arguments as given, without checks, so any null argument stays null in its
     * field.
     */
    public Component(Application application, OtaService otaService, Handler uiHandler, Executor executor,
            ParcelCreator parcelCreator, Config2 config, TaskSource taskSource, TaskRunner taskRunner,
            MessageDispatcher messageDispatcher) {
        this.application = application;
        this.otaService = otaService;
        this.uiHandler = uiHandler;
        this.executor = executor;
        this.parcelCreator = parcelCreator;
        this.config = config;
        this.taskSource = taskSource;
        this.taskRunner = taskRunner;
        this.messageDispatcher = messageDispatcher;
    }
}
