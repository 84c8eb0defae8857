/*
 * Checks that a ConnectionResult, a Status that nests one, and a Scope each survive being written
 * to a Parcel and read back through their CREATOR, and that the copy equals the original.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenririx.ConnectionResult;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Writes the value, rewinds the parcel and rebuilds the object with the given creator.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so without this rewind the
            // creator would read from past it.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Recycles the parcel in finally, so it goes back to the pool even when the creator
            // throws.
            parcel.recycle();
        }
    }

    @Test
    public void statusScopeAndConnectionResultRoundTripThroughTheirCreators() {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent resolution = PendingIntent.getActivity(context, 0, new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        // Uses error code 6 with a resolution intent; hasResolution after the round trip shows
        // that the PendingIntent came through.
        ConnectionResult result = new ConnectionResult(6, resolution, "needs resolution");
        ConnectionResult resultBack = roundTrip(result, ConnectionResult.CREATOR);
        assertEquals(result, resultBack);
        assertTrue(resultBack.hasResolution());

        Status status = new Status(1, 17, "failed", resolution, result);
        Status statusBack = roundTrip(status, Status.CREATOR);
        assertEquals(status, statusBack);
        // The nested connection result keeps its code 6 through the outer Status's parcel.
        assertEquals(6, statusBack.getConnectionResult().getErrorCode());

        Scope scope = new Scope(1, "https://example.test/auth/scope");
        assertEquals(scope, roundTrip(scope, Scope.CREATOR));
    }
}
