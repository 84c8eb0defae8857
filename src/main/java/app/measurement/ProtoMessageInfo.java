/*
 * Holds a message schema, an info string and an object array, and decodes a flags int from the
 * leading chars of the info string once, at construction. hasFormatFlag reads bit 1 of that int,
 * and getFormatVersion reads bit 0.
 */
package app.measurement;

import app.ads.ProtoMessage3;


public final class ProtoMessageInfo implements FieldInfo {
    public final ProtoMessage3 schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(ProtoMessage3 schema, String str, Object[] objArr) {
        this.schema = schema;
        this.info = str;
        this.objects = objArr;
        // The flags are packed into the leading chars, 13 bits per char at or above 0xD800
        char charAt = str.charAt(0);
        // A first char below 0xD800 is the whole value; for example 'A' gives flags 65, which has
        // bit 0 set and bit 1 clear, so version 1 and no format flag.
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // An empty info string has already thrown StringIndexOutOfBoundsException at the first
        // charAt; here the first char contributes its low 13 bits at offset 0.
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = str.charAt(i2);
            if (charAt2 >= '\ud800') {
                // Each further char at or above 0xD800 adds 13 bits at the next offset; the first
                // char below it ends the run and is shifted in whole.
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            } else {
                this.flags = i | (charAt2 << i3);
                return;
            }
        }
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override // app.measurement.FieldInfo
    public final boolean hasFormatFlag() {
        return (this.flags & 2) == 2;
    }

    public final String getInfo() {
        return this.info;
    }

    @Override // app.measurement.FieldInfo
    public final ProtoMessage3 getSchema() {
        return this.schema;
    }

    @Override // app.measurement.FieldInfo
    public final int getFormatVersion() {
        // Bit 0 set means version 1; any flags value with bit 0 clear, including 0, reports
        // version 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }
}
