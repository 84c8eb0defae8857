/*
 * Keeps three flag lists and turns them into value lists or saved preferences. getLocalValues
 * reads the flags added with addRemoteFlag from AdServiceRegistry, keeps the non-empty strings and
 * appends ExperimentFlags.getLocalNames(). getAllValues builds on that list, adding extraFlags
 * values and ExperimentFlags.getRemoteNames(). saveFlags writes the flags added with addLocalFlag
 * into a SharedPreferences editor.
 */
package app.ads;

import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.client.AdServiceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class FlagRegistry {
  public final Collection<Flag> localFlags;
  
  public final Collection<Flag> remoteFlags;
  
  public final Collection<Flag> extraFlags;
  
  public FlagRegistry() {
    this.localFlags = new ArrayList<>();
    this.remoteFlags = new ArrayList<>();
    this.extraFlags = new ArrayList<>();
  }
  
  public final void addLocalFlag(Flag paramFlag) { this.localFlags.add(paramFlag); }
  
  public final List<Object> getLocalValues() {
    ArrayList<Object> arrayList = new ArrayList();
    Iterator<Flag> iterator = this.remoteFlags.iterator();
    while (iterator.hasNext()) {
      // Each registry value is cast to String, so a flag holding any other type would fail here;
      // null or empty strings are skipped.
      String str = (String)AdServiceRegistry.getInstance().get(iterator.next());
      if (!TextUtils.isEmpty(str))
        arrayList.add(str); 
    } 
    arrayList.addAll(ExperimentFlags.getLocalNames());
    return arrayList;
  }
  
  public final void addRemoteFlag(Flag paramFlag) { this.remoteFlags.add(paramFlag); }
  
  /**
   * Only local flags whose getType() is 1 are parsed from the JSON and saved. After that, the
   * whole JSON is stored under flag_configuration. The editor is never committed here, so the
   * caller has to apply it.
   */
  public final void saveFlags(SharedPreferences.Editor paramEditor, int paramInt, JSONObject paramJSONObject) {
    for (Flag flag : this.localFlags) {
      if (flag.getType() == 1)
        flag.save(paramEditor, flag.parse(paramJSONObject)); 
    } 
    if (paramJSONObject != null) {
      paramEditor.putString("flag_configuration", paramJSONObject.toString());
      return;
    } 
    AdLog.info("Flag Json is null.");
  }
  
  public final List<Object> getAllValues() {
    List<Object> localValues = getLocalValues();
    Iterator<Flag> iterator = this.extraFlags.iterator();
    while (iterator.hasNext()) {
      String str = (String)AdServiceRegistry.getInstance().get(iterator.next());
      if (!TextUtils.isEmpty(str))
        localValues.add(str); 
    } 
    localValues.addAll(ExperimentFlags.getRemoteNames());
    return localValues;
  }
}
