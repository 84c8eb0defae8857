/*
 * Pairs a ResultHost with a ListWrapper for a ValueCallback3; onValue casts its argument to
 * ResultTarget, throwing ClassCastException for other types.
 */
package app.ads;

public final class ResultConsumer2 implements ValueCallback3 {
    public final ResultHost owner;
    public final ListWrapper sink;

    public ResultConsumer2(ResultHost resultHost, ListWrapper listWrapper) {
        this.owner = resultHost;
        this.sink = listWrapper;
    }

    @Override
    public final void onValue(Object obj) {
        ResultTarget target = (ResultTarget) obj;
    }
}
