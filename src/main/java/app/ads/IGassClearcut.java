package app.ads;

import android.os.IInterface;

/** Binder interface of the GASS clearcut logger; {@link GassClearcutStub} receives its calls. */
public interface IGassClearcut extends IInterface {
}
