/*
 * Factory that returns an AppSetIdProvider for the given context as the AppSetIdClient.
 */
package appset;

import android.content.Context;

import app.appset.AppSetIdProvider;

public final class AppSetIdClientFactory {
    public static AppSetIdClient create(Context context) {
        return new AppSetIdProvider(context);
    }
}
