/*
 * Pairs a FlagBackend with a mutable map of string keys to FlagEntry values. recordValue reports a
 * value to the backend against an earlier entry and then stores a fresh entry, while putEntry
 * stores an entry directly.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class DeprecatedFlagStore {
  public final FlagBackend backend;
  
  public final Map entries;
  
  public DeprecatedFlagStore(FlagBackend paramFlagBackend) {
    this.backend = paramFlagBackend;
    this.entries = new HashMap();
  }
  
  public final FlagBackend getBackend() { return this.backend; }
  
  /**
   * The earlier entry is looked up under the second key, but the new entry is stored under the
   * first key, replacing any entry already there. The backend is called only when that lookup
   * finds an entry.
   */
  public final void recordValue(String paramString1, String paramString2, long paramLong) {
    FlagBackend flagBackend = this.backend;
    FlagEntry flagEntry = (FlagEntry)this.entries.get(paramString2);
    String[] arrayOfString = new String[1];
    arrayOfString[0] = paramString1;
    if (flagEntry != null)
      flagBackend.record(flagEntry, paramLong, arrayOfString); 
    this.entries.put(paramString1, new FlagEntry(paramLong, null, null));
  }
  
  public final void putEntry(String paramString, FlagEntry paramFlagEntry) { this.entries.put(paramString, paramFlagEntry); }
}
