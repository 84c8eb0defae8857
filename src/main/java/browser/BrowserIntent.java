package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** A VIEW intent that a browser opens as a custom tab, tied to a session when there is one. */
public final class BrowserIntent {
    /** The extra that marks a VIEW intent as a custom tab; it holds the session's binder. */
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";

    public final Intent intent;

    BrowserIntent(Intent intent) {
        this.intent = intent;
    }

    /** Opens the uri in the tab. */
    public void launch(Context context, Uri uri) {
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        /** A null session still makes a custom tab intent, one the browser opens without a session. */
        public Builder(Tracker session) {
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, session == null ? null : session.getBinder());
            if (session != null) {
                intent.setPackage(session.getComponentName().getPackageName());
            }
            intent.putExtras(extras);
        }

        public BrowserIntent build() {
            return new BrowserIntent(intent);
        }
    }
}
