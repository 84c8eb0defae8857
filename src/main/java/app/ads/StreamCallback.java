/*
 * Value callback holding a stream source and a data source; onValue only casts its value to
 * StreamEventListener.
 */
package app.ads;

public final class StreamCallback implements ValueCallback3 {

	public final StreamSource streamSource;
	public final DataSource dataSource;

	public StreamCallback(StreamSource streamSource, DataSource dataSource) {
		this.streamSource = streamSource;
		this.dataSource = dataSource;
	}

	@Override
	public final void onValue(Object value) {
		StreamEventListener listener = (StreamEventListener) value;
	}
}
