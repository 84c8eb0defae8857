/*
 * Base for clients that bind a remote service of type T, track the connection state and post
 * connection events as Messages to a ClientHandler on the given Looper. connect checks
 * availability, then either posts an error or moves to state 2. In state 2, setState binds through
 * ConnectionManager with a ServiceDeathListener, and ConnectionResultHandler later asks the broker
 * for the service through getRemoteService. stateLock guards connectionState and service,
 * brokerLock guards serviceBroker, and syncBuffer is guarded by its own monitor.
 * connectionGeneration is stamped into posted messages and callbacks and is incremented on
 * disconnect or rebinding, so older events can be told apart from current ones.
 */
package app.common;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import zenririx.AvailabilityHelper;
import zenririx.ConnectionResult;
import zenririx.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 服务客户端的基类，负责绑定远程服务、维护连接状态并把连接事件转发到处理器。
 */
public abstract class ServiceClient<T extends IInterface>
{
	/**
	 * Shared zero-length array; getDefaultFeatures returns it, and getRemoteService
	 * unconditionally sets the request's features to it.
	 */
	public static final Feature[] EMPTY_FEATURES = new Feature[0];
	
	/**
	 * 连接成功或连接挂起时的回调接口。
	 */
    public static interface ConnectionCallbacks
    {
    	/**
    	 * 连接成功时回调。
    	 * @param connectionHint 连接提示信息
    	 */
        void onConnected(Bundle connectionHint);
        
        /**
         * 连接挂起时回调。
    	 * @param cause 挂起原因
    	 */
        void onConnectionSuspended(int cause);
    }

    /**
     * 连接失败时的回调接口。
     */
    public static interface ResultListener
    {
    	/**
    	 * 连接失败时回调。
    	 * @param result 连接结果
    	 */
        void onConnectionFailed(ConnectionResult result);
    }

    public static final String[] FALLBACK_SERVICES = 
    {
    	"service_esmobile", "service_googleme"
    };
    
    public final Context context;
    public final Looper looper;
    public final ConnectionManager connectionManager;
    public final AvailabilityHelper apiAvailability;
    public final Handler handler;
    public final int clientVersion;
    
	public final ConnectionCallbacks clientCallbacks;
	public final ResultListener connectionFailedListener;

	/**
	 * getRemoteService checks and calls serviceBroker under this lock, and disconnect2 clears it
	 * under the same lock. The broker therefore cannot be cleared between the null check and the
	 * call.
	 */
	public final Object brokerLock = new Object();
    public final String tag;
    public volatile String attributionTag;
    public GmsServiceBroker serviceBroker; 
    public IInterface service; 
    /**
     * Holds pending ExtractorOutput entries. disconnect2 cancels and clears them while holding this
     * list's own monitor.
     */
    public final ArrayList syncBuffer = new ArrayList();
    
    /**
     * State codes as used here: 1 is disconnected and unbound, 2 and 3 are connecting
     * (isConnecting), and 4 is connected with a non-null service. State 5 makes
     * getConnectedService throw DeadObjectException. The field is read and written under
     * stateLock.
     */
    public int connectionState = 1;
    public long lastDisconnectTime;
    public long connectedTime;
    public long lastFailedTime;
    public int disconnectCause;
    public int lastFailedStatus;
    
    /**
     * Set by onServiceUnavailable while the state is 3; once true, shouldRetryWithFallback returns
     * false.
     */
    public boolean reconnecting;
    
    public ConnectionProgressCallbacks connectionCallbacks;
    public ConnectionResult lastConnectionResult = null;
    public volatile ServiceRequest connectionInfo = null;
    public ServiceDeathListener deathListener;
    /**
     * Messages, ServiceDeathListener and ServiceResponseCallback all capture this value when
     * created. disconnect2, and rebinding over a leftover binding in setState, increment it.
     */
    public AtomicInteger connectionGeneration = new AtomicInteger(0);
    public ClientIdentity clientIdentity;
    public volatile String lastDisconnectMessage = null;
    public final Object stateLock = new Object();
    
    /**
     * Four collaborators are null-checked with messages, but both callback arguments may be null
     * here. The ClientHandler is bound to the given looper, so posted messages are handled on that
     * looper's thread.
     */
    public ServiceClient(Context context, Looper looper, ConnectionManager supervisor, AvailabilityHelper apiAvailability, int clientVersion, ConnectionCallbacks clientCallbacks, ResultListener connectionFailedListener, String tag)
    {
        this.reconnecting = false;
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.looper = Preconditions.checkNotNull(looper, "Looper must not be null");
        this.connectionManager = Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.apiAvailability = Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.handler = new ClientHandler(this, looper);
        this.clientVersion = clientVersion;
        this.clientCallbacks = clientCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.tag = tag;
    }
    
