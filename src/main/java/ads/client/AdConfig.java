package ads.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;

/**
 * Turns an ad request into the request parcel that crosses the binder to the ad manager.
 */
public final class AdConfig {
    public static final AdConfig DEFAULT = new AdConfig();

    /**
     * Birthday as epoch millis (-1 without one), keywords and test devices as lists (null when
     * empty), whether this device is a test device, and the request's extras, strings and ints.
     */
    public final AdRequestParcel buildRequest(Context context, AdRequest request) {
        Date birthday = request.getBirthday();
        long birthdayMillis = birthday != null ? birthday.getTime() : -1L;
        ArrayList keywords = request.keywords.isEmpty() ? null : new ArrayList(request.keywords);
        ArrayList testDevices = request.testDeviceIds.isEmpty() ? null : new ArrayList(request.testDeviceIds);
        boolean testDevice = request.isTestDevice(context);
        return new AdRequestParcel(8, birthdayMillis, request.getNetworkExtras(), request.getGender(), keywords,
                testDevice, request.getMaxAdContentRating(), false, request.getContentUrl(), null, null,
                request.getRequestAgent(), null, request.getCustomEventExtras(), testDevices,
                request.getPublisherProvidedId(), request.getMediationId(), request.isTestRequest(), null,
                request.getRequestType(), null, null, 0, null);
    }
}
