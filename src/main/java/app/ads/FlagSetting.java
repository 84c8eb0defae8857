package app.ads;

import android.content.SharedPreferences;

import org.json.JSONObject;

/** A flag with a typed value. */
public final class FlagSetting extends Flag {

  /**
   * Passes name, value and type code to Flag unchanged; flag() always uses type 1.
   */
  public FlagSetting(String name, Object value, int type) {
    super(type, name, value, null);
  }

  /** Creates a boolean flag; the stored value is always {@code Boolean.TRUE}, whatever {@code value} is. */
  public static Flag flag(String name, boolean value) {
    return new FlagSetting(name, Boolean.TRUE, 1);
  }

  @Override
  public void save(SharedPreferences.Editor editor, Object value) {
    editor.putBoolean(getKey(), (Boolean) value);
  }

  @Override
  public Object parse(JSONObject json) {
    return json.optBoolean(getKey(), (Boolean) getDefaultValue());
  }

  @Override
  public Object read(SharedPreferences prefs) {
    return prefs.getBoolean(getKey(), (Boolean) getDefaultValue());
  }
}
