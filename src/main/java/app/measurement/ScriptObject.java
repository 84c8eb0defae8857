package app.measurement;

/** A script value with named properties. */
public interface ScriptObject {
    boolean hasProperty(String name);

    /** The property, or undefined when there is none. */
    ScriptValue getProperty(String name);

    /** Sets the property; null removes it. */
    void setProperty(String name, ScriptValue value);
}
