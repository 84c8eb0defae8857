package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCoreJobsTest {

    @Test
    public void versionInfoGivesTheSdkVersionStringAndTravelsInAParcel() {
        VersionInfo release = new VersionInfo(221310000, 7, true, false, false);
        assertEquals("afma-sdk-a-v221310000.7.0", release.sdkVersion);
        assertEquals("afma-sdk-a-v221310000.7.1", new VersionInfo(221310000, 7, false, false, true).sdkVersion);
        // The four-argument form always takes the fixed client version and the release suffix.
        assertEquals("afma-sdk-a-v221310000.3.0", new VersionInfo(1, 3, false, true).sdkVersion);

        Parcel parcel = Parcel.obtain();
        release.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VersionInfo back = VersionInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(release.sdkVersion, back.sdkVersion);
        assertEquals(221310000, back.clientVersion);
        assertEquals(7, back.major);
        assertTrue(back.isRelease);
        assertFalse(back.allowDebug);
    }

    @Test
    public void oneShotListenerSetCallsEachListenerOnce() {
        int[] calls = new int[2];
        Set<ReadyListener> listeners = new LinkedHashSet<>();
        listeners.add(readyListener(calls, 0));
        listeners.add(readyListener(calls, 1));
        OneShotListenerSet set = new OneShotListenerSet(listeners);
        set.notifyOnce();
        set.notifyOnce();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    private static ReadyListener readyListener(int[] calls, int index) {
        return new ReadyListener() {
            @Override
            public void onReady() {
                calls[index]++;
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
