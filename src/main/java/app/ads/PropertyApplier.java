/*
 * On each event, copies the payload's session info into a builder, sets the stored session source
 * on that builder and writes the builder back to the payload.
 */
package app.ads;

public final class PropertyApplier implements EventCallback {
    public final SessionSource session;

    public PropertyApplier(SessionSource session) {
        this.session = session;
    }

    @Override
    public final void onEvent(EventPayload payload) {
        SessionSource session = this.session;

        SessionBuilder builder = (SessionBuilder) payload.getSessionInfo().toBuilder();
        builder.setSource(session);

        payload.setSessionInfo(builder);
    }
}
