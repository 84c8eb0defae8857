package ads.client;

import android.content.Context;
import android.os.RemoteException;

import app.ads.AdException;
import app.ads.RemoteCreatorLoader;
import app.ads.RequestInfo;
import app.ads.RemoteBatchService;
import app.ads.ServiceInterface;
import app.ads.SignalGeneratorCreatorStub;
import app.ads.ObjectWrapper;
import app.ads.ObjectUnwrapper;

/**
 * Signal generators come only from the client API or the remote creator. The local path always
 * gives null.
 */
public final class SignalGeneratorTask extends AdLoaderBase {
    public final Context context;
    public final RequestInfo requestInfo;

    @Override
    public final Object createFromClientApi(ClientApi clientApi) {
        return clientApi.createSignalGenerator(ObjectUnwrapper.wrap(this.context), this.requestInfo, 221310000);
    }

    @Override
    public final Object createRemote() {
        ObjectWrapper wrapper = ObjectUnwrapper.wrap(this.context);
        RemoteBatchService generator = null;
        // Any failure loading or calling the remote creator ends in a null result instead of an
        // exception. This includes a null creator.
        try {
            generator = ((ServiceInterface) RemoteCreatorLoader.load(this.context,
                    "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
                    SignalGeneratorCreatorStub::asInterface))
                    .queryService(wrapper, this.requestInfo, 221310000);
        } catch (AdException | RemoteException | NullPointerException unused) {
            // The remote creator is unavailable; report no generator.
        }
        return generator;
    }

    @Override
    public final Object createLocal() {
        // There is no local fallback, so callers must handle null here.
        return null;
    }

    public SignalGeneratorTask(AdBackend AdBackend, Context context2, RequestInfo o) {
        this.context = context2;
        this.requestInfo = o;
    }
}
