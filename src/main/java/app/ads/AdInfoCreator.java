/*
 * Rebuilds a PackageRequest from a safe-parcel encoded Parcel. The object header gives the end
 * offset, and the loop then reads one field header at a time. It dispatches on the field id and
 * stores each value in a local variable until the data position reaches that end. Any field that
 * is absent stays null. Ids with no case, including 8, are skipped, so newer senders with extra
 * fields can still be read. Both the parcel creator contract and the array factory produce
 * PackageRequest instances.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link PackageRequest} objects.
 */
public final class AdInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    // The returned value is an end position rather than a size, since the loop compares it against
    // dataPosition().
    int len = SafeParcelReader.readObjectHeader(in);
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

    // If the same field id appears twice, the later value overwrites the earlier one.
    while (in.dataPosition() < len) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          appSettings = SafeParcelReader.readBundle(in, header);
          break;
        case 2:
          info = SafeParcelReader.createParcelable(in, header, VersionInfo.CREATOR);
          break;
        case 3:
          appInfo = SafeParcelReader.createParcelable(in, header, ApplicationInfo.CREATOR);
          break;
        case 4:
          appId = SafeParcelReader.readString(in, header);
          break;
        case 5:
          capabilities = SafeParcelReader.createStringArrayList(in, header);
          break;
        case 6:
          packageInfo = SafeParcelReader.createParcelable(in, header, PackageInfo.CREATOR);
          break;
        case 7:
          category = SafeParcelReader.readString(in, header);
          break;
        case 9:
          pkg = SafeParcelReader.readString(in, header);
          break;
        case 10:
          adConfig = SafeParcelReader.createParcelable(in, header, AdConfigParcel.CREATOR);
          break;
        case 11:
          version = SafeParcelReader.readString(in, header);
          break;
        default:
          // Skipping by the header's length keeps the parcel position aligned for the next header.
          SafeParcelReader.skipField(in, header);
          break;
      }
    }
    // This confirms the reads stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(in, len);
    return new PackageRequest(appSettings, info, appInfo, appId, capabilities, packageInfo, category, pkg, adConfig,
        version);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PackageRequest[size];
  }
}
