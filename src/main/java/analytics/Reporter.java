/*
 * A Component with an empty setup step, so initialize only marks it ready.
 */
package analytics;

public final class Reporter extends Component {

    public Reporter(Analytics analytics) {
        super(analytics);
    }

    @Override
    public final void onInitialize() {
    }
}
