/*
 * Holds one int and, when invoked, casts the callback to StateCallback and passes it the value.
 */
package app.ads;

public final class IntValueConsumer implements RemoteInvocation {
    public final int value;

    @Override
    public final void invoke(Object callback) {
        ((StateCallback) callback).onValue(this.value);
    }

    public IntValueConsumer(int i) {
        this.value = i;
    }
}
