/*
 * Lists the two consent categories, each with its string name; ALL_TYPES holds both in declaration
 * order.
 */
package app.analytics2;

public enum ConsentType
{
    AD_STORAGE("ad_storage"), ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ALL_TYPES = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String typeName;

    ConsentType(String s)
    {
        typeName = s;
    }
}
