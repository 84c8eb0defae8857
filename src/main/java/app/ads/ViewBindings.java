/*
 * Holds a view with its web view presenter, scope and video spec. Its static factories wrap a
 * callback, a disposer or an application-info reporter in a Session paired with a shared executor.
 * Callback bindings run on the lightweight executor and the others on the utility executor.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;

public class ViewBindings {
    public final View view;
    public final AdWebView presenter;
    public final ViewScope scope;
    public final VideoSpec lifecycle;

    public ViewBindings(View view, AdWebView presenter, ViewScope scope, VideoSpec lifecycle) {
        this.view = view;
        this.presenter = presenter;
        this.scope = scope;
        this.lifecycle = lifecycle;
    }

    public static final Session createCallbackBinding(CallbackSource callback) {
        return new Session(callback, AdExecutors.lightweightExecutor);
    }

    public static final Set createBindingSet(SignalDisposer binding) {
        // Collections.singleton returns an unmodifiable one-element set, so callers cannot add
        // more bindings to it.
        return Collections.singleton(new Session(binding, AdExecutors.utilityExecutor));
    }

    public static final Session createContextBinding(Context androidContext, VersionInfo version, StateHolder holder, MediaConfig config) {
        // Each call builds a new reporter from the four arguments, and nothing is cached.
        ApplicationInfoReporter reporter = new ApplicationInfoReporter(androidContext, version, holder, config);
        return new Session(reporter, AdExecutors.utilityExecutor);
    }

    /**
     * This method is neither static nor final, so a subclass may override how the set is created.
     */
    public ObserverSet2 createSetFactory(Set bindings) {
        return new ObserverSet2(bindings);
    }

    public final View getView() {
        return this.view;
    }

    public final ViewScope getScope() {
        return this.scope;
    }

    public final VideoSpec getLifecycle() {
        return this.lifecycle;
    }

    public final AdWebView getPresenter() {
        return this.presenter;
    }
}
