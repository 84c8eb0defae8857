package app.measurement;

public interface FieldInfo {
    boolean hasFormatFlag();

    MessageSchema getSchema();

    int getFormatVersion();
}
