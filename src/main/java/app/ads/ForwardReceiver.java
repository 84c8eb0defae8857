package app.ads;

/** Receives a payload. */
public interface ForwardReceiver {
    void receive(Payload payload);
}
