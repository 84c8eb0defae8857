package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

/** Adds the ad's click signals to a click URL the web view opens. */
public interface ClickUrlDecorator {
    boolean canDecorate(Uri uri);

    Uri decorate(Uri uri, Context context, View view, Activity activity) throws ValidationException;
}
