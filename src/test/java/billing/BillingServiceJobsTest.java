/*
 * Tests the billing client against the fake store service BillingService, built over three product
 * JSON strings: coins and gems of type inapp, pro of type subs. connect starts a BillingClientImpl
 * connection and idles the main looper so the bind result reaches the recording listener. query
 * runs a SkuQueryTask synchronously and reads the single answer from the shared answers list. The
 * broadcast and notifier tests use the same list, one Object array of result and payload per
 * callback.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceJobsTest {
    private static final String COINS = "{\"productId\":\"coins\",\"type\":\"inapp\",\"packageName\":\"app.nativelib\"}";
    private static final String GEMS = "{\"productId\":\"gems\",\"type\":\"inapp\",\"packageName\":\"app.nativelib\"}";
    private static final String PRO = "{\"productId\":\"pro\",\"type\":\"subs\",\"packageName\":\"app.nativelib\"}";

    private Context context;
    private BillingService store;
    /**
     * Each callback appends one entry of result and payload; query asserts exactly one entry, so a
     * test must remove earlier answers before querying again.
     */
    private final List<Object[]> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        store = new BillingService(context, Arrays.asList(COINS, GEMS, PRO));
    }

    @Test
    public void skuParamsBuiltForTypeAndList() {
        List<String> skus = new ArrayList<>(Arrays.asList("coins", "gems"));
        SkuParams params = SkuParams.newBuilder().setSkuType("inapp").setSkuList(skus).build();
        // Clearing the source list after build leaves the params' list intact, so build keeps its
        // own copy.
        skus.clear();

        assertEquals("inapp", params.getSkuType());
        assertEquals(Arrays.asList("coins", "gems"), params.getSkuList());
        assertEquals("SKU type must be set", assertThrows(IllegalArgumentException.class,
                () -> SkuParams.newBuilder().setSkuList(skus).build()).getMessage());
        assertEquals("SKU list or SkuWithOffer list must be set", assertThrows(IllegalArgumentException.class,
                () -> SkuParams.newBuilder().setSkuType("inapp").build()).getMessage());
    }

    /** Starts a client's connection and records what its listener hears. */
    private BillingClientImpl connect(List<Object> heard) {
        BillingClientImpl client = new BillingClientImpl(context);
        client.startConnection(new ConnectionListener() {
            @Override
            public void onServiceDisconnected() {
                heard.add("disconnected");
            }

            @Override
            public void onSetupFinished(BillingResult billingResult) {
                heard.add(billingResult.responseCode);
            }
        });
        // Robolectric runs the bind callbacks only when the main looper is idled, so the listener
        // has heard the setup result by the time connect returns.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    private BillingResult query(BillingClientImpl client, String type, String... skus) {
        SkuParams params = SkuParams.newBuilder().setSkuType(type).setSkuList(Arrays.asList(skus)).build();
        SkuDetailsListener listener = (result, details) -> answers.add(new Object[] {result, details});
        // call runs the query on this thread and returns null; the result goes to the listener
        // instead.
        assertNull(new SkuQueryTask(client, params.getSkuType(), params.getSkuList(), null, listener).call());
        assertEquals(1, answers.size());
        return (BillingResult) answers.get(0)[0];
    }

    @Test
    public void billingClientConnectsToTheStoreAndQueriesSkuDetailsOfListedSkus() {
        // Maps the client's bind intent to the store, so binding hands the client the store's
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BillingClientImpl.BIND_ACTION).setPackage(BillingClientImpl.STORE_PACKAGE),
                new ComponentName(BillingClientImpl.STORE_PACKAGE, "BillingService"), store);
        List<Object> heard = new ArrayList<>();
        BillingClientImpl client = connect(heard);
        assertEquals(Arrays.asList(BillingResponseCode.OK), heard);

        // Two SKUs of the type, one of another type and one the store does not know.
        assertEquals(BillingResponseCode.OK, query(client, "inapp", "coins", "gems", "pro", "unknown").responseCode);
        // Removed so the next query finds answers empty, as query requires.
        List<SkuDetails> details = (List<SkuDetails>) answers.remove(0)[1];
        // Only coins and gems come back: pro has type subs and unknown is not in the store.
        assertEquals(Arrays.asList(COINS, GEMS), Arrays.asList(details.get(0).originalJson, details.get(1).originalJson));
        assertEquals("inapp", details.get(1).getType());
        assertEquals("app.nativelib", details.get(1).getPackageName());

        // The store's service goes away: the listener hears it and queries answer disconnected.
        ServiceConnection bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0);
        bound.onServiceDisconnected(new ComponentName(BillingClientImpl.STORE_PACKAGE, "BillingService"));
        assertEquals(Arrays.asList(BillingResponseCode.OK, "disconnected"), heard);
        // After the disconnect, queries answer SERVICE_DISCONNECTED with an empty list instead of
        // reaching the store.
        assertEquals(BillingResponseCode.SERVICE_DISCONNECTED, query(client, "inapp", "coins").responseCode);
        assertEquals(Collections.emptyList(), answers.get(0)[1]);
    }

    @Test
    public void billingClientWithoutAStoreReportsTheServiceUnavailable() {
        // No store installed: as on a device, nothing answers the bind.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BillingClientImpl.BIND_ACTION);
        List<Object> heard = new ArrayList<>();
        connect(heard);
        // The failed bind is reported through onSetupFinished as SERVICE_UNAVAILABLE, with no
        // disconnect heard.
        assertEquals(Arrays.asList(BillingResponseCode.SERVICE_UNAVAILABLE), heard);
    }

    @Test
    public void broadcastRegistryHandsPurchaseUpdatesToListenerUntilUnregistered() {
        PurchasesUpdatedListener listener = (result, purchases) -> answers.add(new Object[] {result, purchases});
        BroadcastRegistry registry = new BroadcastRegistry(context, listener, null);
        assertSame(listener, registry.getPurchasesListener());
        // Purchase updates reach the listener only between registerReceiver and
        // unregisterReceiver.
        registry.registerReceiver();

        store.purchase("coins");
        // The update is delivered only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        // A plain purchase call is answered with RESULT_USER_CANCELED and no purchases.
        assertEquals(BillingService.RESULT_USER_CANCELED, ((BillingResult) answers.get(0)[0]).responseCode);
        assertEquals(Collections.emptyList(), answers.get(0)[1]);

        store.reportPurchase("{\"productId\":\"coins\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingResponseCode.OK, ((BillingResult) answers.get(1)[0]).responseCode);
        // A reported purchase arrives with OK and its JSON as the single purchase.
        assertEquals(Arrays.asList("{\"productId\":\"coins\"}"), answers.get(1)[1]);

        registry.unregisterReceiver();
        store.reportPurchase("{\"productId\":\"gems\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // After unregistering, the gems report reaches no listener, so the count stays at two.
        assertEquals(2, answers.size());
    }

    @Test
    public void resultNotifierPassesPresetResultAndSuppliedResult() {
        String[] supplied = {"first"};
        // The supplier is read when run is called, not when the notifier is built, so the value
        // set after construction is the one passed on.
        ResultNotifier notifier = new ResultNotifier((result, value) -> answers.add(new Object[] {result, value}),
                () -> supplied[0]);
        supplied[0] = "at run";
        notifier.run();

        // The result is the shared PRESET_RESULT instance itself, not a copy.
        assertSame(BillingResponseCode.PRESET_RESULT, answers.get(0)[0]);
        assertEquals("at run", answers.get(0)[1]);
    }
}
