/*
 * Describes a message layout: its schema, a format version and one format flag.
 */
package app.measurement;

import app.ads.ProtoMessage3;


public interface FieldInfo {
    boolean hasFormatFlag();

    ProtoMessage3 getSchema();

    int getFormatVersion();
}
