/*
 * Extends AvailabilityHelper with the parts the user sees when the availability check fails: error
 * dialogs, a progress dialog, status-bar notifications and a delayed recheck. The dialog paths go
 * from getErrorDialog or showErrorDialogForFragment into createErrorDialog, and then showDialog
 * puts the result in a support or platform dialog fragment. The notification paths go from
 * maybeStartResolution or notifyError into showErrorNotification2, which for code 18 calls
 * scheduleResolutionCheck instead. The RetryHandler that scheduleResolutionCheck starts later
 * calls checkGooglePlayServices and notifyError on this same object. The notification channel id
 * is state shared between these paths and is read under sLock.
 */
package zenririx;

import app.api.internal.LifecycleFragment;
import app.api.internal.PackageAddedReceiver;
import app.api.internal.PendingAction;
import app.common.ErrorMessages;
import app.common.HitBuilder;
import app.common.Preconditions;
import app.internal.PendingIntents;
import app.packages.AppMode;
import app.util.DeviceType;
import app.util.SdkVersions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.base.R;
import com.google.android.gms.common.api.GoogleApiActivity;

/**
 * Api可用性
 * use to check the availability of the Google Api Services and notify the user if it isn't available
 *
 */
public class ApiAvailability extends AvailabilityHelper {

    /**
     * Guards reads of channelId. The lock is held only for that read, not while the channel is
     * looked up or created.
     */
    public static final Object sLock = new Object();
    /**
     * Single shared instance returned by getInstance2. It is a different object from
     * AvailabilityHelper.INSTANCE.
     */
    public static final ApiAvailability sInstance = new ApiAvailability();
    public static final int clientVersion = AvailabilityHelper.clientVersion;
    /**
     * Channel id for notifications on Android O and later. While it is null,
     * showErrorNotification2 uses the fixed availability channel and creates or renames that
     * channel as needed.
     */
    public String channelId;


    public static ApiAvailability getInstance2() {
        return sInstance;
    }

    /**
     * 获取错误提示对话框
     *
     * @param activity               activity
     * @param errorCode              errorCode
     * @param requestCode            requestCode
     * @param cancelDialogButtonAction 对话自己被取消
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        // The dialog button's action wraps the resolution intent, tagged "d", together with the
        // activity and requestCode. createErrorResolutionIntent returns an intent only for error
        // codes 1, 2 and 3.
        HitBuilder dialogIntent = HitBuilder.forActivity(activity,
                createErrorResolutionIntent(activity, errorCode, "d"), requestCode);
        // Returns null for errorCode 0, and showErrorDialogFragment reports that as false.
        return createErrorDialog(activity, errorCode, dialogIntent, cancelDialogButtonAction);
    }

    /**
     * 通知包裹被增加
     *
     * @param context  context
     * @param callback 回调
     */
    public final PackageAddedReceiver listenForPackageInstall(
            Context context, PendingAction callback) {
        // The filter sets only the action and the package scheme, so it matches the install of any
        // package.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addDataScheme("package");
        PackageAddedReceiver googlePlayPackageInstallReceiver =
                new PackageAddedReceiver(callback);
        // The receiver is registered before the package check, so any install that happens after
        // the check is still observed.
        context.registerReceiver(googlePlayPackageInstallReceiver, intentFilter);
        googlePlayPackageInstallReceiver.setContext(context);
        // When the check passes, the receiver stays registered and goes back to the caller.
        // Otherwise the callback runs at once, the receiver is unregistered and null is returned.
        if (isPackageEnabled(context, "com.google.android.gms")) {
            return googlePlayPackageInstallReceiver;
        }
        callback.run();
        googlePlayPackageInstallReceiver.unregister();
        return null;
    }

    @Override
    public final boolean isUserResolvableError(int errorCode) {
        return super.isUserResolvableError(errorCode);
    }

