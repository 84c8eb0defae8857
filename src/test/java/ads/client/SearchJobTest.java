package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search ads from SearchAdLoader: it asks the client API of this process (ClientApiImpl, code 10),
 * then the services app's creator (type 3) for a search manager. Neither makes one in this build,
 * so the load ends at the local manager, which tells the app's listener that it failed (code 1).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Test
    public void searchJob_withNoSearchManagerTheLocalManagerReportsTheLoadFailed() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AdBackend.getClientApi(context) instanceof ClientApiImpl);
        AdSizeHolder search = new AdSizeHolder("search_v2", 0, 0, false, 0, 0, null,
                false, false, false, false, false, false, false, false);

        Object made = new SearchAdLoader(AdServiceLocator.getBackend(), context, search, "unit-search").createAd(context, false);

        assertTrue(made instanceof LiteAdManager);
        LiteAdManager manager = (LiteAdManager) made;
        List<Integer> failures = ClientJobsTest.recordFailures(manager);
        assertFalse(manager.loadAd(AdConfig.DEFAULT.buildRequest(context, ClientJobsTest.request())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), failures);
    }
}
