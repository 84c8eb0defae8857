/*
 * Builds small provider graphs by hand from the app's factory classes, feeding leaves through
 * InstanceFactory and scoping with DoubleCheck. Each test then checks what a factory hands out and
 * whether repeated get calls share one object. Several tests save flag values through the flag
 * registry's saveFlags, commit them to FlagsPrefs midway, and then read the same provider again.
 * Those factories must therefore consult the flags on each get. Tests that need a context use
 * Robolectric's application, and the flag-reading tests call FeatureFlags3.initialize on it before
 * any flag is read.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.CookieManager;

import ads.client.AdServiceRegistry;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The factories of a small graph wired by hand, as the components wire them. */
@RunWith(RobolectricTestRunner.class)
public class DiFactoriesJobsTest {

    /**
     * One ContextHolder feeds three factories, and only the binding factory is wrapped in
     * DoubleCheck. So the snapshot is a new object on each get while the binding is built once,
     * yet all of them carry the same context.
     */
    @Test
    public void contextFactoriesShareTheComponentsContextHolder() {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder contextHolder = new ContextHolder(context);
        Provider2 packageName = new PackageNameProvider(contextHolder);
        Provider2 snapshot = new ContextSnapshotProvider(contextHolder);
        Provider2 scopedBinding = DoubleCheck.provider(new ContextProvider(contextHolder));

        assertEquals(context.getPackageName(), packageName.get());
        assertSame(context, ((ContextSnapshot) snapshot.get()).context);
        assertNotSame(snapshot.get(), snapshot.get());
        ContextBinding binding = (ContextBinding) scopedBinding.get();
        assertSame(binding, scopedBinding.get());
        assertSame(context, binding.context);
    }

    /**
     * newBuilder(1, 1) sizes the builder for one required element and one optional collection. The
     * required "a" and the list ["b", "c"] join into one set of three.
     */
    @Test
    public void scopedSetFactoryHandsOutOneUnmodifiableSet() {
        SetProviderFactory elements = SetProviderFactory.newBuilder(1, 1)
                .addRequired(InstanceFactory.create("a"))
                .addOptional(InstanceFactory.create(Arrays.asList("b", "c")))
                .build();
        // Scoping SetProvider4 makes the whole graph share one ImmutableSetProvider.
        Provider2 scoped = DoubleCheck.provider(new SetProvider4(elements));

        Set set = ((ImmutableSetProvider) scoped.get()).get();
        assertSame(scoped.get(), scoped.get());
        assertEquals(3, set.size());
        assertTrue(set.containsAll(Arrays.asList("a", "b", "c")));
        // Adding must throw, so holders of the shared scoped set cannot change it for each other.
        try {
            set.add("d");
            fail("the set is read-only");
        } catch (UnsupportedOperationException expected) {
        }
        // KeySetProvider over the same element factory builds a SetWrapper whose set equals the
        // scoped one, element for element.
        SetWrapper wrapped = (SetWrapper) new KeySetProvider(elements).get();
        assertEquals(set, wrapped.set);
    }

    /**
     * Each factory holder hands out one shared instance across calls without any DoubleCheck
     * around it.
     */
    @Test
    public void sharedFactoryHoldersHandOutOneFactory() {
        assertSame(BannerAdFactory.create(), BannerAdFactory.create());
        assertEquals(AdFormat.BANNER, BannerAdFactory.create().get());
        assertSame(NativeProvider.getInstance(), NativeProvider.getInstance());
        assertEquals("native", NativeProvider.getInstance().get());
    }

    /**
     * SetSource turns whatever the config provider yields into a one-element set holding a
     * Session, paired with AdExecutors.defaultExecutor. CuiSetSupplier, given the same module and
     * provider, puts the same config in its Session.
     */
    @Test
    public void listenerSetPairsItsConfigWithTheDefaultExecutor() {
        SetConfig config = new SetConfig();
        Provider2 configProvider = DoubleCheck.provider(InstanceFactory.create(config));
        Provider2 listeners = new SetSource(new SetModule(), configProvider, null);

        Set set = (Set) listeners.get();
        assertEquals(1, set.size());
        Session session = (Session) set.iterator().next();
        assertSame(config, session.listener);
        assertSame(AdExecutors.defaultExecutor, session.executor);
        Set other = (Set) new CuiSetSupplier(new SetModule(), configProvider, null).get();
        assertSame(config, ((Session) other.iterator().next()).listener);
    }

