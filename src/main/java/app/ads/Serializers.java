/*
 * Shared serialization helpers: a UTF-8 charset, a default response parser, and an encoder that
 * streams an object's toString() as UTF-8 bytes.
 */
package app.ads;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;

public final class Serializers {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final ResponseParser defaultParser = new DefaultResponseParser();
    /**
     * The stream is built in memory from the whole string. A null object throws
     * NullPointerException.
     */
    public static final StreamEncoder streamSerializer = object -> new ByteArrayInputStream(object.toString().getBytes(Serializers.CHARSET));
}
