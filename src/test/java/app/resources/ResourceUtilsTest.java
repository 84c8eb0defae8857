/*
 * Checks how resource ids are turned into names: framework ids get the android package prefix, app
 * ids get none, and ids with no resource behind them, or read with null Resources, fall back to a
 * hex form.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void frameworkIdGetsPackagePrefix() {
        assertEquals("@android:string/ok", ResourceUtils.resolveResourceName(res, android.R.string.ok));
    }

    @Test
    public void appIdHasNoPrefix() {
        assertEquals("@string/app_name", ResourceUtils.resolveResourceName(res, app.nativelib.R.string.app_name));
    }

    @Test
    public void unknownIdGivesHex() {
        assertEquals("#7f0a1234", ResourceUtils.resolveResourceName(res, 0x7f0a1234));
        // Lower-case hex with no zero padding, so 0x1040000 gives #1040000 rather than #01040000.
        assertEquals("#1040000", ResourceUtils.resolveResourceName(null, 0x1040000));
    }
}
