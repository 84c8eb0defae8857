/*
 * Formats and writes log messages at Android log levels through nine LogOutput channels, each
 * built with this logger and a fixed level. log writes a message to the platform log when the
 * tag's level is loggable. For warning levels and above it also queues an ErrorLogRunnable on the
 * module's executor. formatMessage joins a prefix with up to three values, and formatValue renders
 * each value either in full or in a redacted form. The tag is resolved once and cached under the
 * object's lock.
 */
package app.analytics2;

import android.text.TextUtils;
import android.util.Log;
import app.common.Preconditions;

public final class AnalyticsLogger extends DeferredInitializer
{
    public final LogOutput debugErrorLogger;
    public final LogOutput debugLogger;
    public final LogOutput debugWarnLogger;
    public final LogOutput errorLogger;
    public final LogOutput infoLogger;
    public char prefixChar;
    public final LogOutput redactedErrorLogger;
    public final LogOutput redactedWarnLogger;
    public String tag;
    public long timeoutMs;
    public final LogOutput verboseLogger;
    public final LogOutput warnLogger;

    public AnalyticsLogger(MeasurementManager2 measurementmanager2)
    {
        super(measurementmanager2);
        prefixChar = '\0';
        timeoutMs = -1L;
        // Levels 6 to 2 are Android's ERROR, WARN, INFO, DEBUG and VERBOSE. The three outputs for
        // error, and the three for warn, differ only in their two boolean arguments.
        errorLogger = new LogOutput(this, 6, false, false);
        redactedErrorLogger = new LogOutput(this, 6, true, false);
        debugErrorLogger = new LogOutput(this, 6, false, true);
        warnLogger = new LogOutput(this, 5, false, false);
        redactedWarnLogger = new LogOutput(this, 5, true, false);
        debugWarnLogger = new LogOutput(this, 5, false, true);
        infoLogger = new LogOutput(this, 4, false, false);
        debugLogger = new LogOutput(this, 3, false, false);
        verboseLogger = new LogOutput(this, 2, false, false);
    }

    /**
     * Renders one value for a message, and flag selects the redacted form. Null becomes the empty
     * string, which formatMessage then drops.
     */
    public static String formatValue(boolean flag, Object obj)
    {
        if(obj == null)
            return "";
        Object obj1 = obj;
        // Widens Integer to Long so both types take the numeric branch below.
        if((obj instanceof Integer))
            obj1 = new Long((long)((Integer)obj).intValue());
        if((obj1 instanceof Long))
        {
            if(!flag)
                return obj1.toString();
            long l = ((Long)obj1).longValue();
            // Redaction keeps values under 100 in magnitude, so 42 or -7 print unchanged.
            if(Math.abs(l) < 100L)
                return obj1.toString();
            String s;
            if(obj1.toString().charAt(0) == '-')
                s = "-";
            else
                s = "";
            obj1 = String.valueOf(Math.abs(l));
            // Replaces the number with the range of values that have the same digit count. 12345
            // has 5 digits, which gives 10^4 and 10^5 - 1, so "10000...99999", and -250 gives
            // "-100...-999". The capacity argument only presizes the builder.
            return (new StringBuilder(43 + s.length() + String.valueOf(s).length() + String.valueOf(obj1).length())).append(s).append(Math.round(Math.pow(10D, String.valueOf(obj1).length() - 1))).append("...").append(s).append(Math.round(Math.pow(10D, String.valueOf(obj1).length()) - 1.0D)).toString();
        }
        if((obj1 instanceof Boolean))
            return obj1.toString();

        if((obj1 instanceof Throwable))
        {
            Object obj2 = (Throwable)obj1;
            StringBuilder stringbuilder;
            // The redacted form keeps only the class name and drops the message that toString
            // adds.
            if(flag)
                obj1 = ((Throwable) (obj2)).getClass().getName();
            else
                obj1 = ((Throwable) (obj2)).toString();
            stringbuilder = new StringBuilder(((String) (obj1)));
            // Package taken from MeasurementManager2's canonical name. The first stack frame whose
            // class is in that same package is appended.
            obj1 = getPackageName(MeasurementManager2.class.getCanonicalName());
            obj2 = ((Throwable) (obj2)).getStackTrace();
            int i = ((StackTraceElement[]) (obj2)).length;
            int j = 0;
            do
            {
                if(j >= i)
                    break;
                Object obj3 = ((StackTraceElement[]) (obj2))[j];
                // Native frames and frames with no class name are skipped. At most one matching
                // frame is appended, and none when no frame matches.
                if(!((StackTraceElement) (obj3)).isNativeMethod())
                {
                    obj3 = ((StackTraceElement) (obj3)).getClassName();
                    if(obj3 != null)
                    {
                        obj3 = getPackageName(((String) (obj3)));
                        if(((String) (obj3)).equals(obj1))
                        {
                            stringbuilder.append(": ").append(((StackTraceElement[]) (obj2))[j]);
                            break;
                        }
                    }
                }
                j++;
            } while(true);

            return stringbuilder.toString();
        }

        // StringHolder values from wrapSensitive return their stored string even when flag is set.
        if ((obj instanceof StringHolder)) {
            obj1 =  StringHolder.getValue((StringHolder)obj1);
            return ((String) (obj1));
        }
        obj1 = obj;
        // Any other type is redacted to a bare "-".
        if(flag)
            return "-";
        else
            return obj1.toString();
    }

