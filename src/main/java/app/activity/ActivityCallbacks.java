/*
 * Activity event hooks: attachment with an AnalyticsService and a Lifecycle, start, resume and
 * pause, new intents, instance-state save and restore, and activity and permission results, the
 * last two returning a boolean.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.component.AnalyticsService;

public interface ActivityCallbacks {
    void attachToActivity(AnalyticsService<Activity> component, Lifecycle lifecycle);

    void onResume();

    void onPause();

    void onStart();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestoreInstanceState(Bundle bundle);

    void onSaveInstanceState(Bundle bundle);
}