	public ServiceClient(Context context, Looper looper, int clientVersion, ConnectionCallbacks clientCallbacks, ResultListener connectionFailedListener, String tag)
    {
        // Uses the ConnectionManager and AvailabilityHelper singletons and, unlike the main
        // constructor, rejects null callbacks with NullPointerException.
        this(context, looper, ConnectionManager.getInstance(context), AvailabilityHelper.getInstance(), clientVersion, Preconditions.checkNotNullRef(clientCallbacks), Preconditions.checkNotNullRef(connectionFailedListener), tag);
    }
    
    public static Object getBrokerLock(ServiceClient client)
    {
        return client.brokerLock;
    }
    
    public static ArrayList getSyncBuffer(ServiceClient client)
    {
        return client.syncBuffer;
    }
    
    public static ResultListener getConnectionFailedListener(ServiceClient client)
    {
        return client.connectionFailedListener;
    }
    
    /**
     * 通知处理器服务已不可用；回退连接中时标记为重连。
     */
    public static void onServiceUnavailable(ServiceClient client, int cause)
    {
        int state;
        synchronized (client.stateLock)
        {
            // The state is copied under the lock and the message is posted after the lock is
            // released, so the handler may see a newer state.
            state = client.connectionState;
        }
        int what;
        if (state == 3)
        {
            client.reconnecting = true;
            what = 5;
        }
        else
        {
            what = 4;
        }
        Handler handler = client.handler;
        // what is 5 when the state was 3 and 4 otherwise; arg1 carries the current generation and
        // arg2 is fixed at 16.
        handler.sendMessage(handler.obtainMessage(what, client.connectionGeneration.get(), 16));
    }
    
    public static boolean isReconnecting(ServiceClient client)
    {
        return client.reconnecting;
    }
    
    // 传入的服务对象被忽略，状态总以 null 服务设置
    public static void resetState(ServiceClient client, int state, IInterface service)
    {
        // setState requires a service exactly for state 4, so calling this with state 4 throws
        // IllegalArgumentException.
        client.setState(state, null);
    }
    
    public static ConnectionCallbacks getClientCallbacks(ServiceClient client)
    {
        return client.clientCallbacks;
    }
    
    /**
     * 尚未重连、存在查找动作且本地能加载服务类时，才可改用回退连接。
     */
    public static boolean shouldRetryWithFallback(ServiceClient client)
    {
        boolean result = false;
        // The conditions are checked left to right, so the class lookup runs only when not
        // reconnecting and both names are non-empty. A ClassNotFoundException leaves the result
        // false.
        if (!client.reconnecting && !TextUtils.isEmpty(client.getServiceClassName()) && !TextUtils.isEmpty(client.getLookupAction()))
        {
            try
            {
                Class.forName(client.getServiceClassName());
                result = true;
            }
            catch (ClassNotFoundException e) {}
        }
        return result;
    }
    
    public static void setServiceBroker(ServiceClient client, GmsServiceBroker serviceBroker)
    {
        client.serviceBroker = serviceBroker;
    }
    
    public static void setConnectionInfo(ServiceClient client, ServiceRequest connectionInfo)
    {
        client.connectionInfo = connectionInfo;
        // Settings reach CachedInfoHolder only for clients that need security. A missing config
        // passes null.
        if (client.needsSecurity())
        {
            // When needsSecurity is true, connectionInfo must be non-null here, or this read
            // throws NullPointerException.
            ConnectionConfig config = connectionInfo.connectionConfig;
            CachedInfoHolder.getInstance().updateValue(config == null ? null : config.getFeatureSettings());
        }
    }
    
    /**
     * 仅当当前状态等于期望状态时才切换到新状态。
     */
    public static boolean compareAndSetState(ServiceClient client, int expectedState, int newState, IInterface service)
    {
        // The compare and the transition happen under one hold of stateLock. setState takes the
        // same monitor again, which Java monitors allow because they are reentrant, and it can
        // throw IllegalArgumentException if service does not match newState.
        synchronized (client.stateLock)
        {
            boolean changed;
            if (client.connectionState != expectedState)
            {
                changed = false;
            }
            else
            {
                client.setState(newState, service);
                changed = true;
            }
            return changed;
        }
    }
    
