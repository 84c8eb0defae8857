/*
 * Holds the parameters of a service request as a Parcelable, and hands serialization to
 * GetServiceRequestCreator. The constructor swaps null arrays for shared zero-length arrays and a
 * null extras for a new Bundle. For request versions below 2 it derives the account from the
 * binder instead of keeping the binder. Callers such as ServiceClient then overwrite the public
 * fields directly after construction.
 */
package app.common;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;

import com.google.android.gms.common.api.Scope;

import zenririx.Feature;

public class GetServiceRequest extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<GetServiceRequest> CREATOR;
	public static final Scope[] EMPTY_SCOPES;
	public static final Feature[] EMPTY_FEATURES;

    public final int version;
    public final int clientVersion;
    public int apiVersion;
    public String packageName;
    public Account account;
    
    /**
     * 服务端IBinder
     */
    public IBinder serviceBinder;

    public Scope[] scopes;
    public Bundle extras;
    public Feature[] features;
    public Feature[] defaultFeatures;
    public boolean useCurrentApi;
    public int connectionMode;
    public boolean needsSecurity;
    public String attributionTag;
    
	/**
     * 
     * @param version 请求版本
     * @param clientVersion 客户端版本
     * @param apiVersion 
     * @param packageName 包名
     * @param serverBinder 服务端binder
     * @param scopes 连接所需的权限范围
     * @param extras 一个Bundle对象，可以用来传递一些客户端的信息到服务端
     * @param account 客户端账户
     * @param features 当前已支持的特征
     * @param defaultFeatures 默认支持的特征
     * @param useCurrentApi 
     * @param connectionMode 
     * @param needSecurity 
     * @param attributionTag 
     */
	public GetServiceRequest(int version, int clientVersion, int apiVersion, String packageName, IBinder serverBinder, Scope[] scopes,
							Bundle extras, Account account, Feature[] features, Feature[] defaultFeatures, boolean useCurrentApi,
							int connectionMode, boolean needSecurity, String attributionTag)
	{
		// Null arrays become the shared zero-length arrays from the static block. That block has
		// already run, because class initialization completes before any instance is created.
		scopes = scopes == null ? EMPTY_SCOPES : scopes;
		extras = extras == null ? new Bundle() : extras;
		features = features == null ? EMPTY_FEATURES : features;
		defaultFeatures = defaultFeatures == null ? EMPTY_FEATURES : defaultFeatures;
		this.version = version;
		this.clientVersion = clientVersion;
		this.apiVersion = apiVersion;
		// An argument equal to the literal is stored as the interned literal itself; any other
		// name, null included, is stored as given.
		if ("com.google.android.gms".equals(packageName))
		{
			this.packageName = "com.google.android.gms";
		}
		else
		{
			this.packageName = packageName;
		}
		
		// Below version 2 the binder is used only to read an account through AccountAccessor, and
		// the account argument is ignored. serviceBinder stays null, and a null binder gives a
		// null account.
		if (version < 2)
		{
			// 旧版本请求：账户从binder对应的AccountAccessor中读取
			this.account = serverBinder != null ? AccountAccessorUtil.getAccount(AccountAccessor.AccountAccessorStub.asInterface(serverBinder)) : null;
		}
		else
		{
			this.serviceBinder = serverBinder;
			this.account = account;
		}
		this.scopes = scopes;
		this.extras = extras;
		this.features = features;
		this.defaultFeatures = defaultFeatures;
		this.useCurrentApi = useCurrentApi;
		this.connectionMode = connectionMode;
		this.needsSecurity = needSecurity;
		this.attributionTag = attributionTag;
	}
	
	public final String getAttributionTag()
	{
		return this.attributionTag;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags)
    {
        // The parcel layout is defined entirely by GetServiceRequestCreator.write, which must stay
        // in step with whatever reads it back.
        GetServiceRequestCreator.write(this, parcel, flags);
    }
	
	static 
	{
        CREATOR = new GetServiceRequestCreator();
        EMPTY_SCOPES = new Scope[0];
        EMPTY_FEATURES = new Feature[0];
    }
}
