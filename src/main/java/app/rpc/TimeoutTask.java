/*
 * When run, asks the connection to time out this request by its id. A request that has already
 * finished is ignored there.
 */
package app.rpc;

public final class TimeoutTask implements Runnable {
  public final IpcConnection client;
  public final StringValue request;

  public TimeoutTask(IpcConnection client, StringValue request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void run() {
    client.onRequestTimeout(request.requestId);
  }
}
