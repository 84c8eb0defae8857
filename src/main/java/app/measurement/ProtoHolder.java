package app.measurement;

import java.util.Objects;

public final class ProtoHolder {

    public int tag;
    public Object value;
    public long longValue;
    public final ParseRegistry parser;

    public ProtoHolder(ParseRegistry parser) {
        Objects.requireNonNull(parser);
        this.parser = parser;
    }
}
