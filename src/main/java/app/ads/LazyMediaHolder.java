/*
 * Holds a success listener and an error listener, and creates a NativeMediaViewHolder handle on
 * the first request, reusing it afterwards. The static accessors give the stub classes built by
 * asSignalService and asEventCallback, which receive this holder, access to the listeners and the
 * handle.
 */
package app.ads;

import responseinfo.Handle;

public final class LazyMediaHolder {
    public Handle handle;
    public final Handle.ErrorListener errorListener;
    public final Handle.SuccessListener successListener;

    public LazyMediaHolder(Handle.ErrorListener errorListener,
                    Handle.SuccessListener successListener){
        this.errorListener = errorListener;
        this.successListener = successListener;
    }

    public static Handle.SuccessListener getSuccessListener(LazyMediaHolder holder) {
        return holder.successListener;
    }

    public static Handle obtainHandle(LazyMediaHolder holder, RemoteServiceApi webViewScheduler3) {
        return holder.getOrCreateHandle(webViewScheduler3);
    }

    public static Handle.ErrorListener getErrorListener(LazyMediaHolder holder) {
        return holder.errorListener;
    }

    /**
     * Returns null when no success listener was given, so callers must check the result before
     * using it.
     */
    public final ISignalService asSignalService(){
        return this.successListener == null ? null : new SignalServiceStub(this, null);
    }

    /**
     * Synchronized so that concurrent first calls create only one handle; later calls ignore their
     * argument and return the existing handle.
     */
    public final synchronized Handle getOrCreateHandle(RemoteServiceApi webViewScheduler3){
        Handle existing = this.handle;
        if (existing != null) {
            return existing;
        } else {
            NativeMediaViewHolder created = new NativeMediaViewHolder(webViewScheduler3);
            this.handle = created;
            return (Handle)created;
        }
    }

    public final AdEventCallback asEventCallback(){
        return new EventCallbackStub(this, null);
    }

}
