package app.ads;

import java.io.IOException;

/** Makes the codec, wrapped in its adapter, that a configuration asks for. */
public interface CodecFactory {
    CodecAdapter createCodec(CodecConfig params) throws IOException;
}
