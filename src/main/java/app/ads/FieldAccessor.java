package app.ads;

/** The extension fields one message holds. No message here declares extensions, so none is ever filled. */
public final class FieldAccessor {
}