    public static void setLastConnectionResult(ServiceClient client, ConnectionResult connectionResult)
    {
        client.lastConnectionResult = connectionResult;
    }
    
    public static ConnectionResult getLastConnectionResult(ServiceClient client)
    {
        return client.lastConnectionResult;
    }
    
    /**
     * 由子类实现，将IBinder转换为T类型的远程服务接口。
     * @param binder 远程服务关联的IBinder
     * @return T 服务的接口实例
     */
    public abstract T asInterface(IBinder binder);

    /**
     * 由子类提供服务接口类名，用于判断本地能否加载该类。
     * @return 服务接口类名
     */
    public abstract String getServiceClassName();

    /** 
     * 由子类提供要绑定服务的描述符。
     * @return 服务描述符字符串
     */
    public abstract String getServiceDescriptor();
    
    /**
     * 获取所需版本，默认返回当前客户端版本。
     * @return 所需版本整数值
     */
    public int getRequiredVersion()
    {
        // Returns the static AvailabilityHelper.clientVersion, not this instance's clientVersion
        // field. This value drives the availability check in connect, the lookup version check in
        // setState and supportsDynamicLookup.
        return AvailabilityHelper.clientVersion;
    }
    
    /**
     * @return 附加参数，默认返回 null
     */
    public Bundle getAdditionalArgs()
    {
    	return null;
    }
    
    /**
     * 由 {@link #notifyConnectedListener} 通知的监听器。
     */
    public static interface ConnectedListener
    {
        void onReady();
    }
    
    public void getRemoteService(AccountAccessor accountAccessor, Set<Scope> scopes) 
	{
		// getExtraArgs, not getAdditionalArgs, supplies the extras that replace the constructor's
		// Bundle below; by default that is a fresh empty Bundle.
		Bundle extraArgs = getExtraArgs();
		int clientVersion = this.clientVersion;
		String attributionTag = this.attributionTag;
		int apiVersion = AvailabilityHelper.clientVersion;
		Scope[] scopeArray = GetServiceRequest.EMPTY_SCOPES;
		Bundle args = new Bundle();
		Feature[] emptyFeatures = GetServiceRequest.EMPTY_FEATURES;
		// Version 6 is at least 2, so the constructor keeps the null binder and account as passed.
		// The assignments that follow then overwrite these placeholders.
		GetServiceRequest getServiceRequest = new GetServiceRequest(6, clientVersion, apiVersion, null, null, scopeArray, args, null, emptyFeatures, emptyFeatures, true, 0, false, attributionTag);
		getServiceRequest.packageName = this.context.getPackageName();
		getServiceRequest.extras = extraArgs;
		if (scopes != null) 
		{
			getServiceRequest.scopes = scopes.toArray(new Scope[0]);
		}
		if (this.requiresAccount()) 
		{
			Account account = this.getAccount();
			if (account == null) 
			{
				// A client that requires an account but returns none gets a placeholder Account,
				// so requests on this path always carry one. The accessor binder is attached only
				// when an accessor is given.
				account = new Account("<<default account>>", "com.google");
			}
			getServiceRequest.account = account;
			if (accountAccessor != null) {
				getServiceRequest.serviceBinder = accountAccessor.asBinder();
			}
		} 
		else if (this.requiresGoogleAccount()) {
			// On this path the account is whatever getAccount returns and may stay null.
			getServiceRequest.account = this.getAccount();
		}
		getServiceRequest.features = EMPTY_FEATURES;
		getServiceRequest.defaultFeatures = this.getDefaultFeatures();
		if (this.needsSecurity()) {
			getServiceRequest.needsSecurity = true;
		}
		Exception exception;
		try {
			synchronized (this.brokerLock)
			{
				if (this.serviceBroker != null) 
				{
					// The callback is tagged with the generation current at this call, so a reply
					// that arrives after disconnect2 carries an older value.
					ServiceResponseCallback caller = new ServiceResponseCallback(this, this.connectionGeneration.get());
					this.serviceBroker.getService(caller, getServiceRequest);
				} 
				else 
				{
					Log.w((String)"GmsClient", (String)"mServiceBroker is null, client disconnected");
				}
			}
			return;
		}
		catch (DeadObjectException deadObjectException) {
			// DeadObjectException extends RemoteException, so its catch has to come before the
			// RemoteException catch to be reached.
			Log.w((String)"GmsClient", (String)"IGmsServiceBroker.getService failed", (Throwable)((Object)deadObjectException));
			// 服务进程已死亡，按连接挂起处理
			this.sendErrorMessage(3);
			return;
		}
		catch (SecurityException securityException1) {
			// SecurityException is a RuntimeException, so this earlier catch rethrows it instead
			// of letting it be reported as code 8 below.
			throw securityException1;
		}
		catch (RemoteException remoteException) {
			exception = remoteException;
		}
		catch (RuntimeException runtimeException) {
			exception = runtimeException;
		}
		
		Log.w((String)"GmsClient", (String)"IGmsServiceBroker.getService failed", (Throwable)exception);
		int n = this.connectionGeneration.get();
		// Other remote or runtime failures post result code 8 with no binder and no bundle, tagged
		// with the generation read after the failure.
		this.sendResultMessage(8, null, null, n);
	}
    
