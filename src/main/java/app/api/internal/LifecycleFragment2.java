/*
 * Keeps one headless fragment per Activity and fans the fragment's lifecycle out to
 * LifecycleCallback instances registered by tag. getOrCreateFragment finds or adds the fragment,
 * and addCallback registers callbacks. Each lifecycle method records a state number before
 * forwarding to every callback: 0 before onCreate, then 1 created, 2 started, 3 resumed, 4 stopped
 * and 5 destroyed. A callback added after creation is brought up to the current state by a
 * LifecycleRunnable posted to the main looper. Saved state is kept per tag as a nested Bundle.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.collection.SmallLinkedMap;
import app.measurement.LooperHandler;
import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A fragment that manages lifecycle events for interested {@link LifecycleCallback} instances and
 * is added implicitly to an Activity that needs lifecycle callbacks registered.
 */
public final class LifecycleFragment2 extends Fragment implements LifecycleFragment {

    /**
     * Weak keys and weak values mean the cache keeps neither the activity nor the fragment alive.
     * A cleared reference falls through to the fragment manager lookup.
     */
    public static final WeakHashMap<Activity, WeakReference<LifecycleFragment2>> fragmentsByActivity = new WeakHashMap<>();

    /**
     * The tag is the key both for lookup and for the nested Bundle in saved state.
     */
    public final Map<String, LifecycleCallback> lifecycleCallbacks = Collections.synchronizedMap(new SmallLinkedMap<>());

    /**
     * Also tells LifecycleRunnable how far to replay a late callback.
     */
    public int state = 0;

    /**
     * Kept from onCreate so that late callbacks can read their nested bundle.
     */
    public Bundle savedBundle;

    public static int getState(LifecycleFragment2 fragment) {
        return fragment.state;
    }

    /** Creates and adds the fragment to the activity if one doesn't already exist, returns it 
     * otherwise. 
     * 
     * @param activity activity to ensure fragment and lifecycleCallbacks are added.
     */
    public static LifecycleFragment2 getOrCreateFragment(Activity activity) {
        WeakReference<LifecycleFragment2> ref;
        LifecycleFragment2 fragment;
        WeakHashMap<Activity,WeakReference<LifecycleFragment2>> map = fragmentsByActivity;
        ref = map.get(activity);
        if (ref != null) {
            fragment = ref.get();
            if (fragment != null) {
                return fragment;
            }
        }
        try {
            // On a cache miss, the fragment manager is searched by tag and may return a fragment
            // added earlier.
            fragment = (LifecycleFragment2) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
        }
        catch (ClassCastException e) {
            // A fragment of another type under the same tag is rejected.
            throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", (Throwable)e);
        }
        // A fragment that is being removed is not reused, and a new one is added instead.
        // commitAllowingStateLoss lets the add go through even after the activity saved its state.
        if (fragment == null || fragment.isRemoving()) {
            fragment = new LifecycleFragment2();
            activity.getFragmentManager().beginTransaction().add(fragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
        }
        // The cache is updated in every path, so the next call returns the fragment directly.
        map.put(activity, new WeakReference<LifecycleFragment2>(fragment));
        return fragment;
    }

    public static Bundle getSavedBundle(LifecycleFragment2 fragment) {
        return fragment.savedBundle;
    }

    @Override
    public final void addCallback(String tag, LifecycleCallback callback) {
        String tag2;
        // Each tag can be registered only once per fragment.
        if (this.lifecycleCallbacks.containsKey(tag)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        tag2 = tag;
        this.lifecycleCallbacks.put(tag2, callback);
        // A state above 0 means onCreate already ran and the new callback missed those events. The
        // posted runnable replays them later on the main thread.
        if (this.state > 0) {

            new LooperHandler(Looper.getMainLooper()).post(new LifecycleRunnable(this, callback, tag));
        }
    }

    public final Activity getActivity2() {
        return getActivity();
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback value : this.lifecycleCallbacks.values()) {
            value.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : this.lifecycleCallbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.state = 1;
        this.savedBundle = savedInstanceState;
        Set<Map.Entry<String,LifecycleCallback>> entries = this.lifecycleCallbacks.entrySet();
        for (Map.Entry<String,LifecycleCallback> next : entries) {
            LifecycleCallback callback = next.getValue();
            String key = next.getKey();
            // Each callback receives only its own nested Bundle. It gets null when there is no
            // saved state or nothing was saved for its tag.
            Bundle value = savedInstanceState != null ? savedInstanceState.getBundle(key) : null;
            callback.onCreate(value);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.state = 5;
        Iterator<LifecycleCallback> it = this.lifecycleCallbacks.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            it.next().onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.state = 3;
        Iterator<LifecycleCallback> it = this.lifecycleCallbacks.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            it.next().onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Set<Map.Entry<String,LifecycleCallback>> entries;
        super.onSaveInstanceState(bundle);
        if (bundle == null) {
            return;
        }
        entries = this.lifecycleCallbacks.entrySet();
        for (Map.Entry<String,LifecycleCallback> next : entries) {
            // Each callback writes into a fresh Bundle stored under its tag, the same key that
            // onCreate and LifecycleRunnable read.
            Bundle bundle2 = new Bundle();
            next.getValue().onSaveInstanceState(bundle2);
            bundle.putBundle(next.getKey(), bundle2);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.state = 2;
        Iterator<LifecycleCallback> it = this.lifecycleCallbacks.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.state = 4;
        Iterator<LifecycleCallback> it = this.lifecycleCallbacks.values().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            it.next().onStop();
        }
    }

    @Override
    public final <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> callbackClass) {
        LifecycleCallback callback = this.lifecycleCallbacks.get(tag);
        // A missing tag returns null, and a callback of another type makes cast throw
        // ClassCastException.
        return callbackClass.cast(callback);
    }

}
