package ads.core;

import android.annotation.TargetApi;

/** The API 24 step of {@link ApiLevelUtil#forApiLevel(int)}'s ladder; it adds nothing to 21's. */
@TargetApi(24)
public class ApiLevel24Util extends WebViewCompatApi21 {
}
