/*
 * Keeps a bounded first-in, first-out queue of string events in a file under the app's files
 * directory, using tape2's QueueFile. add encodes each event through one reused byte buffer and
 * evicts the oldest entry once maxCount entries are stored, peek decodes the head as UTF-8, and
 * remove drops it. Each instance method of the queue is synchronized, which also keeps the shared
 * buffer from being filled by two callers at once.
 */
package app.analytics;

import android.content.Context;

import com.squareup.tape2.QueueFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class FileEventQueue implements EventQueue {
    public static final SdkLogger log = SdkLogger.create(FileEventQueue.class.getSimpleName());
    public final QueueBuffer buffer = new QueueBuffer();
    public final QueueFile queue;
    public final int maxCount;

    public FileEventQueue(QueueFile queue, int maxCount) {
        this.queue = queue;
        this.maxCount = maxCount;
    }

    public static FileEventQueue open(Context ctx, String filename, int maxCount) throws IOException {
        File file = new File(ctx.getFilesDir(), filename);

        if (file.exists()) {
            log.logDebugFormat("FYI - file %s already exists, will reuse.", file.getName());
        }

        // An existing file is reopened with its entries, so events stored before a restart stay
        // queued.
        return new FileEventQueue(new QueueFile.Builder(file).build(), maxCount);
    }

    public synchronized boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public synchronized void add(String event) throws IOException {
        if (SdkInfo.isEmptyOrNull(event)) return;
        // Drop the oldest entry when the queue is full
        if (queue.size() >= maxCount) queue.remove(1);

        buffer.reset();
        Writer osw = new OutputStreamWriter(buffer);
        osw.write(event);
        // Closing flushes the writer's pending characters into the buffer; without it the bytes
        // added below could be incomplete.
        osw.close();
        queue.add(buffer.getBuffer(), 0, buffer.size());
    }

    public synchronized int size() {
        return queue.size();
    }

    @Override
    public synchronized void remove() throws IOException {
        removeOldest(1);
    }

    @Override
    public synchronized String peek() throws IOException {
        byte[] data = queue.peek();
        return data == null ? null : new String(data, "UTF-8");
    }

    public synchronized void removeOldest(int n) throws IOException {
        // Asking for more entries than are stored removes nothing and raises no error.
        if (n > size()) return;
        queue.remove(n);
    }

    public static class QueueBuffer extends ByteArrayOutputStream {
        public byte[] getBuffer() {
            return this.buf;
        }
    }
}
