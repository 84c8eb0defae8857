/*
 * Script object whose properties live in a HashMap from names to ScriptValues. Reading a missing
 * name gives ScriptValue.UNDEFINED, and setting a property to null removes it, so the map never
 * stores null values. As a primitive it is always true, NaN and "[object Object]". Equality and
 * hash codes follow the property maps.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** JS Object implemented internally as a String-ScriptValue Map. */
public class JsObject implements ScriptValue, ScriptObject {
  public final Map<String, ScriptValue> properties = new HashMap<>();

  @Override
  public final boolean hasProperty(String key) {
    return this.properties.containsKey(key);
  }

  @Override
  public final Iterator newIterator() {
    return ScriptUtils.keyIterator(this.properties);
  }

  @Override
  public final ScriptValue getProperty(String name) {
    // containsKey is checked before get because a missing key must give UNDEFINED rather than
    // null.
    if (this.properties.containsKey(name)) {
      return this.properties.get(name);
    }
    return ScriptValue.UNDEFINED;
  }

  public final List<String> getKeys() {
    return new ArrayList<>(this.properties.keySet());
  }

  @Override
  public ScriptValue evaluate(
      String methodName, Scope2 context, List args) {
    // toString is answered here directly; any other method name is passed to
    // ScriptUtils.invokeMethod with this object as the receiver.
    if ("toString".equals(methodName)) {
      return new ScriptString(this.toString());
    }
    return ScriptUtils.invokeMethod(this, new ScriptString(methodName), context, args);
  }

  @Override
  public final Boolean asBoolean() {
    return true;
  }

  /**
   * Shallow for nested objects: values that are ScriptObjects are shared by reference with the
   * original, while every other value is copied through its own copy method.
   */
  @Override
  public final ScriptValue copy() {
    JsObject result = new JsObject();
    for (Map.Entry<String, ScriptValue> o : this.properties.entrySet()) {
      if (o.getValue() instanceof ScriptObject) {
        result.properties.put(o.getKey(), o.getValue());
      } else {
        result.properties.put(o.getKey(), o.getValue().copy());
      }
    }
    return result;
  }

  @Override
  public final String asString() {
    return "[object Object]";
  }

  @Override
  public final void setProperty(String key, ScriptValue value) {
    if (value == null) {
      this.properties.remove(key);
    } else {
      this.properties.put(key, value);
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only JsObjects compare equal, and two of them are equal when their property maps hold equal
    // entries; hashCode uses the same map, so the two stay consistent.
    if (!(o instanceof JsObject)) {
      return false;
    }

    final JsObject jsObject = (JsObject) o;
    return this.properties.equals(jsObject.properties);
  }

  @Override
  public final int hashCode() {
    return this.properties.hashCode();
  }

  @Override
  public final Double asNumber() {
    return Double.NaN;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder("{");
    if (!this.properties.isEmpty()) {
      for (String key : this.properties.keySet()) {
        result.append(String.format("", key, this.properties.get(key)));
      }
      int lastIndexOfComma = result.lastIndexOf(",");
      result.deleteCharAt(lastIndexOfComma);
    }
    result.append("}");
    return result.toString();
  }
}
