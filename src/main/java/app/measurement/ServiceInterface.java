/*
 * Declares an IInterface subtype that adds no methods of its own.
 */
package app.measurement;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
