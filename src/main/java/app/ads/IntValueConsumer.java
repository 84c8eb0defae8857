package app.ads;

public final class IntValueConsumer implements Consumer {
    public final int value;

    @Override
    public final void accept(Object callback) {
        ((StateCallback) callback).onValue(this.value);
    }

    public IntValueConsumer(int i) {
        this.value = i;
    }
}
