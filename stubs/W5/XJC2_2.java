// Stand-in for the UI engine's plug-in interface (the engine is not served by any registry):
// a plug-in attached to and detached from an engine, and the binding that gives it the messenger.
package W5;

import fay$.Messenger;

public interface XJC2_2 {
    void onAttachedToEngine(tE_2 binding);

    void onDetachedFromEngine(tE_2 binding);

    /** What the engine hands a plug-in. */
    final class tE_2 {
        private final Messenger messenger;

        public tE_2(Messenger messenger) {
            this.messenger = messenger;
        }

        /** The engine's binary messenger. */
        public Messenger tE() {
            return messenger;
        }
    }
}
