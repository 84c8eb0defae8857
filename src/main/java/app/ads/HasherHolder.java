package app.ads;

/** Hashes the values a CUI ping must not carry in the clear. */
public final class HasherHolder {
    /** The value's MD5 as uppercase hex; "" for no value. */
    public final String hash(String value) {
        if (value == null) {
            return "";
        }
        String hash = AdUtils2.md5Hex(value);
        return hash == null ? "" : hash;
    }
}
