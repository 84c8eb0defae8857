/*
 * Message contract that adds serialization: writing to an OutputWriter, sizing, parsers, and
 * byte-string or byte-array output.
 */
package app.ads;

public interface ProtoMessage3 extends LiteMessageOrBuilder {
    
    public void writeTo(OutputWriter output_writer);
    public int getSerializedSize();
    public ProtoParser getParserForType();
    public ProtoParser newParserForType();
    public ByteString toByteString();
    public byte[] toByteArray();
    
}
