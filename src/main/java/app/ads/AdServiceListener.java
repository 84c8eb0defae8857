package app.ads;

import android.os.IInterface;

/** The bridge an {@link AdServiceInterface3} reports to. */
public interface AdServiceListener extends IInterface {
}
