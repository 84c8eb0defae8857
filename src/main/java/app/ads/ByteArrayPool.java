package app.ads;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps released byte arrays for reuse, up to a total size. get hands out the smallest kept array
 * that is long enough, or a new one; release keeps an array, dropping the oldest ones while the
 * total is over the limit.
 */
public final class ByteArrayPool {
    public final int sizeLimit;
    public final List<byte[]> bySize = new ArrayList<>();
    public final List<byte[]> byAge = new LinkedList<>();
    public int currentSize;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] get(int length) {
        for (int i = 0; i < bySize.size(); i++) {
            byte[] buffer = bySize.get(i);
            if (buffer.length >= length) {
                currentSize -= buffer.length;
                bySize.remove(i);
                byAge.remove(buffer);
                return buffer;
            }
        }
        return new byte[length];
    }

    public synchronized void release(byte[] buffer) {
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }
        byAge.add(buffer);
        int at = 0;
        while (at < bySize.size() && bySize.get(at).length < buffer.length) {
            at++;
        }
        bySize.add(at, buffer);
        currentSize += buffer.length;
        while (currentSize > sizeLimit) {
            byte[] oldest = byAge.remove(0);
            bySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
