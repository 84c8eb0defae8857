package app.ads;

public final class MalformedJsonWriter implements ValueCallback2 {
    public final String label;

    public MalformedJsonWriter(String label) {
        // The argument is ignored; the label is always the same.
        this.label = "MalformedJson";
    }

    @Override
    public final void accept(Object obj) {
        ((ErrorListener) obj).onError(this.label);
    }
}
