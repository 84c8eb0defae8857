/*
 * Holds one immutable event record. The constructor requires a non-empty originName and
 * packageName and a non-null value, while origin is stored unchecked and may be null.
 */
package app.analytics2;

import app.common.Preconditions;

public final class EventEntry
{
    public final String origin;
    public final String originName;
    public final String packageName;
    public final long timestamp;
    public final Object value;

    public EventEntry(String s, String s1, String s2, long l, Object obj)
    {
        Preconditions.checkNonEmptyString(s);
        Preconditions.checkNonEmptyString(s2);
        Preconditions.checkNotNullRef(obj);
        originName = s;
        origin = s1;
        //package name (not empty)
        packageName = s2;
        //timestamp
        timestamp = l;
        //value (not null)
        value = obj;
    }
}
