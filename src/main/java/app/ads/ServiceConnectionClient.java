/*
 * Starts its own handler thread, connects a client on that looper and, once connected, sends one
 * config request whose reply is put on a blocking queue. Every connection callback disconnects and
 * quits the thread when it is done. A caller waits in awaitResult, which polls the queue with a
 * timeout and returns an error blob if nothing arrives. Failure or suspension enqueue an error
 * blob at once, but a failed request or a missing proxy enqueues nothing, so the waiter runs into
 * the timeout. Each step reports an event code and the time since construction.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.common.ServiceClient;
import zenririx.ConnectionResult;

/** Connects to a remote service, sends one request and queues its result. */
public final class ServiceConnectionClient
    implements ServiceClient.ConnectionCallbacks,
        ServiceClient.ResultListener {

  public final GassClient connection;
  public final LinkedBlockingQueue resultQueue;
  public final HandlerThread handlerThread;
  public final String packageName;
  public final int clientVersion;
  public final String apiKey;
  public final MetricsRecorder listener;
  public final long startTimeMillis;

  public ServiceConnectionClient(
      Context context,
      int gassClientVersion,
      int sdkApiLevel,
      String packageName,
      String apiKey,
      String versionName,
      MetricsRecorder listener) {
    this.packageName = packageName;
    // Stored from sdkApiLevel; this is the value sent as the client version in the config request.
    this.clientVersion = sdkApiLevel;
    this.apiKey = apiKey;
    this.listener = listener;
    this.handlerThread = new HandlerThread("GassDGClient");
    this.handlerThread.start();
    // Start point for every latency recorded by recordEvent, including the one recorded in
    // awaitResult.
    this.startTimeMillis = System.currentTimeMillis();
    this.connection =
        new GassClient(
            context,
            this.handlerThread.getLooper(),
            this,
            this,
            19621000);
    this.resultQueue = new LinkedBlockingQueue<ParcelableBlob>();
    // connect is called last, after the queue exists, so callbacks on the handler thread always
    // have a queue to put results on.
    this.connection.connect();
  }

  public static ParcelableBlob createErrorResult() {
    // An error result is a blob built from null and 1. awaitResult also returns one when the poll
    // times out.
    return new ParcelableBlob(null, 1);
  }

  /**
   * @return A proxy to the service, or null in case of error.
   */
  public GassServiceProxy fetchService() {
    try {
      return (GassServiceProxy) this.connection.getConnectedService();
    } catch (IllegalStateException | DeadObjectException e) {
      return null;
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
    try {
      recordEvent(4011, this.startTimeMillis, null);
      this.resultQueue.put(createErrorResult());
    } catch (InterruptedException interruptedException) {
    }
    disconnect();
  }

  /** Disconnects from the service and stops this client's handler thread. */
  public void disconnect() {
    // Disconnects only an active or pending connection, but the handler thread is quit in every
    // case.
    if (this.connection != null && (this.connection.isConnected() || this.connection.isConnecting())) {
      this.connection.disconnect2();
    }
    this.handlerThread.quit();
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    try {
      recordEvent(4012, this.startTimeMillis, null);
      this.resultQueue.put(createErrorResult());
    } catch (InterruptedException interruptedException) {
    }
    disconnect();
  }

  @Override
  public void onConnected(Bundle connectionParams) {
    GassServiceProxy proxy = fetchService();
    // With no proxy nothing is enqueued, so awaitResult waits out its full timeout and then
    // returns an error blob.
    if (proxy == null) {
      disconnect();
      return;
    }
    try {
      ParcelableBlob result =
          proxy.fetchConfig(
              new ConfigRequest(1, this.clientVersion, this.packageName, this.apiKey));
      recordEvent(5011, this.startTimeMillis, null);
      this.resultQueue.put(result);
    } catch (Throwable e) {
      Exception exception = new Exception(e);
      recordEvent(2010, this.startTimeMillis, exception);
    } finally {
      disconnect();
    }
  }

  public void recordEvent(int eventCode, long startTime, Exception exception) {
    // Wall-clock milliseconds since startTime: a client started at 1000 that records at 1250
    // reports 250.
    long latency = System.currentTimeMillis() - startTime;
    this.listener.logError(eventCode, latency, exception);
  }

  public ParcelableBlob awaitResult(int timeoutMs) {
    ParcelableBlob result = null;
    try {
      // Wait up to timeoutMs milliseconds for a result.
      result = (ParcelableBlob) this.resultQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      recordEvent(2009, this.startTimeMillis, e);
    }
    recordEvent(3004, this.startTimeMillis, null);
    if (result != null) {
      // A flags value of 7 selects session id 3 and any other value selects 2. A null result
      // leaves the session id as it was.
      boolean fromCache = result.flags == 7;
      MetricsRecorder.setSessionId(fromCache ? 3 : 2);
    }
    if (result == null) {
      return createErrorResult();
    } else {
      return result;
    }
  }
}
