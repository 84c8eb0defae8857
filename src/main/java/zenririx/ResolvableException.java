package zenririx;

import android.content.Intent;

/**
 * An exception that carries the Intent which lets the user resolve it.
 */
public class ResolvableException extends Exception {
    public final Intent intent;

    public ResolvableException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return new Intent(intent);
    }
}
