/*
 * Robolectric tests of the sign-in flow. One test calls SignInServiceProxy straight into a local
 * SignInService and records every callback answer in order. Another signs out through SignInClient
 * and polls the main looper for the resulting status. A third transacts raw parcels against the
 * revocation binder under different calling uids. setUp clears the singletons of EventBridge, both
 * ConnectionManagers and WorkerThreads, so state from one test cannot reach the next. It also
 * answers the sign-in START intent with a ServiceBroker and installs the services package under
 * SERVICES_UID.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.WorkerThreads;

import auth.SignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import servicesapp.ServiceBroker;
import servicesapp.SignInService;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    private static final String SERVICES = "com.google.android.gms";
    private static final int SERVICES_UID = 10777;
    private static final Account ACCOUNT = new Account("user@example.com", "example");
    private static final GoogleSignInOptions OPTIONS =
            new GoogleSignInOptions(ACCOUNT, Collections.singleton(new Scope(1, "profile")));

    private Context context;
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh service, and the broker
     * registered in setUp wraps this same object.
     */
    private final SignInService service = new SignInService();

    /** Records the answers that reach the callbacks stub. */
    private static final class Answers extends SignInCallbacksBase {
        /**
         * Each answer is flattened to a string, so the whole callback sequence can be compared
         * with one list equality.
         */
        final List<Object> received = new ArrayList<>();

        @Override
        public void onSignInResult(Status status) {
            received.add("signIn " + status.getStatusCode());
        }

        @Override
        public void onAccountResult(GoogleSignInAccount account, Status status) {
            // A null account is recorded as the word null, which gives the "account null 4" entry
            // when silent sign-in finds nobody signed in.
            received.add("account " + (account == null ? null : account.getAccount().name + " "
                    + account.getGrantedScopes()) + " " + status.getStatusCode());
        }

        @Override
        public void onSignOutResult(Status status) {
            received.add("signOut " + status.getStatusCode());
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        EventBridge.instance = null;
        app.api.internal.ConnectionManager.INSTANCE = null;
        app.common.ConnectionManager.instance = null;
        WorkerThreads.handlerThread = null;
        // Binding the START intent aimed at the services package is answered by a ServiceBroker
        // around the shared service, so client code reaches it without a real services app.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.auth.api.signin.service.START").setPackage(SERVICES),
                new ComponentName(SERVICES, "SignInService"), new ServiceBroker(service));
        PackageInfo info = new PackageInfo();
        info.packageName = SERVICES;
        shadowOf(context.getPackageManager()).installPackage(info);
        // Mapping SERVICES_UID to the services package is what lets the revocation test tell that
        // uid apart from SERVICES_UID + 1.
        shadowOf(context.getPackageManager()).setPackagesForUid(SERVICES_UID, SERVICES);
    }

    @Test
    public void signInServiceProxyCallsReachTheServiceAndItsAnswersTheCallbacks() throws RemoteException {
        SignInServiceProxy proxy = new SignInServiceProxy(service);
        Answers answers = new Answers();
        proxy.silentSignIn(answers, OPTIONS);
        proxy.signIn(answers, GoogleSignInOptions.DEFAULT_SIGN_IN);
        proxy.signIn(answers, OPTIONS);
        proxy.silentSignIn(answers, OPTIONS);
        proxy.signOut(answers, OPTIONS);

        // Trace: silent sign-in before any sign-in gives no account and 4, signIn with
        // DEFAULT_SIGN_IN also gives 4, and signIn with OPTIONS gives 0. After that, silent
        // sign-in returns the account with its profile scope, and signOut then leaves signedIn
        // empty.
        assertEquals(List.of("account null 4", "signIn 4", "signIn 0", "account user@example.com [profile] 0",
                "signOut 0"), answers.received);
        assertTrue(service.signedIn.isEmpty());
    }

    /** Sign-out through the client forgets the stored account, then stops at the services app's signature check (9). */
    @Test
    public void signOutThroughTheClientStopsAtTheServicesAppCheck() throws InterruptedException {
        // Installs the store and the services app with a certificate the code does not know, so
        // the client's call cannot pass the signature check.
        zenririx.AvailabilityJobsTest.installServicesAppWithUnknownCertificate(context);
        EventBridge.getInstance(context).save(new GoogleSignInAccount(ACCOUNT, OPTIONS.scopes), OPTIONS);
        List<Status> seen = new ArrayList<>();
        // The status arrives asynchronously, so the loop alternates idling the main looper and
        // sleeping, for at most 500 rounds of 10 ms, about five seconds.
        new SignInClient(context, OPTIONS).signOut().setResultCallback(seen::add);
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Status 17 carries the connection result 9 from the signature check. The saved account is
        // already gone, so the account is forgotten before the service is reached.
        assertEquals(17, seen.get(0).getStatusCode());
        assertEquals(9, seen.get(0).getConnectionResult().getErrorCode());
        assertNull(EventBridge.getInstance(context).getSavedAccount());
        assertTrue(service.signedIn.isEmpty());
    }

    private IBinder bindRevocationService() {
        // Builds and creates the service through Robolectric and calls onBind directly, so the
        // test holds the binder without a bind round trip.
        return Robolectric.buildService(RevocationBinderService.class).create().get().onBind(new Intent());
    }

    private static void call(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token goes first, as binder interfaces of this kind read it before the
            // arguments.
            data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.IRevocationService");
            binder.transact(code, data, reply, 0);
            // Rethrows any exception the binder wrote into the reply, so a refusal reported
            // through the parcel also surfaces as a throw here.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Test
    public void revocationServiceRefusesAnotherUidAndTheServicesUidWithoutItsKnownSignature() {
        EventBridge.getInstance(context).save(new GoogleSignInAccount(ACCOUNT, OPTIONS.scopes), OPTIONS);
        IBinder binder = bindRevocationService();
        // A uid that is not the services app's must be refused for both codes.
        ShadowBinder.setCallingUid(SERVICES_UID + 1);
        assertThrows(SecurityException.class, () -> call(binder, 1));
        assertThrows(SecurityException.class, () -> call(binder, 2));

        // The services app's signature check stays in force: the tree holds no known certificate.
        ShadowBinder.setCallingUid(SERVICES_UID);
        assertThrows(SecurityException.class, () -> call(binder, 1));
        assertThrows(SecurityException.class, () -> call(binder, 2));
        // Neither refused call touched storage, so the account saved at the start is still there.
        assertEquals(ACCOUNT, EventBridge.getInstance(context).getSavedAccount().getAccount());
    }
}
