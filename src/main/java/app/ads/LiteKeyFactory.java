package app.ads;

import java.security.GeneralSecurityException;

/**
 * Makes new keys of one key type from key-format messages of the given class: decode parses a
 * serialized format, validate checks it and encode creates a key from it.
 */
public abstract class LiteKeyFactory {
    public final Class formatClass;

    public LiteKeyFactory(Class formatClass) {
        this.formatClass = formatClass;
    }

    public abstract void validate(ProtoMessage3 format) throws GeneralSecurityException;

    public abstract ProtoMessage3 encode(ProtoMessage3 format) throws GeneralSecurityException;

    public abstract ProtoMessage3 decode(ByteString data);
}
