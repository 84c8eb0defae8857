/*
 * Checks the pieces behind request signals: SimhashComputer fingerprints, decoded back into sets
 * of 32-bit hashes to compare texts; the Tokenizer and ShingleHasher that feed shingles into a
 * heap; TextSplitter; the tracker's click signal carrying the advertising id; the schema and
 * content info written into a Bundle; and TaskLogger timings driven by a clock the test moves by
 * hand.
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import app.util.Clock;

import ads.ClientTracker;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servicesapp.AdvertisingIdService;

/** Signal collection for ad requests: content fingerprints, and the signals of a request. */
@RunWith(RobolectricTestRunner.class)
public class SignalJobsTest {

    /**
     * Decodes URL-safe Base64 without line wraps and reads big-endian 32-bit ints, one per hash; a
     * tail shorter than four bytes is ignored and repeats collapse in the set.
     */
    private static Set<Integer> shingleHashes(String fingerprint) {
        ByteBuffer bytes = ByteBuffer.wrap(Base64.decode(fingerprint, Base64.NO_WRAP | Base64.URL_SAFE));
        Set<Integer> hashes = new HashSet<>();
        while (bytes.remaining() >= 4) {
            hashes.add(bytes.getInt());
        }
        return hashes;
    }

    /**
     * Counts the hashes both sets hold, working on a copy so neither argument changes.
     */
    private static int shared(Set<Integer> a, Set<Integer> b) {
        Set<Integer> both = new HashSet<>(a);
        both.retainAll(b);
        return both.size();
    }

    @Test
    public void contentFingerprintOfNearTextsIsCloserThanOfOtherTexts() {
        // The argument 10 matches the ten distinct hashes the first fingerprint must give; a new
        // computer is made for each text.
        SimhashComputer computer = new SimhashComputer(10);
        String base = "The quick brown fox jumps over the lazy dog while the farmer sleeps under the old oak tree all afternoon";
        Set<Integer> first = shingleHashes(computer.computeFingerprint(new ArrayList<>(Arrays.asList(base))));
        // Same sentence upper-cased with its last word changed: at least 5 of the 10 hashes must
        // survive, and more than an unrelated sentence shares.
        Set<Integer> near = shingleHashes(new SimhashComputer(10).computeFingerprint(
                new ArrayList<>(Arrays.asList(base.toUpperCase().replace("AFTERNOON", "EVENING")))));
        Set<Integer> other = shingleHashes(new SimhashComputer(10).computeFingerprint(new ArrayList<>(Arrays.asList(
                "Stock markets fell sharply on Monday as investors worried about rising interest rates and slowing growth in Europe"))));

        assertEquals(10, first.size());
        assertTrue(shared(first, near) > shared(first, other));
        assertTrue(shared(first, near) >= 5);
    }

    @Test
    public void tokenizerAndShingleHasherOnASentenceWithPunctuation() {
        // With true, tokens are lower-cased, punctuation splits them so "It's" gives "it" and "s",
        // and empty pieces are dropped; with false the case is kept and "--" still separates
        // words.
        String[] tokens = Tokenizer.tokenize("Hello, World! It's a (small) test...", true);
        assertArrayEquals(new String[] {"hello", "world", "it", "s", "a", "small", "test"}, tokens);
        assertArrayEquals(new String[] {"Hi", "there"}, Tokenizer.tokenize("  Hi--there?", false));

        // The rolling hash of each window equals the hash computed afresh for that window.
        PriorityQueue<ShingleEntry> heap = new PriorityQueue<>(10, new SortKeyComparator(null));
        // Seven tokens in shingles of six words give 7 − 6 + 1 = 2 windows, starting at tokens 0
        // and 1, hence two heap entries.
        ShingleHasher.computeShingles(tokens, 10, 6, heap);
        assertEquals(2, heap.size());
        Set<Long> hashes = new HashSet<>();
        for (ShingleEntry entry : heap) {
            hashes.add(entry.shingleHash);
            assertEquals(ShingleHasher.hashShingle(entry.shingle.split(" "), 0, 6), entry.shingleHash);
        }
        assertTrue(hashes.contains(ShingleHasher.hashShingle(tokens, 0, 6)));
        // A shingle's text is its words joined by single spaces, the form split back apart in the
        // loop above.
        assertEquals("hello world it s a small", ShingleHasher.buildShingle(tokens, 0, 6));

        // Fewer tokens than a shingle: one shingle of them all; the same one twice is kept once.
        PriorityQueue<ShingleEntry> small = new PriorityQueue<>(10, new SortKeyComparator(null));
        ShingleHasher.computeShingles(new String[] {"a", "b"}, 10, 6, small);
        ShingleHasher.computeShingles(new String[] {"a", "b"}, 10, 6, small);
        assertEquals(1, small.size());
        assertEquals("a b", small.peek().shingle);
    }

