// Stand-in for the UI engine's method channel (the engine is not served by any registry):
// a named channel on a messenger, with its call handler and its result.
package fay$;

public class qh_2 {
    private final Messenger messenger;
    private final String name;

    public qh_2(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets (or with null clears) the handler of this channel's calls. */
    public void lN6(YB9_2 handler) {
        messenger.setHandler(name, handler);
    }

    /** Handles the method calls of a channel. */
    public interface YB9_2 {
        void onMethodCall(C_2 call, Ds4_2 result);
    }

    /** The answer to one method call. */
    public interface Ds4_2 {
        /** Success with a value. */
        void XJC2(Object value);

        /** An error with its code, message and details. */
        void tE(String code, String message, Object details);

        /** The method is not implemented. */
        void YB9();
    }
}
