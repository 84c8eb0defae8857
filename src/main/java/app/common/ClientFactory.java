/*
 * Builds AppContainerImpl instances from a Context. create uses ContainerOptions.DEFAULT, while
 * createWithMode lets the caller pick the options.
 */
package app.common;

import android.content.Context;

import app.client.AppContainerImpl;

public class ClientFactory {
    public static AppContainer create(Context ctx) {
        return createWithMode(ctx, ContainerOptions.DEFAULT);
    }

    public static AppContainer createWithMode(Context ctx, ContainerOptions mode) {
        return new AppContainerImpl(ctx, mode);
    }
}
