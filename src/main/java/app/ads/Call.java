package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/** One CSI event made by a CallContext: its parameters start as the context's metadata. */
public final class Call {
    public final CallContext context;
    public final Map params = new LinkedHashMap();

    public Call(CallContext context) {
        this.context = context;
    }

    /** Puts the metadata of the call's context into its parameters. */
    public static void attach(Call call) {
        call.params.putAll(CallContext.getMetadata(call.context));
    }
}
