/*
 * Static helpers: a deep copy through Java serialization, a string-resource lookup for the app id,
 * and a lookup that maps a key to the entry at the same index in a parallel array.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;
import app.common.Preconditions;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class ObjectUtils
{

    // Copies the object through serialization; returns null when an I/O or class error occurs
    public static Object deepCopy(Object obj)
    {
        // A non-serializable object graph raises NotSerializableException, which is an
        // IOException, so it also yields null.
        if(obj == null)
            return null;
        ObjectOutputStream objectoutputstream;
        ObjectInputStream objectinputstream;
        objectoutputstream = null;
        objectinputstream = null;
        try{
            try{
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                objectoutputstream = new ObjectOutputStream(bytearrayoutputstream);
                objectoutputstream.writeObject(obj);
                objectoutputstream.flush();
                objectinputstream = new ObjectInputStream(new ByteArrayInputStream(bytearrayoutputstream.toByteArray()));
                obj = objectinputstream.readObject();
            }
            catch(Throwable throwable)
            {
                // The streams are closed before the rethrow, so IOException and
                // ClassNotFoundException still reach the outer handlers.
                if(objectoutputstream != null)
                    objectoutputstream.close();
                if(objectinputstream != null)
                    objectinputstream.close();
                throw throwable;
            }
            objectoutputstream.close();
            objectinputstream.close();
            return obj;

        }
        catch(IOException ioobjectools)
        {
            return null;
        }
        catch (ClassNotFoundException classobjectools)
        {
            return null;
        }
    }


     public static String getGoogleAppId(Context context, String defaultPackageName, String userPackageName)
    {
        Preconditions.checkNotNullRef(context);
        // Looks the resource up in userPackageName when that is non-empty, otherwise in the
        // package from ResourceNames.getResourcePackageName2.
        return ResourceNames.getStringResource("google_app_id", context.getResources(), TextUtils.isEmpty(userPackageName) ? ResourceNames.getResourcePackageName2(context) : userPackageName);
    }

    /**
     * Returns as1[j] for the first j where as[j] equals s, and a null s matches a null entry.
     * Example: s "b", as {"a","b"} and as1 {"1","2"} give "2". Only the first min(length) pairs
     * are searched, and no match gives null.
     */
    public static String getMatchingValue(String s, String as[], String as1[])
    {
        Preconditions.checkNotNullRef(as);
        Preconditions.checkNotNullRef(as1);
        int i = Math.min(as.length, as1.length);
        for(int j = 0; j < i; j++)
        {
            String temp = as[j];
            if((s != null || temp != null) && (s == null || !s.equals(temp)))
                continue;
            return as1[j];
        }

        return null;
    }

}
