/*
 * Builds NativeAdParser with options that toggle returning image URLs and accepting multiple
 * images, feeds it JSON assets and reads each result future with a one-second timeout. With URLs
 * returned, remote images keep only their address and sizes, while attribution images are still
 * loaded. With URLs off, images are loaded from file URIs written to a temporary folder, and a
 * failed load yields null or a failed future depending on the asset's require flag. Mute reasons
 * are parsed by static methods.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.client.MuteReason;

/** Native ad job: the parser reads the image, attribution and mute-this-ad assets of a native response. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdParserJobTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only the URL and multiple-image options vary between tests, and all other parser
     * dependencies are fixed or null.
     */
    private static NativeAdParser parser(boolean returnUrls, boolean multipleImages) {
        MediaConfig config = new MediaConfig();
        // Native ad options: version 4, return URLs, limit, multiple images, ad choices placement 2.
        config.sink = new ParcelableRequestInfo(4, returnUrls, 0, multipleImages, 2, null, false, 1);
        return new NativeAdParser(RuntimeEnvironment.getApplication(), new SessionManager(AdExecutors.utilityExecutor),
                null, null, null, null, AdExecutors.utilityExecutor, config, null, null, null, null, null, null, null,
                new BaseConfig());
    }

    /**
     * Writes a real 4 by 3 PNG so that loading it can succeed, and returns its file URI for use as
     * an asset url.
     */
    private String imageUrl(String name) throws Exception {
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file.toURI().toString();
    }

    @Test
    public void nativeResponseImagesAttributionAndMuteReasons() throws Exception {
        JSONObject ad = new JSONObject()
                .put("images", new org.json.JSONArray()
                        .put(new JSONObject().put("url", "https://127.0.0.1/a.png").put("width", 40).put("height", 30))
                        .put(new JSONObject().put("url", ""))
                        .put(new JSONObject().put("url", "https://127.0.0.1/b.png").put("scale", 2.0)))
                .put("icon", new JSONObject().put("url", "https://127.0.0.1/icon.png"))
                .put("attribution", new JSONObject().put("text", "Ad").put("animation_ms", 500)
                        .put("image", new JSONObject().put("url", imageUrl("badge.png"))))
                .put("mute", new JSONObject()
                        .put("default_reason", new JSONObject().put("reason", "Not interested").put("ping_url", "https://127.0.0.1/m0"))
                        .put("reasons", new org.json.JSONArray()
                                .put(new JSONObject().put("reason", "Seen too often").put("ping_url", "https://127.0.0.1/m1"))
                                .put(new JSONObject().put("reason", "No ping"))));
        NativeAdParser parser = parser(true, true);

        List images = (List) parser.parseImages(ad, "images").get(1, TimeUnit.SECONDS);
        // Three entries go in and the one with an empty url is dropped, leaving 2.
        assertEquals(2, images.size());
        AdAsset first = (AdAsset) images.get(0);
        assertEquals("https://127.0.0.1/a.png", first.uri.toString());
        assertEquals(40, first.width);
        // Because URLs are returned, the first image is not loaded and has no drawable.
        assertNull(first.drawable);
        assertEquals(2.0, ((AdAsset) images.get(1)).scale, 0);
        assertEquals("https://127.0.0.1/icon.png", ((AdAsset) parser.parseImage(ad, "icon").get(1, TimeUnit.SECONDS)).uri.toString());
        // With multiple images off, only 1 of the 2 usable entries is kept.
        assertEquals(1, ((List) parser(true, false).parseImages(ad, "images").get(1, TimeUnit.SECONDS)).size());

        // Attribution images are always downloaded, whatever the options say.
        AttributionInfo attribution = (AttributionInfo) parser.parseAttribution(ad, "attribution").get(1, TimeUnit.SECONDS);
        assertEquals("Ad", attribution.text);
        // The input gives 500 for animation_ms while 4500 is expected, so the duration is not a
        // plain copy of that field.
        assertEquals(4500, attribution.durationMs);
        // The placement comes from the parser's options, 2, since the JSON gives none.
        assertEquals(2, attribution.placement);
        assertTrue(((AdAsset) attribution.images.get(0)).drawable != null);

        assertEquals("Not interested", NativeAdParser.parseMuteReason(ad).reason);
        List<MuteReason> reasons = NativeAdParser.parseMuteReasons(ad);
        // The entry without a ping_url is dropped, so 1 of the 2 listed reasons remains.
        assertEquals(1, reasons.size());
        assertEquals("https://127.0.0.1/m1", reasons.get(0).pingUrl);
    }

    @Test
    public void imageThatFailsToLoadIsSkippedUnlessRequired() throws Exception {
        NativeAdParser parser = parser(false, true);
        // The file is never created, so loading this URI fails.
        String missing = new File(folder.getRoot(), "missing.png").toURI().toString();
        JSONObject ad = new JSONObject()
                .put("icon", new JSONObject().put("url", missing))
                .put("logo", new JSONObject().put("url", missing).put("require", true))
                .put("images", new org.json.JSONArray().put(new JSONObject().put("url", imageUrl("main.png"))));

        assertNull(parser.parseImage(ad, "icon").get(1, TimeUnit.SECONDS));
        // The logo has require set to true, so its failed load must fail the future and get throws
        // ExecutionException.
        try {
            parser.parseImage(ad, "logo").get(1, TimeUnit.SECONDS);
            fail("a required image that cannot load fails the asset");
        } catch (ExecutionException expected) {
        }
        AdAsset main = (AdAsset) ((List) parser.parseImages(ad, "images").get(1, TimeUnit.SECONDS)).get(0);
        assertTrue(main.drawable != null);
    }
}
