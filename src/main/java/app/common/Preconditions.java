package app.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.util.MainThreadUtils;

import java.util.Objects;

/**
 * <p>Simple static methods for validating that the parameters to a method call satisfy some
 * common criteria.
 */
public final class Preconditions
{

	/**
     * Ensures that an object reference passed as a
     * parameter to the calling method is not null.
     *
     * @throws NullPointerException if {@code ref} is null
     */
    public static <T> T checkNotNull(final T ref, final Object error)
    {
        // The message goes through String.valueOf, so a null message becomes "null".
        if (ref == null) throw new NullPointerException(String.valueOf(error));
        return ref;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     *
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(final boolean expression)
    {
    	// Throws without a message.
    	if (!expression) throw new IllegalArgumentException();
    }
    
    /**
     * Ensures the truth of an expression involving the state of the calling instance
     *
     * @param expression a boolean expression
     *
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(final boolean expression)
    {
    	if (!expression) throw new IllegalStateException();
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param ref the object reference to check for nullity
     * @param <T> the type of the reference
     * @return {@code ref} if not null
     *
     * @throws NullPointerException if {@code ref} is null
     */
    public static <T> T checkNotNullRef(final T ref)
    {
    	// Unlike checkNotNull, the message is always "null reference".
    	Objects.requireNonNull(ref, "null reference");
    	return ref;
    }

    /**
     * Ensures the truth of an expression involving states of the calling instance, but not
     * involving any parameters to the calling method.
     *
     * @param expression a boolean expression to validate
     * @param errorMessage the exception message to use if the check fails; will be converted to a
     * string using {@link String#valueOf(Object)}
     *
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkStateMessage(final boolean expression, final Object errorMessage)
    {
    	if (!expression) throw new IllegalStateException(String.valueOf(errorMessage));
    }

    /**
     * Ensures that a passed in int is not Zero.
     *
     * @param value the value to check for Zero.
     * @return the value if not Zero.
     *
     * @throws IllegalArgumentException if the value is Zero.
     */
    public static int checkNonZero(final int value)
    {
        // Only zero is rejected; negative values pass.
        if (value == 0) throw new IllegalArgumentException("Given Integer is zero");
        return value;
    }

    /**
     * Ensures that a string passed as a parameter to the calling method is not null, nor empty.
     *
     * @param existing a string reference
     * @param error the exception message to use if the check fails
     * @return the non-null, non-empty string reference that was validated
     *
     * @throws IllegalArgumentException if {@code existing} is null or empty
     */
    public static String checkNotEmpty(final String existing, final Object error)
    {
    	// Both null and "" are rejected, as TextUtils.isEmpty treats them alike.
    	if (TextUtils.isEmpty(existing)) throw new IllegalArgumentException(String.valueOf(error));
    	return existing;
    }
    
    public static String checkNonEmptyString(final String str)
    {
        if (TextUtils.isEmpty(str)) throw new IllegalArgumentException("Given String is empty or null");
        return str;
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param pair a boolean expression
     * @param template a template for the exception message should the check fail, see
     * {@link String#format(String, Object...)}
     * @param args the arguments to be substituted into the message template
     *
     * @throws IllegalArgumentException if <var>pair</var> is false
     */
    public static void checkArgumentFormat(final boolean pair, final String template, final Object... args)
    {
    	// String.format runs only when the check fails, so building the message costs nothing on
    	// success. A template that does not match its args throws from format instead.
    	if (!pair) throw new IllegalArgumentException(String.format(template, args));
    }
    
    /** 确保当前线程是该 Handler 的 Looper 线程。 */
    public static void checkLooper(final Handler handler)
    {
    	final Looper looper = Looper.myLooper();
    	// Compares Looper identity. A thread with no Looper always fails, and the message then
    	// names "null current looper".
    	if (looper != handler.getLooper())
    	{
    		final String currentLooperThreadName =
    			looper != null ? looper.getThread().getName() : "null current looper";
    			throw new IllegalStateException("Must be called on " + handler.getLooper().getThread().getName() + " thread" + ", but got " + currentLooperThreadName + ".");
    	}
    }

    /**
     * Assert that the current thread is not the main application thread. If it is the main thread,
     * throws an exception.
     *
     * @param errorMessage the message to use in the exception if the current thread is main
     */
    public static void checkNotMainThread(final String errorMessage)
    {
    	// The check is delegated to MainThreadUtils.isMainThread.
    	if (MainThreadUtils.isMainThread()) throw new IllegalStateException(errorMessage);
    }
    
    /**
     * Same check with a fixed default message.
     */
    public static void checkNotMainThread() { checkNotMainThread("Must not be called on the main application thread"); }
    
    /**
     * Assert that the current thread is the main application thread. If it is not the main thread,
     * throws an exception.
     *
     * @param errorMessage the message to use in the exception if the current thread is not main
     */
    public static void checkMainThread(final String errorMessage)
    {
    	// The exact inverse of checkNotMainThread, using the same MainThreadUtils test.
    	if (!MainThreadUtils.isMainThread()) throw new IllegalStateException(errorMessage);
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param condition a boolean expression
     * @throws IllegalArgumentException if {@code condition} is false
     */
    public static void checkArgumentMessage(final boolean condition, final Object errorMessage)
    {
        if (!condition) throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
}
