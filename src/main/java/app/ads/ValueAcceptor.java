/*
 * Callback that applies a stored orientation value to each AdPresenter it receives; any other
 * object makes accept throw ClassCastException.
 */
package app.ads;

public final class ValueAcceptor implements ValueCallback2 {

    public final int value;

    public ValueAcceptor(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.value;
        AdPresenter adPresenter = (AdPresenter) obj;
        adPresenter.setOrientation(i);
    }
}
