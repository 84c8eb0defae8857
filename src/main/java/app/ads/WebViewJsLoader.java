/*
 * Creates and caches a JavaScript engine backed by a WebView and gives callers its result through
 * an EngineFuture. createEngineFuture queues an EngineLoadTask on the lightweight executor.
 * loadJavascriptEngine registers the '/jsLoaded' and '/requestReload' handlers, starts loading the
 * url, and schedules a timeout. state and engineFuture are shared with the helper tasks through
 * static accessors; checkTimeout and getEngine change them while holding stateLock.
 */
package app.ads;

import android.content.Context;

import ads.ServiceLocator;
import ads.core.DebugHelper;
import ads.core.MarkerInterface2;
import ads.core.ObjectHolder;
import ads.core.VerboseLog;

public final class WebViewJsLoader {
  public final MarkerInterface2 failedCallback;
  public final Context context;
  public final VersionInfo versionInfo;
  public final MarkerInterface2 successCallback;
  public final CuiMonitor executor;
  public final String url;
  public final Object stateLock = new Object();
  /**
   * state starts at 1. getEngine sets it to 2 when it builds a new future, and a callback moves it
   * from 0 back to 1 once the engine reports it is ready.
   */
  public int state = 1;
  public EngineFuture engineFuture;

  public WebViewJsLoader(Context context, VersionInfo versionInfo, String url, MarkerInterface2 successCallback, MarkerInterface2 failedCallback, CuiMonitor executor) {
     this.url = url;
     // Only the application context is kept, so the loader does not hold on to a short-lived
     // caller context.
     this.context = context.getApplicationContext();
     this.versionInfo = versionInfo;
     this.executor = executor;
     this.successCallback = successCallback;
     this.failedCallback = failedCallback;
  }

  public static void setState(WebViewJsLoader loader, int state) {
     loader.state = state;
  }

  public static int getState(WebViewJsLoader loader) {
     return loader.state;
  }

  public static void setEngineFuture(WebViewJsLoader loader, EngineFuture future) {
     loader.engineFuture = future;
  }

  public static EngineFuture getEngineFuture(WebViewJsLoader loader) {
     return loader.engineFuture;
  }

  public static Object getStateLock(WebViewJsLoader loader) {
     return loader.stateLock;
  }

  public static CuiMonitor getExecutor(WebViewJsLoader loader) {
     return loader.executor;
  }

  public final EngineFuture createEngineFuture(CacheResult cacheReq1) {
     final Request adapter = AdapterFactory.createAdapter(this.context, 6);
     adapter.start();
     // The future is returned right away. The engine itself is produced later by EngineLoadTask,
     // and the success and failure callbacks both receive the adapter started above.
     final EngineFuture engineLoadingFuture = new EngineFuture(this.failedCallback);
     AdExecutors.lightweightExecutor.execute(new EngineLoadTask(this, null, engineLoadingFuture));
     engineLoadingFuture.addCallbacks(new EngineSuccessCallback(this, engineLoadingFuture, adapter),
            new EngineFailureCallback(this, engineLoadingFuture, adapter));
     return engineLoadingFuture;
  }

  public final void checkTimeout(EngineFuture future, final JsEngine engine) {
     synchronized(this.stateLock) {
        // Only reject while the future has neither failed (-1) nor completed (1).
        if (future.getState() != -1 && future.getState() != 1) {
           // The future is failed while stateLock is held, and the engine is then destroyed on the
           // lightweight executor rather than on the thread that ran the timeout.
           future.fail();
           AdExecutors.lightweightExecutor.execute(
              () -> {
                 engine.destroy();
              }
           );
           VerboseLog.logVerbose("Could not receive loaded message in a timely manner. Rejecting.");
           return;
        }
        return;
     }
  }

  public final void loadJavascriptEngine(CacheResult cacheReq1, EngineFuture engineLoadingFuture) {
     WebViewEngine engine;
     try {
        // Creating the WebView can throw. Any Throwable is logged and reported, and the future is
        // failed so that waiters are not left pending.
        engine = new WebViewEngine(this.context, this.versionInfo, null, null);
     } catch (Throwable error) {
        AdLog.error("Error creating webview.", error);
        ServiceLocator.getThreadPool()
           .reportThrowable(error, "SdkJavascriptFactory.loadJavascriptEngine");
        engineLoadingFuture.fail();
        return;
     }
     engine.setListener(new JsEngineListener(this, engineLoadingFuture, engine));
     String id = "/jsLoaded";
     engine.registerHandler(id, new EngineLoadListener(this, engineLoadingFuture, engine));
     ObjectHolder holder = new ObjectHolder();
     // The reload handler is given the holder that then stores it, so the handler can reach itself
     // through that holder. The holder is filled right after construction.
     ReloadHandler reloadHandler = new ReloadHandler(this, null, engine, holder);
     holder.setValue(reloadHandler);
     id = "/requestReload";
     engine.registerHandler(id, reloadHandler);
     // A url ending in '.js' is evaluated, one starting with '<html>' goes to loadScript, and
     // anything else is posted as a message. For example, 'a.js' takes the first branch.
     if (this.url.endsWith(".js")) {
        engine.evaluateJs(this.url);
     } else if (this.url.startsWith("<html>")) {
        engine.loadScript(this.url);
     } else {
        engine.postMessage(this.url);
     }

     // Gives the engine 60 seconds to report that it has loaded.
     DebugHelper.handler.postDelayed(new LoadTimeoutRunnable(this, engineLoadingFuture, engine), 60000L);
  }

  public final EngineFuture getEngine(CacheResult cacheReq1) {
     synchronized(this.stateLock) {
        synchronized(this.stateLock) {
           EngineFuture future = this.engineFuture;
           // While state is 0, this adds a callback that sets state back to 1 once the engine
           // reports isReady.
           if (future != null && this.state == 0) {
              future.addCallbacks(result -> {
                 JsEngine engine = (JsEngine)result;
                 if (engine.isReady()) {
                    this.state = 1;
                 }
              }, NoOpCallback.INSTANCE);
           }
        }

        EngineFuture future = this.engineFuture;
        if (future != null && future.getState() != -1) {
           int currentState = this.state;
           if (currentState == 0) {
              return this.engineFuture.getResult();
           }

           if (currentState == 1) {
              this.state = 2;
              this.createEngineFuture(null);
              return this.engineFuture.getResult();
           }

           return this.engineFuture.getResult();
        }

        // If there is no future yet, or the last one has failed (-1), state is set to 2 and a
        // fresh future is built. A failed engine is therefore replaced on the next request.
        this.state = 2;
        this.engineFuture = this.createEngineFuture(null);
        return this.engineFuture.getResult();
     }
  }
}
