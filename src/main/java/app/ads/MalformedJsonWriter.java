package app.ads;

public final class MalformedJsonWriter implements ListenerAction {
    public final String label;

    public MalformedJsonWriter(String label) {
        // The argument is ignored; the label is always the same.
        this.label = "MalformedJson";
    }

    @Override
    public final void write(Object obj) {
        ((ErrorListener) obj).onError(this.label);
    }
}
