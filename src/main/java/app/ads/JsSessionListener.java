/*
 * Value callback that, given a JsEngine, logs and stores the engine's settings as the holder's
 * session.
 */
package app.ads;

import ads.core.VerboseLog;

public final class JsSessionListener implements ValueCallback3 {

	public final JsEngineHolder holder;

	public JsSessionListener(JsEngineManager manager, JsEngineHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onValue(Object value) {
		// A value of any other type fails here with ClassCastException.
		JsEngine engine = (JsEngine) value;
		VerboseLog.logVerbose("Getting a new session for JS Engine.");
		holder.setSession(engine.getSettings());
	}
}
