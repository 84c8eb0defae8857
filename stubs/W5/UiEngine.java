// Stand-in for the UI engine that hosts the app's plug-ins (the engine is not served by any
// registry): it registers plug-ins, attaches them to an activity, delivers method calls on named
// channels, and keeps the path of the app library it is handed.
package W5;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.activity.ActivityAware;
import app.activity.ActivityPluginBinding;
import app.listener.NewIntentListener;
import app.listener.NullValue;
import app.listener.ParcelCreator;
import fay$.C_2;
import fay$.Messenger;
import fay$.Reply;

public class UiEngine {
    private final Messenger messenger = new Messenger();
    private final XJC2_2.tE_2 pluginBinding = new XJC2_2.tE_2(messenger);
    private final List<XJC2_2> plugins = new ArrayList<>();
    private Binding activityBinding;
    private String appLibraryPath = "";

    public void add(XJC2_2 plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new Binding(activity);
        for (XJC2_2 plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        activityBinding = null;
        for (XJC2_2 plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    public void destroy() {
        if (activityBinding != null) {
            detachFromActivity();
        }
        for (XJC2_2 plugin : plugins) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }

    /** Delivers a method call on a channel and returns the plug-in's answer. */
    public Reply invoke(String channel, String method, Map<String, ?> arguments) {
        return messenger.send(channel, new C_2(method, arguments));
    }

    public void setAppLibraryPath(String path) {
        appLibraryPath = path;
    }

    public String getAppLibraryPath() {
        return appLibraryPath;
    }

    private static final class Binding implements ActivityPluginBinding {
        private final Activity activity;
        private final List<ParcelCreator> resultListeners = new ArrayList<>();
        private final List<NewIntentListener> newIntentListeners = new ArrayList<>();
        private final List<NullValue> userLeaveHintListeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override public Activity getActivity() { return activity; }

        @Override
        public Object getLifecycle() {
            return activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        }

        @Override public void addActivityResultListener(ParcelCreator l) { resultListeners.add(l); }
        @Override public void removeActivityResultListener(ParcelCreator l) { resultListeners.remove(l); }
        @Override public void addOnNewIntentListener(NewIntentListener l) { newIntentListeners.add(l); }
        @Override public void removeOnNewIntentListener(NewIntentListener l) { newIntentListeners.remove(l); }
        @Override public void addOnUserLeaveHintListener(NullValue l) { userLeaveHintListeners.add(l); }
        @Override public void removeOnUserLeaveHintListener(NullValue l) { userLeaveHintListeners.remove(l); }
    }
}
