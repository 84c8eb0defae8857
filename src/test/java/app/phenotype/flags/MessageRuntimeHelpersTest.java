/*
 * Covers two message runtime helpers: a factory that tries each of its factories in turn, and a
 * map whose entries are split between a list part and a map part. The iterator test also checks
 * that removal goes through both parts and stops once the map is made immutable.
 */
package app.phenotype.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.ads.FrameMetadata;
import app.ads.MessageInfoFactory;
import app.ads.NoOpFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageRuntimeHelpersTest {

    @Test
    public void compositeMessageFactoryAsksItsFactoriesInOrder() {
        // FrameMetadata comes back with its default instance as config; String, which no factory
        // in the chain handles, throws.
        CompositeMessageFactory factory = new CompositeMessageFactory(new NoOpFactory(), MessageInfoFactory.getInstance());

        assertSame(FrameMetadata.getDefaultInstance(), factory.findFor(FrameMetadata.class).getConfig());
        assertThrows(UnsupportedOperationException.class, () -> factory.findFor(String.class));
    }

    @Test
    public void mapEntryIteratorWalksListThenMapAndRemovesFromEither() {
        // With room for two entries in the list part, four puts spill into the map part, yet
        // iteration still yields the keys in sorted order a, b, c, d.
        LazyFieldMap<String, Integer> map = new LazyFieldMap<>(2);
        for (String key : new String[] {"d", "b", "a", "c"}) {
            map.put(key, key.charAt(0) - 'a');
        }
        List<String> seen = new ArrayList<>();
        for (Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator(); it.hasNext(); ) {
            String key = it.next().getKey();
            seen.add(key);
            if (key.equals("a") || key.equals("d")) {
                it.remove();
            }
        }

        assertEquals(List.of("a", "b", "c", "d"), seen);
        assertEquals(List.of("b", "c"), new ArrayList<>(map.keySet()));
        map.makeImmutable();
        Iterator<Map.Entry<String, Integer>> frozen = map.entrySet().iterator();
        // Before next there is no current entry, so remove throws IllegalStateException; after
        // next the frozen map refuses removal with UnsupportedOperationException.
        assertThrows(IllegalStateException.class, frozen::remove);
        frozen.next();
        assertThrows(UnsupportedOperationException.class, frozen::remove);
    }
}
