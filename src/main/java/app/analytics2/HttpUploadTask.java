/*
 * Runnable that sends one HTTP request on the listener's worker thread, reads the whole response
 * body, and reports the status code, headers, body or error to a callback. Every path ends in
 * notifyResult, which posts the report to the runtime's executor instead of calling back on this
 * thread.
 */
package app.analytics2;

import app.common.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpUploadTask implements Runnable {
    public final HttpClientHolder listener;
    public final URL url;
    public final UploadResultHandler callback;
    public final String appId;

    public HttpUploadTask(HttpClientHolder listener, String appId, URL url, byte[] body, Map requestHeaders, UploadResultHandler callback, byte[] extra) {
        this.listener = listener;
        // appId must be non-empty and url and callback non-null; the checks run before any of them
        // is stored.
        Preconditions.checkNonEmptyString(appId);
        Preconditions.checkNotNullRef(url);
        Preconditions.checkNotNullRef(callback);
        this.url = url;
        this.callback = callback;
        this.appId = appId;
    }

    @Override
    public final void run() {
        this.listener.ensureWorkerThread();
        int status = 0;
        Map<String, List<String>> headers = null;
        byte[] response = null;
        HttpURLConnection client = null;

        try {

            URLConnection urlConnection = this.url.openConnection();
            // A non-HTTP URL, such as a file URL, takes the IOException path with status still 0.
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            client = (HttpURLConnection) urlConnection;
            client.setDefaultUseCaches(false);
            this.listener.runtime.getSettings();
            // The connect timeout is 60 s and the read timeout is 61 s, both given in
            // milliseconds.
            client.setConnectTimeout(60000);
            this.listener.runtime.getSettings();
            client.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx status is reported as received.
            client.setInstanceFollowRedirects(false);
            client.setDoInput(true);
            // The request is sent here as a GET, since no method is set.
            status = client.getResponseCode();
            headers = client.getHeaderFields();
            InputStream inputStream = null;


            response = null;

            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // For a status of 400 or above, getInputStream throws, so the callback gets the
                // status and headers with the exception and no body.
                inputStream = client.getInputStream();

// Initialize a buffer for reading data chunks from the input stream
                byte[] buffer = new byte[1024];
                int bytesRead;

// Read data from the input stream until all content has been consumed
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

// Convert the accumulated data in the output stream to a byte array
                response = outputStream.toByteArray();


            } finally {

                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (IOException e) {
            if (client != null) {
                client.disconnect();
            }
            // status stays 0 if the failure came before a response code was read.
            this.notifyResult(status, e, (byte[]) null, headers);
            return;
        } catch (Throwable t) {
            if (client != null) {
                client.disconnect();
            }
            // Other throwables still notify the callback, with no error object, before they
            // propagate.
            this.notifyResult(status, (Exception) null, (byte[]) null, headers);
            throw t;
        }

        client.disconnect();
        this.notifyResult(status, (Exception) null, response, headers);
    }



    /**
     * Captures the arguments in a lambda and posts it, so the handler's receiver runs on the
     * executor with this task's appId.
     */
    public final void notifyResult(int statusCode, Exception error, byte[] responseData, Map headers) {
        this.listener.runtime.getExecutor().post(() -> {
            UploadResultHandler handler = this.callback;
            String id = appId;
            handler.receiver.onDeferredDeepLinkResponse(id, statusCode, error, responseData, headers);
        });
    }
}
