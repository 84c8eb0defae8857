/*
 * ResultFuture that carries a value for its description; set and setException pass straight to the
 * superclass.
 */
package app.ads;

public final class ValueFuture extends ResultFuture {
    public Object value;

    public ValueFuture(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    @Override
    public final boolean set(Object obj) {
        return super.set(obj);
    }

    @Override
    public final void releaseResources() {
        // Dropping the reference here means describe returns an empty string afterwards.
        this.value = null;
    }

    @Override
    public final String describe() {
        Object obj = this.value;
        if (obj == null) {
            return "";
        }
        return obj.toString();
    }

}
