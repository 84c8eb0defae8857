/*
 * Sends registration requests and matches the replies back to their callers. sendRequest uses
 * MessengerManager when the reported version code is at least 12000000. Otherwise it uses
 * dispatchRequest, which registers a TaskCompletionSource under a fresh message id, sends an
 * Intent tagged with that id and starts a 30-second timeout. Replies reach handleReply through
 * ReplyHandler, which completes the matching pendingRequests entry. A messenger found in a reply
 * is kept and used for later sends.
 */
package app.rpc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import app.internal.PendingIntents;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistrationClient {
  public static int requestCounter = 0;
  // Maximum time to wait for a response to a request, after messages sent.
  static final int DEFAULT_TIMEOUT_SECONDS = 30;

  public static PendingIntent appPendingIntent;

  /**
   * Callers waiting for a reply, keyed by message id. Every access synchronizes on the map itself.
   */
  public final SimpleArrayMap<String, TaskCompletionSource<Bundle>> pendingRequests;

  public final ScheduledExecutorService timeoutExecutor;
  public final Context context;
  public final EventCache packageInfo;

  /**
   * Reply channel learned from a reply's google.messenger extra. Whichever of this and
   * replyWrapper is set is tried by dispatchRequest before falling back to an Intent.
   */
  public Messenger replyMessenger;
  public ParcelableMessenger replyWrapper;
  /**
   * Sent as the google.messenger extra of each request, so replies arrive at ReplyHandler.
   */
  public Messenger localMessenger;

  /**
   * Matches "|ID|<id>|<token>" with an optional colon before the token. For "|ID|4|:abc", group 1
   * is "4" and group 2 is "abc".
   */
  public final static Pattern responsePattern = Pattern.compile("\\|ID\\|([^|]+)\\|:?+(.*)");

  /**
   * Runs continuations and listeners on the thread that completes the task.
   */
  public final static Executor directExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      command.run();
    }
  };

  /**
   * Synchronized so that concurrent first calls create only one PendingIntent. Each request then
   * carries it under the "app" extra.
   */
  public synchronized static void attachPendingIntent(Context context, Intent intent) {
    if (appPendingIntent == null) {
      Intent emptyIntent = new Intent();
      emptyIntent.setPackage("com.google.example.invalidpackage");
      appPendingIntent = PendingIntents.getActivity(context, 0, emptyIntent, PendingIntents.EXTRA_FLAGS);
    }
    intent.putExtra("app", appPendingIntent);
  }

  /**
   * Returns after any Intent message, whether it was handled or dropped with its own log. Only a
   * null message or a non-Intent obj reaches the final warning.
   */
  public static void handleReply(RegistrationClient client, Message message) {
    if (message != null) {
      // Stage 1: Handle if message or message.obj structure wrong
      Object value = message.obj;
      if (value instanceof Intent) {
        Intent intent = (Intent) message.obj;
        intent.setExtrasClassLoader(new ConnectionManager());
        // The messenger is captured before the action is checked, so even a reply with an
        // unexpected action updates the reply channel.
        if (intent.hasExtra("google.messenger")) {
          Parcelable messengerParcel = intent.getParcelableExtra("google.messenger");
          if (messengerParcel instanceof ParcelableMessenger) {
            client.replyWrapper = (ParcelableMessenger) messengerParcel;
          }
          // Both checks run, so whichever type the extra holds is stored, and the other field
          // keeps its earlier value.
          if (messengerParcel instanceof Messenger) {
            client.replyMessenger = (Messenger) messengerParcel;
          }
        }
        // Stage 2: Handle if intent action wrong
        reply:
        {
          intent = (Intent) message.obj;
          String action = intent.getAction();
          if (!"com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
              String sa = "Unexpected response action: " + action;
              Log.d("Rpc", sa);
            }
            break reply;
          }
          // Stage 3: Handle if  no registration from intent extras.
          String registrationId = intent.getStringExtra("registration_id");
          if (registrationId == null) {
            registrationId = intent.getStringExtra("unregistered");
          }
          if (registrationId == null) {
            String responseAction = intent.getStringExtra("error");
            if (responseAction == null) {
              String extrasString = String.valueOf(intent.getExtras());
              Log.w("Rpc", new StringBuilder(49 + extrasString.length()).append("Unexpected response, no error or registration id ").append(extrasString).toString());
              break reply;
            }
            // message has an error.
            if (Log.isLoggable("Rpc", Log.DEBUG)) {
              String sa = "Received InstanceID error " + responseAction;
              Log.d("Rpc", sa);
            }
            // A structured error such as "|ID|7|:SOME_ERROR" splits into "", "ID", "7",
            // ":SOME_ERROR", so request 7 completes with error "SOME_ERROR". "|ID|7" alone gives
            // an empty error.
            if (responseAction.startsWith("|")) {
              String[] parts = responseAction.split("\\|");
              if (parts.length <= 2 || !"ID".equals(parts[1])) {
                String sa = "Unexpected structured response " + responseAction;
                Log.w("Rpc", sa);
                break reply;
              }
              final String requestId = parts[2];
              String error = parts.length > 3 ? parts[3] : "";
              if (error.startsWith(":")) {
                error = error.substring(1);
              }
              // The error extra is overwritten with the stripped text before the extras are taken
              // as the result.
              final Bundle extras = intent.putExtra("error", error).getExtras();
              client.completeRequest(requestId, extras);
              break reply;
            }
            // deliver error to all callers; completeRequest removes each entry, so walk from the end.
            synchronized (client.pendingRequests) {
              for (int i = client.pendingRequests.size() - 1; i >= 0; i--) {
                final String requestId = client.pendingRequests.keyAt(i);
                final Bundle extras = intent.getExtras();
                // completeRequest takes the same lock again, which Java's reentrant monitors
                // allow.
                client.completeRequest(requestId, extras);
              }
            }
          } else {
            // Successful replies must also carry the id. A bare token without the "|ID|id|" prefix
            // is dropped.
            Matcher matcher = responsePattern.matcher(registrationId);
            if (!matcher.matches()) {
              if (Log.isLoggable("Rpc", Log.DEBUG)) {
                String sa = "Unexpected response string: " + registrationId;
                Log.d("Rpc", sa);
              }
              break reply;
            }
            // Stage 4: Handle if got valid registration token from server.
            registrationId = matcher.group(1);
            String token = matcher.group(2);
            if (registrationId == null) {
              break reply;
            }
            Bundle bundle = intent.getExtras();
            // The registration_id extra is replaced by the token alone. For example, "|ID|4|:abc"
            // becomes "abc" for request 4.
            bundle.putString("registration_id", token);
            client.completeRequest(registrationId, bundle);
          }
          break reply;
        }
        return;
      }
    }
    Log.w("Rpc", "Dropping invalid message");
  }

  public static synchronized String nextMessageId() {
    return Integer.toString(RegistrationClient.requestCounter++);
  }

  public RegistrationClient(Context context) {
    this.pendingRequests = new SimpleArrayMap<>();
    this.context = context;
    packageInfo = new EventCache(context);
    // The handler is on the main looper, so handleReply runs on the main thread.
    localMessenger = new Messenger(new ReplyHandler(this, Looper.getMainLooper()));
    // One timer thread, which may exit after 60 idle seconds and is created again when the next
    // timeout is scheduled.
    ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    executor.setKeepAliveTime(60, TimeUnit.SECONDS);
    executor.allowCoreThreadTimeOut(true);
    this.timeoutExecutor = executor;
  }

  public static boolean hasMessengerExtra(Bundle bundle) {
    return bundle != null && bundle.containsKey("google.messenger");
  }

  /**
   * Removing the entry under the lock makes completion one-shot. A second reply for the same id,
   * or one arriving after a timeout removed the entry, only logs "Missing callback".
   */
  public final void completeRequest(String requestId, Bundle bundle) {
    synchronized (pendingRequests) {
      TaskCompletionSource<Bundle> taskCompletionSource = pendingRequests.remove(requestId);
      if (taskCompletionSource == null) {
        String sa = String.valueOf(requestId);
        Log.w("Rpc", sa.length() != 0 ? "Missing callback for ".concat(sa) : new String("Missing callback for "));
        return;
      }
      taskCompletionSource.setResult(bundle);
    }
  }

  public Task<Bundle> sendRequest(final Bundle bundle) {
    // At or above this version code, BundleResponseParser turns failures into IOException
    // "SERVICE_NOT_AVAILABLE".
    if (packageInfo.getVersionCode() >= 12000000) {
      return MessengerManager.getInstance(context).sendMessage(1, bundle).continueWith(directExecutor, BundleResponseParser.INSTANCE);
    }
    // A nonzero service type allows the Intent route. Zero fails at once below.
    if (packageInfo.getServiceType() != 0) {
      return dispatchRequest(bundle).continueWithTask(directExecutor, (task) -> {
                if (!task.isSuccessful()) {
                  return task;
                }
                // A reply carrying google.messenger triggers one resend, which can now go through
                // the messenger captured by handleReply. If the second reply also carries it, the
                // result is null.
                if (!hasMessengerExtra((Bundle) task.getResult())) {
                  return task;
                }
                return dispatchRequest(bundle).onSuccessTask(directExecutor, (response) -> {
                          if (hasMessengerExtra(response)) {
                            return Tasks.forResult(null);
                          }
                          return Tasks.forResult(response);
                        }
                );
              });
    } else {
      return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
  }

  public final Task<Bundle> dispatchRequest(Bundle bundle) {
    final String messageId = nextMessageId();
    final TaskCompletionSource<Bundle> taskCompletionSource = new TaskCompletionSource<>();
    synchronized (pendingRequests) {
      pendingRequests.put(messageId, taskCompletionSource);
    }
    Intent intent = new Intent();
    intent.setPackage("com.google.android.gms");
    // Service type 2 uses the TOKEN_REQUEST action and a broadcast below. Any other type uses
    // REGISTER and startService.
    if (packageInfo.getServiceType() == 2) {
      intent.setAction("com.google.iid.TOKEN_REQUEST");
    } else {
      intent.setAction("com.google.android.c2dm.intent.REGISTER");
    }
    intent.putExtras(bundle);
    RegistrationClient.attachPendingIntent(context, intent);
    // "kid" carries the id in the form handleReply parses, e.g. id 7 gives "|ID|7|". The
    // StringBuilder is sized for the five delimiter characters plus the id.
    intent.putExtra("kid", new StringBuilder(5 + String.valueOf(messageId).length()).append("|ID|").append(messageId).append("|").toString());
    if (Log.isLoggable("Rpc", Log.DEBUG)) {
      String sa = String.valueOf(intent.getExtras());
      Log.d("Rpc", new StringBuilder(8 + sa.length()).append("Sending ").append(sa).toString());
    }
    intent.putExtra("google.messenger", localMessenger);
    // Prefer a messenger learned from an earlier reply.
    if (replyMessenger != null || replyWrapper != null) {
      Message reply = Message.obtain();
      reply.obj = intent;
      try {
        if (replyMessenger != null) {
          replyMessenger.send(reply);
        } else {
          replyWrapper.send(reply);
        }
        // The timeout starts only after a successful send. A RemoteException skips it and falls
        // through to the Intent route, which schedules its own.
        ScheduledFuture future =
                this.timeoutExecutor.schedule(
                        new ResponseTimeoutTask(taskCompletionSource),
                        DEFAULT_TIMEOUT_SECONDS,
                        TimeUnit.SECONDS);

        // On any completion, by reply or by timeout, the entry is removed and the pending timer is
        // cancelled without interrupting it.
        taskCompletionSource.getTask().addOnCompleteListener(directExecutor,
                (task) -> {
                  synchronized (pendingRequests) {
                    pendingRequests.remove(messageId);
                  }
                  future.cancel(false);
                });
        return taskCompletionSource.getTask();
      } catch (RemoteException e) {
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
          Log.d("Rpc", "Messenger failed, fallback to startService");
        }
      }
    }
    if (packageInfo.getServiceType() == 2) {
      context.sendBroadcast(intent);
    } else {
      context.startService(intent);
    }
    ScheduledFuture future =
            this.timeoutExecutor.schedule(
                    new ResponseTimeoutTask(taskCompletionSource),
                    DEFAULT_TIMEOUT_SECONDS,
                    TimeUnit.SECONDS);

    taskCompletionSource.getTask().addOnCompleteListener(directExecutor,
            (task) -> {
              synchronized (pendingRequests) {
                pendingRequests.remove(messageId);
              }
              future.cancel(false);
            });
    return taskCompletionSource.getTask();
  }
}