    @Test
    public void sessionSignalIsCollectedOnlyWhenBothFlagsAreOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        // The session is built on the utility executor, yet the signal below carries the default
        // executor, so the factory sets the signal's executor itself instead of taking the
        // session's.
        Session session = new Session(new Object(), AdExecutors.utilityExecutor);
        // Not wrapped in DoubleCheck: a memoized provider would keep the empty set from the first
        // get, and the read after the flags are saved would never see them.
        Provider2 signals = new SignalSetSupplier(InstanceFactory.create(session), null);
        assertTrue(((Set) signals.get()).isEmpty());

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        // Both flag names go in one JSON object, so a single commit turns them on together before
        // the provider is read again.
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0,
                new JSONObject().put("collect_signals", true).put("collect_session_signals", true));
        editor.commit();
        SessionSignal signal = (SessionSignal) ((Set) signals.get()).iterator().next();
        assertSame(session, signal.session);
        assertSame(AdExecutors.defaultExecutor, signal.executor);
    }

    /**
     * PackageInfoFactory pairs the ApplicationInfo taken from the context with the exact
     * PackageInfo instance its second provider gives.
     */
    @Test
    public void packageInfoFactoryJoinsTheAppsInfoWithItsPackage() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = new PackageInfo();
        AppPackageInfo info = (AppPackageInfo) new PackageInfoFactory(
                new ApplicationInfoProvider(context), InstanceFactory.create(packageInfo)).get();
        assertEquals(context.getPackageName(), info.applicationInfo.packageName);
        assertSame(packageInfo, info.packageInfo);
    }

    /**
     * DataWrapSupplier turns a NamedValue into a SignalProvider. The signal it collects writes
     * that value under "key_schema", so "v2" in reads back as "v2".
     */
    @Test
    public void schemaSignalFactoryWritesTheSchemaIntoTheSignalBundle() throws Exception {
        Provider2 schema = InstanceFactory.create(new NamedValue("v2"));
        SignalProvider signals = (SignalProvider) new DataWrapSupplier(schema).get();
        Bundle bundle = new Bundle();
        ((BundleWriter) signals.collectSignals().get()).writeTo(bundle);
        assertEquals("v2", bundle.getString("key_schema"));
    }

    /**
     * The listener the factory picks depends on store_session_enabled at get time. Before the flag
     * is saved, the unscoped provider names the config; after it, the scoped one names the store.
     */
    @Test
    public void sessionListenerIsTheStoreOnlyWhileTheStoreFlagIsOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        Config4 config = new Config4() {};
        Store store = new Store() {};
        // The scoped provider is first read only after the flag is committed. Reading it earlier
        // would memoize a config-backed Session, and the store assertion would fail.
        Provider2 sessions = DoubleCheck.provider(new SessionProvider(
                InstanceFactory.create(config), null, InstanceFactory.create(store)));
        Provider2 unscoped = new SessionProvider(
                InstanceFactory.create(config), null, InstanceFactory.create(store));
        assertSame(config, ((Session) unscoped.get()).listener);

        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0,
                new JSONObject().put("store_session_enabled", true));
        editor.commit();
        Session session = (Session) sessions.get();
        assertSame(store, session.listener);
        assertSame(AdExecutors.defaultExecutor, session.executor);
        // DoubleCheck keeps that first Session for every later get.
        assertSame(session, sessions.get());
    }

    /**
     * The cookie future takes its address from the cookie_url flag. So the flag must be committed,
     * and the cookie set for that same address, before the future is created.
     */
    @Test
    public void webViewCookieFutureIsNamedForItsStageAndReadsTheFlagsUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FeatureFlags3.initialize(context);
        SharedPreferences.Editor editor = FlagsPrefs.getPrefs(context).edit();
        AdServiceRegistry.getFlagRegistry().saveFlags(editor, 0,
                new JSONObject().put("cookie_url", "https://ads.example.test/"));
        editor.commit();
        CookieManager.getInstance().setCookie("https://ads.example.test/", "id=42");
        // The memoized SessionKeyProvider gets the scheduled executor and an event dispatcher
        // built on an empty listener set; its first argument is null.
        Provider2 fetcher = DoubleCheck.provider(new SessionKeyProvider(null,
                InstanceFactory.create(AdExecutors.scheduledExecutor),
                InstanceFactory.create(new EventDispatcher(new HashSet()))));

        NamedFuture cookie = (NamedFuture) new CookieSessionProvider(fetcher, InstanceFactory.create(context)).get();
        assertEquals("webview_cookie", cookie.name);
        // The five-second wait bounds the future, and the cookie comes back as the same name=value
        // string that was set.
        assertEquals("id=42", cookie.get(5, TimeUnit.SECONDS));
        assertSame(fetcher.get(), fetcher.get());
    }
}