    public final Dialog createErrorDialog(
            Context context,
            int errorCode,
            HitBuilder returnToAppIntent,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        // Code 0 gets no dialog. Every other code gets one, although its title and button are left
        // out when ErrorMessages returns null for them.
        if (errorCode == 0) {
            return null;
        }
        AlertDialog.Builder alertDialogBuilder = null;
        TypedValue value = new TypedValue();
        // Reads the theme's alert dialog style. Only when its entry name is exactly
        // "Theme.Dialog.Alert" is the builder made with an explicit theme argument; otherwise the
        // default builder is used.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        String style = context.getResources().getResourceEntryName(value.resourceId);
        if ("Theme.Dialog.Alert".equals(style)) {
            alertDialogBuilder = new AlertDialog.Builder(context, 5);
        }
        if (alertDialogBuilder == null) {
            alertDialogBuilder = new AlertDialog.Builder(context);
        }
        alertDialogBuilder.setMessage(ErrorMessages.getErrorString(context, errorCode));
        if (cancelDialogButtonAction != null) {
            alertDialogBuilder.setOnCancelListener(cancelDialogButtonAction);
        }
        String errorButton = ErrorMessages.getErrorButtonText(context, errorCode);
        if (errorButton != null) {
            // A click on the positive button goes to returnToAppIntent, which must therefore be a
            // DialogInterface.OnClickListener.
            alertDialogBuilder.setPositiveButton(errorButton, returnToAppIntent);
        }
        String errorTitle = ErrorMessages.getErrorTitle(context, errorCode);
        if (errorTitle != null) {
            alertDialogBuilder.setTitle(errorTitle);
        }
        // The new exception is never thrown. It only attaches the current stack trace to the
        // warning, so the log shows which caller asked for the dialog.
        Log.w("GoogleApiAvailability", String.format(
                "Creating dialog for Google Play services availability issue. ConnectionResult=%s",
                errorCode), new IllegalArgumentException());
        return alertDialogBuilder.create();
    }

    @Override
    public int getServicesErrorCode(Context context, int clientVersionCode) {
        return super.getServicesErrorCode(context, clientVersionCode);
    }

    @Override
    public int checkGooglePlayServices(Context context) {
        return super.checkGooglePlayServices(context);
    }

