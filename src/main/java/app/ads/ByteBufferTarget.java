/*
 * MappedBox whose parse keeps the given buffer and marks all of it as consumed.
 */
package app.ads;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferTarget extends MappedBox {
    public ByteBuffer buffer;

	public ByteBufferTarget(String type) {
		super(type);
	}

	@Override
	public void parse(ByteBuffer byteBuffer) {
		// Keeps the caller's buffer object itself, then moves its position to the limit so the
		// remaining bytes count as read.
		this.buffer = byteBuffer;
		((Buffer) byteBuffer).position(byteBuffer.position() + byteBuffer.remaining());
	}

}
