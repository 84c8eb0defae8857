package app.api;

import app.api.internal.ApiKey;
import app.api.internal.ApiManager;
import app.api.internal.AttributionAware;
import app.api.internal.ConnectionManager;
import app.api.internal.ConnectionlessCall;
import app.api.internal.LifecycleHelper;
import app.api.internal.SignInCoordinator;
import app.api.internal.StatusExceptionMapper;
import app.api.internal.TaskApiCall;
import app.common.ClientSettings;
import app.common.Preconditions;
import app.common.ServiceClient;
import app.util.SdkVersions;

import tasks.Task;
import tasks.TaskCompletionSource;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Set;

/**
 * Base class for API entry points. Binds an {@link Api} and its options to a context and dispatches calls and tasks
 * through the shared {@link ConnectionManager}.
 */
public abstract class GoogleApi<O extends Api.ApiOptions> {
  public final String attributionTag;
  public final Context context;
  public final Api<O> api;
  public final O options;
  public final GoogleApiClient client;
  public final StatusExceptionMapper exceptionMapper;
  public final Looper looper;
  public final int clientIndex;
  public final ConnectionManager manager;
  public final ApiKey<O> apiKey;

  /**
   * Settings of a {@link GoogleApi}.
   */
  public static class Settings2 {
    /**
     * Default settings.
     */
    public static final Settings2 DEFAULT_SETTINGS = new SettingsBuilder().build();

    public final Looper looper;
    public final StatusExceptionMapper exceptionMapper;

    // The account is not stored.
    public Settings2(StatusExceptionMapper exceptionMapper, Account account, Looper looper) {
      this.exceptionMapper = exceptionMapper;
      this.looper = looper;
    }

    /**
     * The account argument is dropped here too, and the placeholder is ignored.
     */
    public Settings2(StatusExceptionMapper exceptionMapper, Account account, Looper looper, DummyExceptionMapper placeholder) {
      this(exceptionMapper, null, looper);
    }

    /**
     * Builder used to create {@link GoogleApi.Settings2}.
     */
    public static class SettingsBuilder {
      public StatusExceptionMapper exceptionMapper;
      public Looper looper;

      public SettingsBuilder() {}

      /**
       * Sets the looper. Must not be null.
       */
      public SettingsBuilder setLooper(Looper looper) {
        Preconditions.checkNotNull(looper, "Looper must not be null.");
        this.looper = looper;
        return this;
      }

      /**
       * Sets the exception mapper. Must not be null.
       */
      public SettingsBuilder setExceptionMapper(StatusExceptionMapper exceptionMapper) {
        Preconditions.checkNotNull(exceptionMapper, "StatusExceptionMapper must not be null.");
        this.exceptionMapper = exceptionMapper;
        return this;
      }

      /** Builds the {@link Settings2} object, filling in a default mapper and the main looper where unset. */
      public Settings2 build() {
        // Unset fields fall back to StatusExceptionMapper and the main looper.
        // DEFAULT_SETTINGS holds exactly these.
        if (exceptionMapper == null) {
          exceptionMapper = new StatusExceptionMapper();
        }

        if (looper == null) {
          looper = Looper.getMainLooper();
        }

        return new Settings2(exceptionMapper, null, looper, null);
      }
    }
  }

  /**
   * @deprecated use {@link #GoogleApi(Context, Api, Api.ApiOptions, Settings2)}.
   */
  @Deprecated
  public GoogleApi(Context context, Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
    // Only the mapper is set, so build() picks the main looper.
    this(context, api, options, new Settings2.SettingsBuilder().setExceptionMapper(exceptionMapper).build());
  }

  /**
   * Creates an instance without an activity.
   *
   * @param context The context of the API.
   * @param api The {@link Api} used for this API interface.
   * @param options The object containing the configuration options for
   * the API.
   * @param settings Any other settings.
   */
  public GoogleApi(Context context, Api<O> api, O options, Settings2 settings) {
    this(context, null /* Activity */, api, options, settings);
  }

