/*
 * A Component whose initialization does nothing; it holds a Throttle on the analytics clock, a
 * dispatching flag and a lock object.
 */
package analytics;

public final class Dispatcher extends Component {

    public boolean dispatching = false;
    public final Throttle throttle;
    public final Object lock = new Object();

    public Dispatcher(Analytics analytics) {
        super(analytics);
        this.throttle = new Throttle(analytics.getClock());
    }

    @Override
    public final void onInitialize() {
    }
}
