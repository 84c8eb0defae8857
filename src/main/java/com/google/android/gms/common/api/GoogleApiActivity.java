/*
 * The resolution spans three callbacks: onCreate starts it once with request code 1,
 * onActivityResult reports the outcome and finishes with the same result, and onSaveInstanceState
 * keeps resolutionState across recreation. The three extras come from createResolutionIntent,
 * which is how a caller is expected to build the starting intent.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import app.api.internal.ConnectionManager;

import zenririx.ConnectionResult;

/**
 * Starts the resolution PendingIntent of a failed connection for a result. When asked to notify
 * the manager, a successful resolution reconnects the clients and any other outcome fails the
 * calls of the client that failed.
 */
public class GoogleApiActivity extends Activity {
    public static final String EXTRA_PENDING_INTENT = "pending_intent";
    public static final String EXTRA_FAILING_CLIENT_ID = "failing_client_id";
    public static final String EXTRA_NOTIFY_MANAGER = "notify_manager";

    /** 0 before the resolution is started, 1 while it runs. */
    public int resolutionState = 0;

    public static Intent createResolutionIntent(Context context, PendingIntent resolution, int failingClientId,
            boolean notifyManager) {
        Intent intent = new Intent(context, GoogleApiActivity.class);
        intent.putExtra(EXTRA_PENDING_INTENT, resolution);
        intent.putExtra(EXTRA_FAILING_CLIENT_ID, failingClientId);
        intent.putExtra(EXTRA_NOTIFY_MANAGER, notifyManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity restores the saved state; if it is 1, the resolution is already
        // running and its result will still arrive, so starting it again would show it twice.
        if (savedInstanceState != null) {
            resolutionState = savedInstanceState.getInt("resolution");
        }
        if (resolutionState == 1) {
            return;
        }
        PendingIntent resolution = getIntent().getParcelableExtra(EXTRA_PENDING_INTENT);
        if (resolution == null) {
            Log.e("GoogleApiActivity", "Activity started without resolution");
            finish();
            return;
        }
        try {
            // Request code 1 is the one onActivityResult checks before telling the manager.
            startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
            // Set only after the start succeeds; a SendIntentException leaves it at 0 and
            // finishes.
            resolutionState = 1;
        } catch (IntentSender.SendIntentException e) {
            Log.e("GoogleApiActivity", "Failed to launch pendingIntent", e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra defaults to true, so an intent without it still notifies the manager.
        if (requestCode == 1 && getIntent().getBooleanExtra(EXTRA_NOTIFY_MANAGER, true)) {
            ConnectionManager manager = ConnectionManager.getInstance(this);
            if (resultCode == RESULT_OK) {
                manager.refreshClients();
            } else {
                // A cancelled or failed resolution is reported with code 13; -1 stands for the
                // client id when the extra is absent.
                manager.reportFailure(new ConnectionResult(13, null),
                        getIntent().getIntExtra(EXTRA_FAILING_CLIENT_ID, -1));
            }
        }
        resolutionState = 0;
        // Passes the resolution's result code and data on to whoever started this activity.
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("resolution", resolutionState);
        super.onSaveInstanceState(outState);
    }
}