    @Test
    public void textSplitterSplitsOnACharOrByLength() {
        TextSplitter commas = TextSplitter.onCharPredicate(CharPredicate.forChar(','));
        // Adjacent commas give an empty piece, and a space is not a separator, so "b c" stays
        // whole.
        assertEquals(Arrays.asList("a", "", "b c"), commas.splitToList("a,,b c"));
        assertEquals("[a, b]", commas.splitToIterable("a,b").toString());
        assertEquals(2, TextSplitter.fixedLength(1).splitToList(new String(new char[4001])).size());
    }

    /** Click signals: the tracker ContextInfo builds answers a signal that carries the services app's advertising id. */
    @Test
    public void clickSignalOfTheTrackerCarriesTheAdvertisingId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdsFactoryBase.client = null; // the engine's client is made once per process, with that test's application
        AdvertisingIdService service = new AdvertisingIdService();
        // Robolectric binds the advertising id intent, aimed at the services package, to this
        // in-process AdvertisingIdService instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(AdIdClient.ACTION).setPackage(AdIdClient.SERVICES_PACKAGE),
                new ComponentName(AdIdClient.SERVICES_PACKAGE, "AdvertisingIdService"), service);
        ClientTracker tracker = new ClientTracker(app, new VersionInfo(0, 221310000, true, false, false));

        // getSignal runs on another thread while this one idles the main looper, so the binding
        // and its callbacks, delivered on the main looper, can complete.
        CompletableFuture<String> signal = CompletableFuture.supplyAsync(() -> tracker.getSignal(app, "", null, null));
        while (!signal.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The signal is URL-safe Base64 of UTF-8 text and must contain the first id the service
        // holds.
        String decoded = new String(Base64.decode(signal.get(), Base64.URL_SAFE), StandardCharsets.UTF_8);
        assertTrue(decoded.contains(service.ids.values().iterator().next()));
    }

    @Test
    public void keySchemaSignalIsWrittenIntoTheRequestBundle() throws Exception {
        Bundle signals = new Bundle();
        ((BundleWriter) new SchemaBundleSupplier(new NamedValue("schema-7")).collectSignals().get()).writeTo(signals);
        Bundle contentInfo = new Bundle();
        // content_info holds the very Bundle the writer was given, checked by reference below.
        new ContentInfoWriter(contentInfo).writeTo(signals);
        assertEquals("schema-7", signals.getString("key_schema"));
        assertTrue(signals.getBundle("content_info") == contentInfo);

        // No schema, or an empty one: no signal at all.
        assertEquals(null, new SchemaBundleSupplier(new NamedValue("")).collectSignals().get());
        assertEquals(null, new SchemaBundleSupplier(null).collectSignals().get());
    }

    @Test
    public void taskLoggerTimesEachTaskAndItsLabel() {
        // A one-element array lets the anonymous clock read a time the test moves; all three
        // methods follow it, nanoTime scaled to nanoseconds.
        final long[] now = {100};
        Clock clock = new Clock() {
            @Override public long currentTimeMillis() { return now[0]; }
            @Override public long nanoTime() { return now[0] * 1000000; }
            @Override public long elapsedRealtime() { return now[0]; }
        };
        TimingRecorder recorder = new TimingRecorder(clock);
        TaskKey key = new TaskKey("fetch");
        // One TaskInfo ties the name fetch and this key to the label load, so logs for the key
        // time both task.fetch.N and label.load.
        TaskLogger logger = new TaskLogger(Collections.singleton(new TaskInfo("fetch", key, "load")), recorder);

        // Trace: the warning at 100 starts task 1, the debug at 350 stops it at 250 ms, the
        // warning at 350 starts task 2, and the error at 400 stops it at 50 ms.
        logger.logWarning(key, "fetch");
        now[0] = 350;
        logger.logDebug(key, "fetch");
        logger.logWarning(key, "fetch");
        now[0] = 400;
        logger.logError(key, "fetch", new RuntimeException());

        List pairs = recorder.toPairs();
        assertTrue(pairs.contains(new StringPair("task.fetch.1", "250")));
        assertTrue(pairs.contains(new StringPair("task.fetch.2", "50")));
        // The label's timer was never started, so its first stop starts it and the second records.
        assertTrue(pairs.contains(new StringPair("label.load", "50")));
    }
}