    /**
     * Returns everything before the last dot, so "a.b.C" gives "a.b". A name with no dot is
     * returned whole, and null or empty gives "".
     */
    public static String getPackageName(String s)
    {
        if(TextUtils.isEmpty(s))
            return "";
        int i = s.lastIndexOf('.');
        if(i == -1)
            return s;
        else
            return s.substring(0, i);
    }

    public static long getTimeoutMs(AnalyticsLogger analyticslogger)
    {
        return analyticslogger.timeoutMs;
    }

    public static char getPrefixChar(AnalyticsLogger analyticslogger)
    {
        return analyticslogger.prefixChar;
    }

    public static void setTimeoutMs(AnalyticsLogger analyticslogger, long l)
    {
        // the timeout is set to the given value in ms
        analyticslogger.timeoutMs = l;
    }

    public static void setPrefixChar(AnalyticsLogger analyticslogger, char c)
    {
        analyticslogger.prefixChar = c;
    }

    /**
     * Example: prefix "Event" with values 5, null and "x", and flag false, gives "Event: 5, x",
     * because the null formats to "" and is skipped. With an empty prefix, the first value gets no
     * separator.
     */
    public static String formatMessage(boolean flag, String s, Object obj, Object obj1, Object obj2)
    {
        if(s == null)
            s = "";
        obj = formatValue(flag, obj);
        obj1 = formatValue(flag, obj1);
        obj2 = formatValue(flag, obj2);
        StringBuilder stringbuilder = new StringBuilder();
        if(!TextUtils.isEmpty(((CharSequence) (s))))
        {
            stringbuilder.append(((String) (s)));
            s = ": ";
        } else
        {
            s = "";
        }
        if(!TextUtils.isEmpty(((CharSequence) (obj))))
        {
            stringbuilder.append(s).append(((String) (obj)));
            s = ", ";
        }
        if(!TextUtils.isEmpty(((CharSequence) (obj1))))
        {
            stringbuilder.append(s).append(((String) (obj1)));
            s = ", ";
        }
        if(!TextUtils.isEmpty(((CharSequence) (obj2))))
            stringbuilder.append(s).append(((String) (obj2)));
        return stringbuilder.toString();
    }

    /**
     * Marks a string so formatValue prints it unchanged even when redacting. Null stays null and
     * is dropped from messages.
     */
    public static Object wrapSensitive(String s)
    {
        if(s == null)
            return null;
        else
            return new StringHolder(s);
    }

    public final LogOutput getDebugErrorLogger()
    {
        return debugErrorLogger;
    }

    public final LogOutput getDebugLogger()
    {
        return debugLogger;
    }

    public final LogOutput getDebugWarnLogger()
    {
        return debugWarnLogger;
    }

    public final LogOutput getErrorLogger()
    {
        return errorLogger;
    }

    public final LogOutput getInfoLogger()
    {
        return infoLogger;
    }

    public final LogOutput getRedactedErrorLogger()
    {
        return redactedErrorLogger;
    }

    public final LogOutput getRedactedWarnLogger()
    {
        return redactedWarnLogger;
    }

    /**
     * Uses the module's instance id if it is non-null, otherwise the settings origin, and later
     * calls return the cached value. checkNotNullRef fails if both sources give null.
     */
    public final String getTag()
    {
        String s;
        synchronized (this)
        {
            if(tag == null)
                tag = module.getFirebaseInstanceId() != null ? module.getFirebaseInstanceId() : module.getSettings().getOrigin();
            s = tag;
            Preconditions.checkNotNullRef(s);
        }
        return s;
    }

    public final LogOutput getVerboseLogger()
    {
        return verboseLogger;
    }

    public final LogOutput getWarnLogger()
    {
        return warnLogger;
    }

    @Override
    public final boolean canInitialize()
    {
        return false;
    }

    /**
     * i is the Android log level, flag skips the platform log, and flag1 skips queuing. The
     * platform copy is always formatted unredacted.
     */
    public final void log(int i, boolean flag, boolean flag1, String s, Object obj, Object obj1, Object obj2) {
        if (!flag && Log.isLoggable(getTag(), i)) {
            String s1 = formatMessage(false, s, obj, obj1, obj2);
            Log.println(i, getTag(), s1);
        }
        // Only level 5 and above is queued, and the message string must be non-null.
        if (!flag1 && i >= 5) {
            Preconditions.checkNotNullRef(s);
            TaskExecutor scheduler = module.getExecutorInternal();
            // When the executor is absent or not initialized, nothing is queued and an error line
            // about it goes to the platform log instead.
            if (scheduler == null) {
                Log.println(6, getTag(), "Scheduler not set. Not logging error/warn");
            } else if (!scheduler.isInitialized()) {
                Log.println(6, getTag(), "Scheduler not initialized. Not logging error/warn");
            } else {
                int j;
                // Levels above 8 are clamped to 8. The raw objects go to ErrorLogRunnable
                // unformatted.
                if (i >= 9)
                    j = 8;
                else
                    j = i;

                scheduler.execute(new ErrorLogRunnable(this, j, s, obj, obj1, obj2));
            }

            return;
        }
    }
}
