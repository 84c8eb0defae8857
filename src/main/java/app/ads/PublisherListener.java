package app.ads;

/** The publisher's listener of a full-screen ad: told of completion and of clicks. */
public interface PublisherListener {
    void onCompleted();

    void onEvent();
}
