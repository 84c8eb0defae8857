package ads.core;

import android.annotation.TargetApi;

/** The API 26 step of {@link ApiLevelUtil#forApiLevel(int)}'s ladder; it adds nothing to 24's. */
@TargetApi(26)
public class ApiLevel26Util extends ApiLevel24Util {
}
