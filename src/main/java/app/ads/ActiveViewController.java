package app.ads;

/**
 * Controller for active view related activities.
 */
public final class ActiveViewController {
  /** Loader that supplies the JavaScript engine. */

    public final WebViewJsLoader provider;
  /**
   * Future of the JavaScript engine, chained with each registered listener and subscription.
   * Created on first use.
   */

    public ListenableFuture state;

  /** Create an instance of {@link ActiveViewController}. */
  public ActiveViewController(WebViewJsLoader provider) {
      this.provider = provider;
  }

  /** Initialize the future to get the JavaScript engine, if it hasn't been initialized yet. */
  public final void ensureSession() {
      // The delegating future is stored in state before the engine is requested, so later calls
      // can chain on state while the engine is still loading.
      if (this.state == null) {
          DelegatingFuture aux;
          aux = new DelegatingFuture();
          this.state = aux;
          EngineFuture st = this.provider.getEngine(null);
          // The engine future completes the delegating future that state already holds, on success
          // or through the callback on failure.
          st.addCallbacks(r -> aux.setResult(r), new JavascriptEngineCallback(aux));
      }
  }

  /**
   * Initialize the field that corresponds to the future JavaScript engine.
   *
   * <p>Returns the ActiveViewUpdater2 used to handle the update.
   */
  public final ActiveViewUpdater2 handleUpdate(String unused, Bridge serializer, ActiveViewHolder parser) {
      this.ensureSession();
      ActiveViewUpdater2 au2;
      // Each updater takes the state future as it is at this call; later listeners or
      // subscriptions that replace state are not seen by it.
      au2 = new ActiveViewUpdater2(this.state, "google.afma.activeView.handleUpdate", serializer, parser);
      return au2;
  }

    public final void registerListener(String sessionId, GmsgHandler handler) {
        this.ensureSession();
        RegisterListenerFunction fnl;
        fnl = new RegisterListenerFunction(sessionId, handler);
        // Replaces state with a future chained after the current one, on the utility executor, so
        // listeners apply in call order.
        this.state = FutureUtil.transform(this.state, fnl, AdExecutors.utilityExecutor);
    }

    public final void subscribe(String s, GmsgHandler h) {
        this.ensureSession();
        SubscribeFunction fs;
        fs = new SubscribeFunction(s, h);
        // Chained like registerListener, but asynchronously, after ensureSession has made sure
        // state exists.
        this.state = FutureUtil.transformAsync(this.state, fs, AdExecutors.utilityExecutor);
    }

}
