/*
 * Rebuilds a ConnectionConfig from a SafeParcel-encoded Parcel. It reads the object header, then
 * reads field headers until the parcel position reaches the end offset that header gave. Field ids
 * 1 to 6 map to the six constructor arguments, and unknown ids are skipped. Absent fields keep
 * their defaults of null, false or 0.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

/** 
 * 从 {@link Parcel} 读取 {@link ConnectionConfig} 的 Creator。
 */
public final class ParcelableResultCreator implements Parcelable.Creator
{
    /** 从 {@link Parcel} 构造 {@link ConnectionConfig}。
     * @param in 待读取的 {@link Parcel} 
     * @return 构造结果的 {@link ConnectionConfig}
     */
    @Override
    public final Object createFromParcel(final Parcel in) 
    {
        FeatureSettings featureSettings = null;
		boolean allowUnownedKeyEvents = false;
		boolean allowBluetoothA2dp = false;
		int[] connectionMode = null;
		int sessionToken = 0;
		int[] bufferSize = null;
		// The returned value is used as the end position of this object and bounds the loop below.
		final int header = SafeParcelReader.readObjectHeader(in);
		while (in.dataPosition() < header) 
		{
			final int fieldHeader = SafeParcelReader.readHeader(in);
			// If an id repeats, the later value overwrites the earlier one.
			switch (SafeParcelReader.getFieldId(fieldHeader)) 
			{
				case 1: {
					featureSettings = (FeatureSettings)SafeParcelReader.createParcelable(in, fieldHeader, FeatureSettings.CREATOR);
					break;
				}
				case 2: {
					allowUnownedKeyEvents = SafeParcelReader.readBoolean(in, fieldHeader);
					break;
				}
				case 3: {
					allowBluetoothA2dp = SafeParcelReader.readBoolean(in, fieldHeader);
					break;
				}
				case 4: {
					connectionMode = SafeParcelReader.createIntArray(in, fieldHeader);
					break;
				}
				case 5: {
					sessionToken = SafeParcelReader.readInt(in, fieldHeader);
					break;
				}
				case 6: {
					bufferSize = SafeParcelReader.createIntArray(in, fieldHeader);
					break;
				}
				default: {
					// Skipping unknown ids lets a parcel with extra fields still be read.
					SafeParcelReader.skipField(in, fieldHeader);
					break;
				}
			}
		}
		SafeParcelReader.ensureAtEnd(in, header);
		return new ConnectionConfig(featureSettings, allowUnownedKeyEvents, allowBluetoothA2dp, connectionMode, sessionToken, bufferSize);
    }
    
    /** 
     * 返回<var>size</var> 大小的新数组 .
     * @param size 待创建数组的大小
     * @return 长度为<var>size</var> 的 {@link ConnectionConfig} 数组
     */
    @Override
    public final Object[] newArray(final int size)
    {
    	return new ConnectionConfig[size];
    }
}