  public GoogleApi(Context context, Activity activity, Api<O> api, O options, Settings2 settings) {
    Preconditions.checkNotNull(context, "Null context is not permitted.");
    Preconditions.checkNotNull(api, "Api must not be null.");
    Preconditions.checkNotNull(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");

    // Only the application context is stored in this field, so an activity passed in is not kept
    // through it.
    this.context = context.getApplicationContext();
    String attributionTag = null;
    // getAttributionTag exists only from Android R, so it is called by reflection, and any failure
    // leaves the tag null. The tag is read from the context passed in, not from the application
    // context.
    if (SdkVersions.isAtLeastR()) {
      try {
        attributionTag = (String) Context.class.getMethod("getAttributionTag").invoke(context);
      } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
      }
    }
    this.attributionTag = attributionTag;
    this.api = api;
    this.options = options;
    looper = settings.looper;
    // The key includes the tag, so the tag must be read first. Options are not checked and may be
    // null.
    apiKey = ApiKey.create(api, options, attributionTag);
    client = new ConnectionlessCall<O>(this);
    manager = ConnectionManager.getInstance(this.context);
    // Each instance takes a fresh id from the shared manager.
    clientIndex = manager.nextRequestId();
    exceptionMapper = settings.exceptionMapper;

    // Lifecycle tracking is attached only when the activity is not a GoogleApiActivity and only
    // when constructing on the main thread.
    if (activity != null) {
      if (!(activity instanceof GoogleApiActivity) && Looper.myLooper() == Looper.getMainLooper()) {
        LifecycleHelper.attach(activity, manager, apiKey);
      }
    }

    // Registered last, after every final field is set, so the manager gets a fully built instance.
    manager.enqueueClient(this);
  }

  public GoogleApi(Activity activity, Api<O> api, O options, Settings2 settings) {
    // The activity serves as both the context and the activity, so its lifecycle can be tracked.
    this(activity /* Context */, activity /* Activity */, api, options, settings);
  }

  /**
   * Uses the activity's main looper.
   *
   * @param exceptionMapper The StatusExceptionMapper for this GoogleApi.
   * @see StatusExceptionMapper
   * @deprecated use {@link #GoogleApi(Activity, Api, Api.ApiOptions, Settings2)}.
   */
  @Deprecated
  public GoogleApi(Activity activity, Api<O> api, O options, StatusExceptionMapper exceptionMapper) {
    // Uses the activity's main looper instead of the default from build().
    this(activity, api, options, new Settings2.SettingsBuilder().setExceptionMapper(exceptionMapper).setLooper(activity.getMainLooper()).build());
  }

  /**
   * Dispatches the call as a write (type 1).
   */
  public <A extends Api.ClientMarker, T extends BaseImplementation.ApiMethodImpl<? extends HasStatus, A>> T doWrite(T call) {
    return dispatchTask(1, call);
  }

  /**
   * Returns the id obtained from the connection manager for this instance.
   */
  public final int getClientIndex() {
    return clientIndex;
  }

  /**
   * Dispatches the call as a read (type 0).
   */
  public <A extends Api.ClientMarker, T extends BaseImplementation.ApiMethodImpl<? extends HasStatus, A>> T doRead(T call) {
    return dispatchTask(0, call);
  }

  /**
   * Creates a client for the relevant Api and passes the attribution tag on to it where supported.
   */
  public final Api.Client createClient(Looper looper, ApiManager<O> callbacks) {

    ClientSettings options = buildClientSettings().build();
    // One callbacks object serves as both the connection callbacks and the failure listener. The
    // builder must override buildClient, or this throws.
    Api.Client client = Preconditions.checkNotNullRef(api.getClientBuilder()).buildLegacyClient(context, looper, options, this.options, callbacks, callbacks);

    String tag = getAttributionTag();

    // A null tag is never passed on. A client that is both a ServiceClient and AttributionAware
    // receives the tag twice.
    if (tag != null && client instanceof ServiceClient) {
      ((ServiceClient) client).setAttributionTag(tag);
    }

    if (tag != null && client instanceof AttributionAware) {
      ((AttributionAware) client).setAttributionTag(tag);
    }

    return client;
  }

