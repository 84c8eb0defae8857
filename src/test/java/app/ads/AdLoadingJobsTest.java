package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingJobsTest {

    @Test
    public void preloadedLoaderBuildsTheRenderInputFromBodyAndSignals() throws Exception {
        PreloadedLoader loader = new PreloadedLoader(null, "<html>ad</html>", "{\"ad_unit\":\"unit-1\"}");
        JSONObject input = (JSONObject) loader.apply("ignored").get();

        JSONObject request = input.getJSONObject("request");
        assertEquals("", request.getString("base_url"));
        assertEquals("unit-1", request.getJSONObject("signals").getString("ad_unit"));
        JSONObject response = input.getJSONObject("response");
        assertEquals("<html>ad</html>", response.getString("body"));
        assertEquals(0, response.getJSONObject("headers").length());
        assertEquals(0, input.getJSONObject("flags").length());

        try {
            new PreloadedLoader(null, "<html>ad</html>", "not json").apply(null);
            fail("signals that are no JSON object fail the load");
        } catch (JSONException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Preloaded loader: "));
        }
    }
}
