package analytics;

/**
 * An analytics component that Analytics builds and initializes in its fixed order; its
 * initialization does nothing.
 */
public final class EventHandlerInterface extends Component {

    public EventHandlerInterface(Analytics analytics) {
        super(analytics);
    }

    @Override
    public final void onInitialize() {
    }
}