  /**
   * Submits the task as a write (type 1).
   *
   * @see #submitRead(TaskApiCall)
   */
  public <TResult, A extends Api.ClientMarker> Task<TResult> submitWrite(TaskApiCall<A, TResult> apiCall) {
    return submitTask(1, apiCall);
  }

  public Looper getLooper() {
    return looper;
  }

  /**
   * Submits the task as a read (type 0).
   *
   * @see #submitWrite(TaskApiCall)
   */
  public <TResult, A extends Api.ClientMarker> Task<TResult> submitRead(TaskApiCall<A, TResult> apiCall) {
    return submitTask(0, apiCall);
  }

  /**
   * Submits the task as a sync (type 2).
   *
   * @see #submitRead(TaskApiCall)
   * @see #submitWrite(TaskApiCall)
   */
  public <TResult, A extends Api.ClientMarker> Task<TResult> submitSync(TaskApiCall<A, TResult> apiCall) {
    return submitTask(2, apiCall);
  }

  public ClientSettings.ClientSettingsBuilder buildClientSettings() {
    ClientSettings.ClientSettingsBuilder apiSettings = new ClientSettings.ClientSettingsBuilder();
    final Account account;
    GoogleSignInAccount accountSignIn;
    // A non-null sign-in account takes precedence. With a null one, the AccountOptions check still
    // runs, and otherwise the account stays null.
    if (options instanceof Api.ApiOptions.GoogleAccountOptions
        && (accountSignIn = ((Api.ApiOptions.GoogleAccountOptions) options).getGoogleSignInAccount()) != null) {
      account = accountSignIn.getAccount();
    } else if (options instanceof Api.ApiOptions.AccountOptions) {
      account = ((Api.ApiOptions.AccountOptions) options).getAccount();
    } else {
      account = null;
    }
    apiSettings.setAccount(account);

    final Set<Scope> graceOptionalScopes;
    // Scopes come only from a non-null sign-in account. Otherwise an empty set is added.
    if (options instanceof Api.ApiOptions.GoogleAccountOptions) {
      GoogleSignInAccount signInAccount = ((Api.ApiOptions.GoogleAccountOptions) options).getGoogleSignInAccount();
      if (signInAccount != null)
        graceOptionalScopes = signInAccount.getGrantedScopes();
      else
        graceOptionalScopes = Collections.emptySet();
    } else {
      graceOptionalScopes = Collections.emptySet();
    }
    apiSettings.addScopes(graceOptionalScopes);
    // Both values are taken from the stored application context.
    apiSettings.setCallingPackage(context.getClass().getName());
    apiSettings.setRealClientPackage(context.getPackageName());
    return apiSettings;
  }

  public O getOptions() {
    return options;
  }

  /**
   * Returns the client created for this instance.
   */
  public GoogleApiClient getClient() {
    return client;
  }

  /**
   * Returns the application context of this instance.
   */
  public Context getContext() {
    return context;
  }

  public final SignInCoordinator createSignInClient(Context context, Handler serverHandler) {
    return new SignInCoordinator(context, serverHandler, buildClientSettings().build());
  }

  /**
   * Type 0 is a read, 1 a write. onDispatch runs before the call is queued, and the same call object is
   * returned to the caller.
   */
  public final <A extends Api.ClientMarker, T extends BaseImplementation.ApiMethodImpl<? extends HasStatus, A>> T dispatchTask(int type, T operation) {
    operation.onDispatch();
    manager.enqueueCall(this, type, (BaseImplementation.ApiMethodImpl) operation);
    return operation;
  }

  public final ApiKey<O> getApiKey() {
    return apiKey;
  }

  /**
   * The attribution tag of the context, if one was read. May return null.
   */
  public String getAttributionTag() {
    return attributionTag;
  }

  public final <TResult, A extends Api.ClientMarker> Task<TResult> submitTask(int type, TaskApiCall<A, TResult> apiCall) {
    // A new source is made for each call. The manager receives it together with the exception
    // mapper, and the caller gets only its task.
    final TaskCompletionSource<TResult> completionSource = new TaskCompletionSource<>();
    manager.enqueueTask(this, type, (TaskApiCall) apiCall, completionSource, exceptionMapper);
    return completionSource.getTask();
  }
}
