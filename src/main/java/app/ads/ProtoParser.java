/*
 * Parses byte arrays into messages of the type whose default instance it holds, by handing both to
 * GeneratedMessageBase.parseFrom.
 */
package app.ads;

/** Parses messages of one type. */
public final class ProtoParser {
    public final GeneratedMessageBase defaultInstance;

    public ProtoParser(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public GeneratedMessageBase parseFrom(byte[] bytes) {
        return GeneratedMessageBase.parseFrom(defaultInstance, bytes);
    }
}
