/*
 * Exercises the remote ad request connector and the cache connection owner through Robolectric's
 * service binding. setUp clears the shared ConnectionManager instance and binds the services app's
 * request intent to a local RequestService, so transactions stay in process. RequestService
 * answers code 2 by writing the requested name into a pipe and handing the pipe's read end to the
 * caller's callback. The success test then reads the name back from that descriptor. The failure
 * tests check status 1 from connectContent, status 2 from connectWithPackage, and the message from
 * a cache lookup that finds no bound service.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import servicesapp.ServiceBroker;

/** The remote ad request service connector: a request by name answered through the services app, and failures. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestServiceConnectorJobTest {
    private Context context;

    /** The services app's side: answers a request by name with a pipe that holds the name. */
    private static final class RequestService extends Binder {
        RequestService() {
            // The descriptor is registered with no local owner, so queryLocalInterface finds
            // nothing and callers go through transact.
            attachInterface(null, AdRequestServiceProxy.DESCRIPTOR);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface checks the token the caller wrote first, and throws if it does not
            // match the descriptor.
            data.enforceInterface(AdRequestServiceProxy.DESCRIPTOR);
            // Only code 2 is answered. Returning false reports any other code as not handled.
            if (code != 2) {
                return false;
            }
            String name = data.readString();
            // The listener lives in this process, so the service calls it directly: on the JDK,
            // Robolectric can neither parcel nor close a ParcelFileDescriptor (java.io is not open).
            FileDescriptorCallback listener = (FileDescriptorCallback) data.readStrongBinder()
                    .queryLocalInterface(FileDescriptorCallback.DESCRIPTOR);
            try {
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                // Closing the stream closes the write end of the pipe, so the test's readAllBytes
                // reaches end of stream instead of blocking.
                try (FileOutputStream out = new FileOutputStream(pipe[1].getFileDescriptor())) {
                    out.write(name.getBytes(StandardCharsets.UTF_8));
                }
                listener.onDescriptor(pipe[0]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The reply carries no exception, so the caller reads a normal return.
            reply.writeNoException();
            return true;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The shared connection manager is cleared so each test starts with a fresh one.
        app.common.ConnectionManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.service.REQUEST").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdRequestService"), new ServiceBroker(new RequestService()));
    }

    /**
     * await runs the main looper and then waits 50 ms, for at most 400 rounds, which is about 20
     * seconds. The final zero-timeout get returns the value, rethrows the failure as
     * ExecutionException, or throws TimeoutException.
     */
    private static Object await(ListenableFuture future) throws Exception {
        for (int i = 0; i < 400 && !future.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                future.get(50, TimeUnit.MILLISECONDS);
            } catch (TimeoutException notYet) {
                // the service client's own looper is still working
            }
        }
        return future.get(0, TimeUnit.MILLISECONDS);
    }

    @Test
    public void requestByNameIsAnsweredThroughTheServicesApp() throws Exception {
        RemoteServiceConnector2 connector = new RemoteServiceConnector2(context);
        // The test sets state 3 and the name directly, then starts the connection itself instead
        // of going through connectContent.
        connector.state = 3;
        connector.serviceName = "request-7";
        connector.serviceClient.startConnect(connector.serviceClient.new ConnectionResultHandler());

        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) await(connector.resultFuture);
        try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            // The bytes read from the returned descriptor are exactly the name sent in the
            // request.
            assertEquals("request-7", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void connectorFailsWithoutTheServicesAppAndRefusesTheOtherRequestKind() throws Exception {
        RemoteServiceConnector2 connector = new RemoteServiceConnector2(context);
        ListenableFuture byName = connector.connectContent("request-7");
        try {
            await(byName);
            fail();
        } catch (ExecutionException e) {
            // The content request made through connectContent is expected to fail with status 1.
            assertEquals(1, ((RemoteServiceException) e.getCause()).status);
        }
        try {
            // The package request fails without any looper work, so a plain get is enough.
            connector.connectWithPackage(null).get();
            fail();
        } catch (ExecutionException e) {
            assertEquals(2, ((RemoteServiceException) e.getCause()).status);
        }
    }

    @Test
    public void cacheLookUpFailsWhenTheCacheServiceCannotBeBound() throws Exception {
        try {
            // setUp registers only the request service intent, and this lookup is expected to fail
            // with the connection error.
            await(new ConnectionOwner(context).lookUp(new CacheSession("https://127.0.0.1/ad.mp4")));
            fail();
        } catch (ExecutionException e) {
            assertEquals("Connection failed.", e.getCause().getMessage());
        }
    }
}
