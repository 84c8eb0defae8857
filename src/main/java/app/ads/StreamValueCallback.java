/*
 * Value callback holding a stream source; onValue casts its value to StreamEventListener, and the
 * connectedBefore flag is not stored.
 */
package app.ads;

public final class StreamValueCallback implements ValueCallback3 {

	public final StreamSource streamSource;

	public StreamValueCallback(StreamSource streamSource, boolean connectedBefore) {
		this.streamSource = streamSource;
	}

	@Override
	public final void onValue(Object value) {
		StreamEventListener listener = (StreamEventListener) value;
	}
}
