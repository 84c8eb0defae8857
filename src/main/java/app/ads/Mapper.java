package app.ads;

/** What a KeyedCallback hands its gmsg handler as the message's source in place of the web view. */
public interface Mapper {
}
