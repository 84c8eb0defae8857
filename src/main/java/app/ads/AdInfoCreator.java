package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link PackageRequest} objects.
 */
public final class AdInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int len = ParcelReader.readObjectHeader(in);
    Bundle appSettings = null;
    VersionInfo info = null;
    ApplicationInfo appInfo = null;
    String appId = null;
    ArrayList<String> capabilities = null;
    PackageInfo packageInfo = null;
    String category = null;
    String pkg = null;
    AdConfigParcel adConfig = null;
    String version = null;

    while (in.dataPosition() < len) {
      int header = ParcelReader.readHeader(in);
      switch (ParcelReader.getType(header)) {
        case 1:
          appSettings = ParcelReader.readBundle(in, header);
          break;
        case 2:
          info = ParcelReader.createParcelable(in, header, VersionInfo.CREATOR);
          break;
        case 3:
          appInfo = ParcelReader.createParcelable(in, header, ApplicationInfo.CREATOR);
          break;
        case 4:
          appId = ParcelReader.readString(in, header);
          break;
        case 5:
          capabilities = ParcelReader.createStringArrayList(in, header);
          break;
        case 6:
          packageInfo = ParcelReader.createParcelable(in, header, PackageInfo.CREATOR);
          break;
        case 7:
          category = ParcelReader.readString(in, header);
          break;
        case 9:
          pkg = ParcelReader.readString(in, header);
          break;
        case 10:
          adConfig = ParcelReader.createParcelable(in, header, AdConfigParcel.CREATOR);
          break;
        case 11:
          version = ParcelReader.readString(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
          break;
      }
    }
    ParcelReader.ensureAtEnd(in, len);
    return new PackageRequest(appSettings, info, appInfo, appId, capabilities, packageInfo, category, pkg, adConfig,
        version);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PackageRequest[size];
  }
}
