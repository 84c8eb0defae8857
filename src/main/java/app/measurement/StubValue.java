/*
 * A FieldInfo whose three methods each throw NullPointerException through throw null.
 */
package app.measurement;

import app.ads.ProtoMessage3;


public final class StubValue implements FieldInfo {
    @Override
    public final boolean hasFormatFlag() {
        throw null;
    }

    @Override
    public final int getFormatVersion() {
        throw null;
    }

    @Override
    public final ProtoMessage3 getSchema() {
        throw null;
    }
}
