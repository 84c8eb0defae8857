package adinit;

import java.util.List;

/** Told once the ad client has initialized, with each adapter's status (StatusParcel). */
public interface InitListener {
    void onInitializationComplete(List statuses);
}
