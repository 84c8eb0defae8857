package app.ads;

/** A payload handed to a {@link ForwardReceiver}. */
public interface Payload {
}
