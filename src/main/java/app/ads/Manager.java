/*
 * Holds one executor service set at construction; the static getInstance reads it from whichever
 * manager it is passed.
 */
package app.ads;

import java.util.concurrent.ExecutorService;

/**
 * Owns the executor that ShutdownTask shuts down.
 */
public final class Manager {
    public final ExecutorService instance;

    public Manager(ExecutorService instance) {
        this.instance = instance;
    }

    public static ExecutorService getInstance(Manager manager) {
        return manager.instance;
    }
}