    public String getLastDisconnectMessage()
    {
    	return this.lastDisconnectMessage;
    }
    
    /**
     * 通知连接就绪监听器。
     */
    public void notifyConnectedListener(ConnectedListener listener) 
    {
        listener.onReady();
    }
    
    /** 
     * 获取回退连接时使用的查找动作。
     * @return 查找动作字符串，默认为null。
     */
    public String getLookupAction()
    {
    	return null;
    }
    
    /**
     * 检查当前服务是否已连接，未连接时抛出IllegalStateException。
     */
    public final void checkConnected()
    {
        if (!isConnected())
        {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
    }
    
    public void setAttributionTag(String tag)
    {
    	this.attributionTag = tag;
    }
    
    public boolean requiresGooglePlayServices()
    {
    	return true;
    }
    
    /** 
     * 返回已连接的服务对象。
     * @return 服务对象
     * @throws DeadObjectException 如果服务对象不可用。
     */
    public final T getConnectedService() throws DeadObjectException
    {
    	synchronized (this.stateLock)
    	{
            // State 5 is checked before checkConnected, so it reports DeadObjectException rather
            // than IllegalStateException. Both checks and the read of service happen under
            // stateLock, so they see one consistent state.
            if (this.connectionState == 5)
            {
                throw new DeadObjectException();
            }
            this.checkConnected();
            Preconditions.checkNotNull((T)this.service, "Client is connected but service is null");
            return (T)this.service;
    	}
    }
    
    /** 
     * Checks whether the client is connected to the service.
     */
    public boolean isConnected()
    {
        boolean result = false;
        synchronized (this.stateLock)
        {
            result = this.connectionState == 4;
        }
        return result;
    }
    
    /** 
     * Checks whether the client is in a state where a connection attempt is in progress.
     */
    public boolean isConnecting()
    {
        boolean result = false;
        synchronized (this.stateLock)
        {
            result = this.connectionState == 2 || this.connectionState == 3;
        }
        return result;
    }
    
    /** 
     * 发送连接挂起消息。
     * @param errorCode 挂起原因。
     */
    public void sendErrorMessage(int errorCode)
    {
        // Posts what 6 with the current generation in arg1 and the cause in arg2; getRemoteService
        // passes 3 when the broker's process has died.
        this.handler.sendMessage(this.handler.obtainMessage(6, this.connectionGeneration.get(), errorCode));
    }
    
    /** 
     * 把服务绑定结果发送到处理器。
     * @param messageCode 结果码。
     * @param binder 服务的IBinder。
     * @param bundle 结果附带的数据。
     * @param connectionGeneration 对应的连接代号。
     */
    public void sendResultMessage(int messageCode, IBinder binder, Bundle bundle, int connectionGeneration)
    {
        // Posts what 1 with the caller's generation in arg1, -1 in arg2, and a PostInitCallback
        // holding the code, binder and bundle as obj.
        Message message = this.handler.obtainMessage(1, connectionGeneration, -1, (Object)new PostInitCallback(this, messageCode, binder, bundle));
        this.handler.sendMessage(message);
    }
    
    public final void sendStatusMessage(int i, Bundle bundle, int j) 
	{
        // Posts what 7 with the third argument in arg1, where setState passes the current
        // generation. The obj is a StatusCallback built with the code and a null bundle.
        Message message = this.handler.obtainMessage(7, j, -1, new StatusCallback(this, i, null));
		this.handler.sendMessage(message);
	}

    /**
     * 断开连接：使之前的连接失效、取消待处理回调并清除服务代理。
     */
    public void disconnect2()
    {
    	// 增加当前连接代数，以使之前的连接失效
        this.connectionGeneration.incrementAndGet();
        // 遍历并取消所有待处理的回调
        ArrayList arrayList = this.syncBuffer;
        // The generation was incremented first, so any callback created before this call already
        // carries a stale value. Entries are cancelled and the list is cleared while its monitor
        // is held.
        synchronized (arrayList)
        {
        	int size = this.syncBuffer.size();
        	for (int i = 0; i < size; ++i)
        	{
        		((ExtractorOutput)this.syncBuffer.get((int)i)).cancel();
        	}
        	this.syncBuffer.clear();
        }
        
        // 清除服务代理引用
        Object lock = this.brokerLock;
        // Clearing the broker under brokerLock waits for any getRemoteService call already inside
        // that lock to finish.
        synchronized (lock)
        {
            this.serviceBroker = null;
        }
        
        // 设置连接状态为断开
        this.setState(1, null);
    }
    
    public void disconnect(String message)
    {
    	// Stored before disconnect2 runs, so getLastDisconnectMessage returns it once the client
    	// is disconnected.
    	this.lastDisconnectMessage = message;
    	this.disconnect2();
    }
    
    /**
     * Stores state and service under stateLock, then does the transition's binding work. State 4
     * calls onServiceConnected, states 2 and 3 bind a new ServiceDeathListener, and state 1
     * unbinds the current one. Any other value, such as 5, is only stored. ConnectionManager calls
     * and onServiceConnected overrides run while stateLock is held.
     */
    public final void setState(int state, IInterface service) 
    {
        boolean connectedState;
        if (state == 4) {
            connectedState = true;
        } else {
            connectedState = false;
        }
        boolean hasService;
        if (service == null) {
            hasService = false;
        } else {
            hasService = true;
        }
        // Requires service to be non-null exactly when the state is 4, checked before anything
        // changes. For example, setState(4, null) and setState(1, svc) both throw
        // IllegalArgumentException.
        Preconditions.checkArgument(connectedState == hasService);
        synchronized (this.stateLock)
        {
        this.connectionState = state;
        this.service = service;
        if (state != 1)
        {
        	if (state != 2 && state != 3) 
            {
                if (state == 4)
                {
                	Preconditions.checkNotNullRef(service);
            		this.onServiceConnected((T) service);
                }
            }
        	else
        	{
        		ServiceDeathListener lastServiceDeathListener = this.deathListener;
        		// A listener still present means the previous binding was never released. It is
        		// unbound with the old identity, and the generation is incremented so its events
        		// become stale.
        		if (lastServiceDeathListener != null && this.clientIdentity != null)
        		{
        			String lastAction = this.clientIdentity.getAction();
        			String lastPackageName = this.clientIdentity.getPackageName();
        			Log.e("GmsClient", (String)new StringBuilder(String.valueOf(lastAction).length() + 70 + String.valueOf(lastPackageName).length()).append("Calling connect() while still connected, missing disconnect() for ").append(lastAction).append(" on ").append(lastPackageName).toString());
        			String lastConnectedAction = this.clientIdentity.getAction();
        			Preconditions.checkNotNullRef(lastConnectedAction);
        			this.connectionManager.disconnect(lastConnectedAction, this.clientIdentity.getPackageName(), this.clientIdentity.getBindFlags(), lastServiceDeathListener, this.getCallingClassName(), this.clientIdentity.isLookup());
        			this.connectionGeneration.incrementAndGet();
        		}
        		// Created after any increment, so it carries the generation that the new binding's
        		// events will use.
        		ServiceDeathListener newServiceDeathListener = new ServiceDeathListener(this, this.connectionGeneration.get());
        		this.deathListener = newServiceDeathListener;
        		// connectionState already holds the new state here. Only state 3 with a non-null
        		// lookup action binds by that action in the context's own package. Every other
        		// case binds getServiceDescriptor in getServicePackage, with lookup decided by
        		// supportsDynamicLookup.
        		this.clientIdentity = this.connectionState == 3 && this.getLookupAction() != null ?
        				
        			new ClientIdentity(this.context.getPackageName(), this.getLookupAction(), true, ConnectionManager.getDefaultFlags(), false)
        				
        			: new ClientIdentity(this.getServicePackage(), this.getServiceDescriptor(), false, ConnectionManager.getDefaultFlags(), this.supportsDynamicLookup());
        		
        		// A lookup binding needs a required version of at least 17895000. For example,
        		// state 3 with a lookup action and a required version of 10000000 throws
        		// IllegalStateException here.
        		if (this.clientIdentity.isLookup() && this.getRequiredVersion() < 17895000)
        		{
            		String startServiceAction = String.valueOf(this.clientIdentity.getAction());
            		throw new IllegalStateException(startServiceAction.length() != 0 ? "Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(startServiceAction) : new String("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "));
        		}
        		ConnectionManager connectionManager = this.connectionManager;
            	String action = this.clientIdentity.getAction();
            	Preconditions.checkNotNullRef(action);
            	// 获取要绑定的服务包名
            	String packageName = this.clientIdentity.getPackageName();
            	// 获取绑定标志
            	int bindFlags = this.clientIdentity.getBindFlags();
            	// 获取调用类名
            	String classNamePrefix = this.getCallingClassName();
            	// 是否动态查找
            	boolean lookup = this.clientIdentity.isLookup();
            	// 获取执行器
            	Executor identityExecutor = this.getExecutor();
            	
            	BindingConfig bindingConfig = new BindingConfig(
            			action, packageName, bindFlags, lookup);
            	// The executor comes from getExecutor, which returns null unless overridden.
            	boolean connectResult = connectionManager.connect(bindingConfig, newServiceDeathListener, classNamePrefix, identityExecutor);
        		if (!connectResult) {
        			String actionName = this.clientIdentity.getAction();
        			String packageName1 = this.clientIdentity.getPackageName();
        			Log.w((String)"GmsClient", (String)new StringBuilder(String.valueOf(actionName).length() + 34 + String.valueOf(packageName1).length()).append("unable to connect to service: ").append(actionName).append((String)" on ").append(packageName1).toString());
        			int generation = this.connectionGeneration.get();
        			// When binding fails, the state stays 2 or 3, and only status 16 is posted,
        			// tagged with the current generation.
        			this.sendStatusMessage(16, null, generation);
        			return;
        		}
        	}
            return;
        }
        // For state 1, unbinds with the same action, package, flags and calling name used to bind.
        // It then drops the listener so a later connect does not treat it as a leftover binding.
        ServiceDeathListener serviceDeathListener = this.deathListener;
        if (serviceDeathListener != null)
        {
            ConnectionManager connectionManager = this.connectionManager;
            String action = this.clientIdentity.getAction();
            Preconditions.checkNotNullRef(action);
            String packageName = this.clientIdentity.getPackageName();
            int flags = this.clientIdentity.getBindFlags();
            String className = this.getCallingClassName();
            connectionManager.disconnect(action, packageName, flags, (ServiceDeathListener)serviceDeathListener, className, this.clientIdentity.isLookup());
            this.deathListener = null;
        }
        }
    }
    
	public void onServiceConnected(T service) 
	{
		// Runs from setState while stateLock is held, so overrides also run under that lock.
		this.connectedTime = System.currentTimeMillis();
	}
	
	// 重写以允许使用自定义默认值。
    public Feature[] getDefaultFeatures() 
	{
		return EMPTY_FEATURES;
	}
	
	public String getServicePackage()
    {
        return "com.google.android.gms";
    }
	
	public Executor getExecutor()
	{
		return null;
	}
	
	// 返回当前连接的远程服务所在的包名。
	public String getRemotePackageName() 
	{
		String string = "Failed to connect when checking package";
		// The same RuntimeException is thrown whether the client is not connected or has no
		// identity yet.
		if (!this.isConnected())
		{
			throw new RuntimeException(string);
		}
		if (this.clientIdentity != null)
		{
			return this.clientIdentity.getPackageName();
		}
		throw new RuntimeException(string);
	}
	
	public boolean supportsDynamicLookup()
    {
        // With the default getRequiredVersion, this compares the static
        // AvailabilityHelper.clientVersion against 211700000.
        return getRequiredVersion() >= 211700000;
    }
	
	public boolean requiresPlatformService() 
	{
		return false;
	}
	
	public final String getCallingClassName()
    {
        // The same name is passed to ConnectionManager both when binding and when unbinding in
        // setState, so the two calls identify the caller alike as long as tag and context are
        // unchanged.
        if (this.tag == null)
        {
            return this.context.getClass().getName();
        }
        return this.tag;
    }
	
	/**
     * 返回所需的权限范围，子类可覆盖。
     * @return Set<Scope> 权限范围
     */
	public Set<Scope> getRequiredScopes() 
	{
        return Collections.emptySet();
    }

    public boolean needsSecurity() 
    {
        return false;
    }

    public boolean requiresGoogleAccount()
    {
        return false;
    }
    
    public boolean hasConnectionInfo()
    {
        return this.connectionInfo != null;
    }

    public Account getAccount()
    {
        return null;
    }
    
    public boolean requiresAccount()
    {
        return false;
    }
    
    public final Feature[] getCurrentFeatures()
    {
    	// The volatile field is read once into a local, so the null check and the returned value
    	// use the same object.
    	ServiceRequest serviceRequest = this.connectionInfo;
    	if (serviceRequest == null)
    		return null;
    	return serviceRequest.features;
    }
    
    public ConnectionConfig getConnectionConfig()
    {
    	ServiceRequest serviceRequest = this.connectionInfo;
    	if (serviceRequest == null)
    		return null;
    	return serviceRequest.connectionConfig;
    }

    public Bundle getExtraArgs()
    {
        return new Bundle();
    }
    
    public final Context getContext()
    {
        return this.context;
    }
    
    public int getClientVersion()
	{
		return this.clientVersion;
	}
    
    public void onConnectionFailed(ConnectionResult result)
    {
    	// Records only the error code and the time; connectionState is left unchanged.
    	this.lastFailedStatus = result.getErrorCode();
    	this.lastFailedTime = System.currentTimeMillis();
    }
    
    public void onConnectionSuspended(int cause)
    {
    	this.disconnectCause = cause;
    	this.lastDisconnectTime = System.currentTimeMillis();
    }
    
    /**
     * Initiates a connection to a remote service.
     */
    public void connect()
	{
		// A nonzero code sets state 1, which unbinds any current listener, and then posts what 3
		// with a null intent. A code of 0 moves to state 2, which starts binding.
		int servicesErrorCode = this.apiAvailability.getServicesErrorCode(this.context, this.getRequiredVersion());
		if (servicesErrorCode != 0) 
		{
			this.setState(1, null);
			this.showConnectionError(new ConnectionResultHandler(), servicesErrorCode, null);
		} 
		else {
			this.startConnect(new ConnectionResultHandler());
		}
	}
	
	/**
	 * Passed to startConnect or showConnectionError. On success it requests the remote service
	 * with no account accessor and with getRequiredScopes. Otherwise it forwards the result to
	 * connectionFailedListener when one is set.
	 */
	public class ConnectionResultHandler implements ConnectionProgressCallbacks
    {
        @Override
        public final void onResult(ConnectionResult connectionResult)
        {
            if (connectionResult.isSuccess()) {
                ServiceClient.this.getRemoteService((AccountAccessor)null, ServiceClient.this.getRequiredScopes());
            }
            else if (ServiceClient.this.connectionFailedListener != null) {
                ServiceClient.this.connectionFailedListener.onConnectionFailed(connectionResult);
            }
        }
    }
	
	/**
	 * 发送连接失败消息。
	 */
	public void showConnectionError(ConnectionProgressCallbacks listener, int errorCode, PendingIntent connectionErrorIntent)
	{
		Preconditions.checkNotNull((ConnectionProgressCallbacks)listener, (Object)"Connection progress callbacks cannot be null.");
		this.connectionCallbacks = listener;
		// The listener is stored before posting what 3, with the generation in arg1, the error
		// code in arg2 and the intent as obj.
		Message message = this.handler.obtainMessage(3, this.connectionGeneration.get(), errorCode, (Object)connectionErrorIntent);
		this.handler.sendMessage(message);
	}
	
	public void startConnect(ConnectionProgressCallbacks listener) 
	{
		Preconditions.checkNotNull((ConnectionProgressCallbacks)listener, (Object)"Connection progress callbacks cannot be null.");
		this.connectionCallbacks = listener;
		// The change to state 2 is what starts binding, through the state 2 branch of setState.
		this.setState(2, null);
	}
	
	/**
	 * 连接进度回调接口，定义了处理连接结果的方法。
	 */
    public interface ConnectionProgressCallbacks
    {
        public void onResult(ConnectionResult result);
    }
}
