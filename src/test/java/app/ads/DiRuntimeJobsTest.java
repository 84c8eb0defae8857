/*
 * Exercises two runtime pieces of the provider graph: DoubleCheck memoizing under a concurrent
 * first use, and SetProviderFactory joining required and optional elements.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DiRuntimeJobsTest {

    @Test
    public void memoizingProviderBuildsItsValueOnceAcrossThreads() throws Exception {
        AtomicInteger builds = new AtomicInteger();
        CountDownLatch start = new CountDownLatch(1);
        // The counter records each run of the wrapped lambda, so a final count of 1 shows that
        // only one object was built.
        Provider2 memo = DoubleCheck.provider(() -> {
            builds.incrementAndGet();
            return new Object();
        });
        // Wrapping an already memoized provider returns that provider itself rather than adding a
        // second layer.
        assertSame(memo, DoubleCheck.provider(memo));
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<Object>> results = new ArrayList<>();
        // All eight tasks block on the latch, so their first get calls start together and race.
        for (int i = 0; i < 8; i++) {
            results.add(pool.submit(() -> {
                start.await();
                return memo.get();
            }));
        }
        start.countDown();
        Object first = results.get(0).get(5, TimeUnit.SECONDS);
        for (Future<Object> result : results) {
            assertSame(first, result.get(5, TimeUnit.SECONDS));
        }
        pool.shutdown();
        assertEquals(1, builds.get());
    }

    @Test
    public void setBuilderJoinsElementsAndRefusesNullRequiredElement() {
        Provider2 one = InstanceFactory.create("a");
        Provider2 many = InstanceFactory.create(Arrays.asList("b", "c"));
        Set set = SetProviderFactory.newBuilder(1, 1).addRequired(one).addOptional(many).build().get();
        assertEquals(3, set.size());
        assertTrue(set.containsAll(Arrays.asList("a", "b", "c")));

        // build accepts the null required element. The NullPointerException comes only when get
        // assembles the set.
        SetProviderFactory withNull = SetProviderFactory.newBuilder(1, 0)
                .addRequired(InstanceFactory.ofNullable(null)).build();
        try {
            withNull.get();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
