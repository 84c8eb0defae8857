/*
 * Fluent builder that collects the collaborators and named event handlers an AdSettings2 is made
 * from, then passes itself to the AdSettings2 constructor in build. Every setter returns this, so
 * calls chain in any order before build.
 */
package app.ads;

import ads.collection.HandlerMap;

public final class SignalBuilder {

	public final HandlerMap handlers;

	/**
	 * Holds failure handlers under the same names as handlers; a name can have a handler but no
	 * failure handler.
	 */
	public final HandlerMap failureHandlers;
	public Transport transport;
	public IAdCallback cache;
	public ResultListener listener;
	public FallbackHandler fallback;
	public SignalHandler handler;


	public SignalBuilder() 
	{
		handlers = new HandlerMap<>();
		failureHandlers = new HandlerMap<>();
	}

	/**
	 * Adds an AdEventCallback under the given name, along with an optional FailureHandler.
	 * A handler already registered under that name is replaced.
	 */
   public final SignalBuilder addHandler(String name, AdEventCallback handler, FailureHandler failureHandler) {
		this.handlers.put(name, handler);
		// A null failureHandler leaves the failure map untouched, so one stored earlier under that
		// name remains.
		if (failureHandler != null){
			this.failureHandlers.put(name, failureHandler);
		}
		return this;
	}

	public final SignalBuilder setCache(IAdCallback cache) {
		this.cache = cache;
		return this;
	}

	public final SignalBuilder setTransport(Transport transport) {
		this.transport = transport;
		return this;
	}

	public final SignalBuilder setListener(ResultListener listener) {
		this.listener = listener;
		return this;
	}

	public final SignalBuilder setFallback(FallbackHandler fallback) {
		this.fallback = fallback;
		return this;
	}

	public final SignalBuilder setHandler(SignalHandler handler) {
		this.handler = handler;
		return this;
	}

	public final AdSettings2 build() {
		return new AdSettings2(this, null);
	}
}