    @Override
    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode,
            int requestCode) {
        return super.getErrorResolutionPendingIntent(context, errorCode, requestCode);
    }

    /**
     * Shows an indeterminate large spinner dialog at once under the tag
     * "GooglePlayServicesUpdatingDialog" and returns it so the caller can dismiss it later. Its
     * message is the error string for code 18.
     */
    public final Dialog createProgressDialog(Activity activity,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        ProgressBar progressBar =
                new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(progressBar);
        alertDialogBuilder.setMessage(ErrorMessages.getErrorString(activity,
                18));
        alertDialogBuilder.setPositiveButton("", null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        showDialog(activity, alertDialog, "GooglePlayServicesUpdatingDialog",
                cancelDialogButtonAction);
        return alertDialog;
    }

    public final boolean maybeStartResolution(Context context,
            ConnectionResult connectionResult, int requestCode) {
        // In restricted app mode no resolution is started and false is returned.
        if (AppMode.isRestricted(context)) {
            return false;
        }
        // Uses the result's own resolution when it has one. Otherwise a resolution is derived from
        // the error code; that is null for codes other than 1, 2 and 3, which makes this method
        // return false.
        PendingIntent pendingIntent = getResolutionPendingIntent(context, connectionResult);
        if (pendingIntent != null) {
            // The resolution goes into a GoogleApiActivity intent that carries requestCode, and
            // that intent goes into an activity PendingIntent with request code 0 and
            // FLAG_UPDATE_CURRENT. A later call therefore replaces the extras of an earlier
            // matching PendingIntent. The method returns true even for code 18, where the
            // notification call only schedules a recheck.
            this.showErrorNotification2(context, connectionResult.getErrorCode(),
                    null, PendingIntents.getActivity(context, 0,
                            GoogleApiActivity.createResolutionIntent(context, pendingIntent, requestCode, true),
                            PendingIntents.EXTRA_FLAGS | PendingIntent.FLAG_UPDATE_CURRENT));
            return true;
        } else {
            return false;
        }
    }


    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    /**
     * Shows the error dialog for the given error code.
     *
     * @param cancelDialogButtonAction for invoke onCancel
     * @return false if there is no dialog for the error code
     */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        Dialog errorDialog = getErrorDialog(activity, errorCode, requestCode, cancelDialogButtonAction);
        if (errorDialog == null) {
            return false;
        }
        showDialog(activity, errorDialog, "GooglePlayServicesErrorDialog",
                cancelDialogButtonAction);
        return true;
    }

    public final void showDialog(Activity activity, Dialog dialog, String messageString,
            DialogInterface.OnCancelListener cancelDialogButtonAction) {
        boolean support;
        // The instanceof check needs the androidx FragmentActivity class. If that class cannot be
        // loaded, the NoClassDefFoundError is caught and the platform fragment path is used.
        try {
            support = activity instanceof FragmentActivity;
        } catch (NoClassDefFoundError ignored) {
            support = false;
        }
        // Support activities get an androidx ErrorDialogFragment2 and all others get a platform
        // ErrorDialogFragment. In both cases messageString is the fragment tag.
        if (support) {
            androidx.fragment.app.FragmentManager fm =
                    ((FragmentActivity) activity).getSupportFragmentManager();
            ErrorDialogFragment2.newInstance(dialog, cancelDialogButtonAction).show(
                    fm, messageString);
        } else {
            FragmentManager fm = activity.getFragmentManager();
            ErrorDialogFragment.newInstance(dialog, cancelDialogButtonAction).show(fm, messageString);
        }
    }

    /**
     * Shows a notification for the given error code. Error code 18 schedules a later check
     * instead.
     *
     * @param context context
     * @param errorCode the error code
     * @param returnToAppIntent intent started from the notification; without it nothing is shown
     */
    @TargetApi(20)
    public final void showErrorNotification2(Context context, int errorCode,
            String tag, PendingIntent returnToAppIntent) {
        // As in createErrorDialog, the exception only records the stack trace in the log.
        Log.w("GoogleApiAvailability", String.format(
                "GMS core API Availability. ConnectionResult=%s, tag=%s", errorCode, null),
                new IllegalArgumentException());
        // Returns after scheduling a recheck two minutes later, even when an intent was given, so
        // code 18 never posts a notification here.
        if (errorCode == 18) {
            scheduleResolutionCheck(context);
            return;
        }
        if (returnToAppIntent == null) {
            // Code 6 also logs a warning that names the overload to call instead.
            if (errorCode == 6) {
                Log.w("GoogleApiAvailability", "Missing resolution for ConnectionResult.RESOLUTION_REQUIRED. Call GoogleApiAvailability#showErrorNotification(Context, ConnectionResult) instead.");
            }
            return;
        }
        String title = ErrorMessages.getErrorNotificationTitle(context, errorCode);
        String message = ErrorMessages.getErrorMessage(context, errorCode);
        Resources resources = context.getResources();
        NotificationManager notificationManager = (NotificationManager) Preconditions
                .checkNotNullRef(context.getSystemService("notification"));
        // Auto-cancel removes the notification when it is tapped. The message goes into a big-text
        // style and, on non-wearables, is also set as the content text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // Wearables get the app's icon and priority 2, the highest NotificationCompat priority.
        // The checkState throws if the platform is older than KitKat watch.
        if (DeviceType.isWearable(context)) {
            Preconditions.checkState(SdkVersions.isAtLeastKitKatWatch());
            notificationBuilder.setSmallIcon(context.getApplicationInfo().icon)

                    .setPriority(2);
            // A wearable without the Play Store gets an "open on phone" action button instead of a
            // tap action. Other wearables start the intent on tap.
            if (DeviceType.isWearableWithoutPlayStore(context)) {
                String notificationTitle = resources.getString(R.string.common_open_on_phone);
                notificationBuilder.addAction(R.drawable.common_full_open_on_phone,
                        notificationTitle, returnToAppIntent);
            } else {
                notificationBuilder.setContentIntent(returnToAppIntent);
            }
        } else {
            // Non-wearables use the system warning icon, the ticker text, the current time and the
            // message as content text.
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_warning)
                    .setTicker(resources.getString(
                            R.string.common_google_play_services_notification_ticker))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(returnToAppIntent)
                    .setContentText(message);
        }
        // Channels exist only from Android O. On earlier versions this block is skipped and the
        // notification is posted without a channel id.
        if (SdkVersions.isAtLeastO()) {
            Preconditions
                    .checkState(SdkVersions.isAtLeastO());
            String notificationChannelId;
            synchronized (sLock) {
                notificationChannelId = channelId;
            }
            // With no configured id, the fixed channel is looked up. It is created with high
            // importance if missing, or renamed when its name differs from
            // ErrorMessages.getChannelName. Calling createNotificationChannel again on an existing
            // channel updates its name.
            if (notificationChannelId == null) {
                notificationChannelId = "com.google.android.gms.availability";
                NotificationChannel notificationChannel =
                        notificationManager.getNotificationChannel(
                                "com.google.android.gms.availability");
                String notificationChannelName = ErrorMessages.getChannelName(context);
                if (notificationChannel == null) {
                    notificationChannel = new NotificationChannel("com.google.android.gms.availability",
                            notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                } else if (!notificationChannelName.contentEquals(notificationChannel.getName())) {
                    notificationChannel.setName(notificationChannelName);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            notificationBuilder.setChannelId(notificationChannelId);
        }
        Notification notification = notificationBuilder.build();
        // Codes 1, 2 and 3 share id 10436 and clear the canceled flag in PlayServicesUtil; every
        // other code uses 39789. notify replaces a notification with the same id, so code 2 after
        // code 1 replaces it, while code 9 posts alongside it.
        int notificationId = 39789;
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
                PlayServicesUtil.sCanceledAvailabilityNotification.set(false);
                notificationId = 10436;
                break;
        }
        notificationManager.notify(notificationId, notification);
    }

    /**
     * A result that carries its own PendingIntent returns it unchanged. A result without one and
     * with code 2 gets a new activity PendingIntent with request code 0 for the untagged
     * resolution intent. A result with code 7 gets null.
     */
    public PendingIntent getResolutionPendingIntent(Context context,
            ConnectionResult connectionResult) {
        return connectionResult.hasResolution() ? connectionResult.getResolution()
                : getErrorResolutionPendingIntent(
                        context, connectionResult.getErrorCode(), 0);
    }


    /**
     * Shows a notification for the given errorCode.
     *
     * @param context context
     * @param errorCode errorCode
     */
    public void notifyError(Context context, int errorCode) {
        // Uses request code 0 and the tag "n". For codes 1 and 2, except on wearables without the
        // Play Store, the intent's tag reads "gcore_<clientVersion>-n-<package>-<versionCode>".
        // Codes other than 1, 2 and 3 give a null intent and so no notification, apart from code
        // 18, which schedules a recheck.
        showErrorNotification2(context, errorCode, null,
                getErrorPendingIntent(context, errorCode, 0, "n"));
    }

    @Override
    public Intent createErrorResolutionIntent(Context context, int errorCode,
            String packageName) {
        return super.createErrorResolutionIntent(context, errorCode, packageName);
    }

    /**
     * Shows the error dialog for the given error code; the dialog's redirect goes through
     * {@code fragment} with request code 2.
     *
     * @param activity the activity the dialog is shown on
     * @param fragment the fragment that receives the redirect
     * @param errorCode the error code
     * @param requestCode not used
     * @param cancelDialogButtonAction an action to be taken if the user cancels the dialog
     * @return false if there is no dialog for the error code
     */
    public final boolean showErrorDialogForFragment(final Activity activity, LifecycleFragment fragment,
            int errorCode, int requestCode, DialogInterface.OnCancelListener cancelDialogButtonAction) {
        // The resolution intent is tagged "d", as in getErrorDialog.
        HitBuilder dialogIntent = HitBuilder.forFragment(fragment,
                createErrorResolutionIntent(activity, errorCode, "d"), 2);
        Dialog dialog = createErrorDialog(
                activity, errorCode, dialogIntent, cancelDialogButtonAction);
        if (dialog == null) {
            return false;
        } else {
            showDialog(activity, dialog, "GooglePlayServicesErrorDialog",
                    cancelDialogButtonAction);
            return true;
        }
    }


    /**
     * Posts message 1 to a new RetryHandler to run after 120000 ms, which is two minutes. Each
     * call creates its own handler, so repeated calls schedule repeated checks.
     */
    public final void scheduleResolutionCheck(Context context) {
        new RetryHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
    }

}
