package app.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpful utility methods for i/o streams
 */
@Deprecated
public final class StreamUtils {

    /**
     * Reads the contents of an InputStream as a byte[]
     * @param is  the input stream to read
     * @param shouldClose  if true, close the streams after reading
     * @return the byte[]
     * @throws IOException  when reading the input stream fails
     */
    @Deprecated
    public static byte[] readBytes(InputStream is,
                                   boolean shouldClose)
            throws IOException {

        // The whole stream is held in memory at once, so the returned array is as long as the
        // input.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // Uses a 1024-byte buffer. Closing a ByteArrayOutputStream has no effect, so toByteArray
        // below still works when shouldClose is true.
        copy(is, outputStream, shouldClose, 1024);

        return outputStream.toByteArray();
    }

    /**
     * Closes a closeable without throwing.
     * Do not call if more operations on the Closeable are needed.
     *
     * Does nothing if closeable is null.
     *
     * @param closeable the Closeable to close (or null)
     */
    public static void closeQuietly(Closeable closeable) {
        // A null argument is accepted, so a finally block can call this whether or not the
        // resource was ever opened.
        if (closeable == null) {
            return;
        } else {
            try {
                closeable.close();
            } catch (IOException ignorable) {
                // It's ignorable.
            }
        }
    }

    /**
     * Copy all bytes from an InputStream to an OutputStream.
     *
     * Copy using a buffer of bufferSize bytes, reading from the input stream and writing to the output stream.
     *
     * Optionally close both cursors after execution.
     *
     * @param in  the input stream to read from
     * @param out  the output stream to write to
     * @param closeCursors  whether or not to call close on in and out
     * @param bufferSize the length of the byte buffer to use during copying
     * @return the total amount of bytes copied
     * @throws IOException  when reading or writing to a stream fails
     */
    @Deprecated
    public static long copy(InputStream in, OutputStream out,
                            boolean closeCursors,
                            int bufferSize) throws IOException {

        int bytesRead;
        // bufferSize must be at least 1. With 0, each read returns 0 and the loop never ends, and
        // a negative size throws.
        byte[] buffer = new byte[bufferSize];

        long totalBytesCopied = 0;

        try {
            // Only -1 ends the loop. A read of 0 bytes writes nothing and reads again.
            while ((bytesRead = in.read(buffer, 0, bufferSize)) != -1) {
                // The total is a long, so inputs longer than Integer.MAX_VALUE bytes still count
                // correctly.
                totalBytesCopied += bytesRead;
                out.write(buffer, 0, bytesRead);
            }

            return totalBytesCopied;
        } finally {
            // Runs after success and after failure. Close errors are swallowed, so they never
            // replace an exception thrown by the copy.
            if (closeCursors) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }

    /**
     * Copy all bytes from an InputStream to an OutputStream.
     *
     * Equivalent to calling:
     * {@link #copy(InputStream, OutputStream, boolean, int)}(in, out, false, 1024)
     *
     * @param in  the input stream to read from
     * @param out  the output stream to write to
     * @return the total amount of bytes copied
     * @throws IOException  when reading or writing to a stream fails
     */
    @Deprecated
    public static long copy(InputStream in, OutputStream out)
            throws IOException {
        return copy(in, out, false, 1024);
    }
}
