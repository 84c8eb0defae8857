/*
 * Shared function that wraps its string argument in a MessageWriter and returns it as a future
 * that is already completed.
 */
package app.ads;

public final class StringToFutureMapper implements Function {

    public static final StringToFutureMapper INSTANCE = new StringToFutureMapper();

    @Override
    public final ListenableFuture apply(Object obj) {
        String str = (String) obj;
        return FutureUtil.immediateFuture(new MessageWriter(str));
    }
}
