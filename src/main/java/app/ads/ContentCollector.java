package app.ads;

import java.util.ArrayList;

/**
 * The text of one screen that ContentFetchTask gathers: the text of its text views and of its
 * web views, with a score (weighted length and age) and a simhash fingerprint of the text.
 * Web views answer later, on their own callback: each one is marked pending until its text
 * comes in, and the collector is done once it is finished and nothing is pending.
 */
public final class ContentCollector {
    public final int lengthWeight;
    public final int ageWeight;
    public final int minContentLength;
    public final int fingerprintCount;
    public final int minWidth;
    public final int minHeight;
    public final int maxPieces;
    public final boolean visibleOnly;

    public final Object lock = new Object();
    public final ArrayList<String> texts = new ArrayList<>();
    public final ArrayList<String> visibleTexts = new ArrayList<>();
    public int length;
    public int contentCount;
    public int pending;
    public int sequence;
    public boolean finished;

    public ContentCollector(int lengthWeight, int ageWeight, int minContentLength, int fingerprintCount,
                            int minWidth, int minHeight, int maxPieces, boolean visibleOnly) {
        this.lengthWeight = lengthWeight;
        this.ageWeight = ageWeight;
        this.minContentLength = minContentLength;
        this.fingerprintCount = fingerprintCount;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxPieces = maxPieces;
        this.visibleOnly = visibleOnly;
    }

    /** A text view's text; views smaller than the minimum size, or hidden ones when only visible text counts, are left out. */
    public final void addText(String text, boolean visible, float x, float y, float width, float height) {
        add(text, visible, width, height);
    }

    /** A web view's text, which came in after it was marked pending. */
    public final void addContent(String text, boolean visible, float x, float y, float width, float height) {
        add(text, visible, width, height);
    }

    private void add(String text, boolean visible, float width, float height) {
        if (text == null || width < minWidth || height < minHeight || (visibleOnly && !visible)) {
            return;
        }
        synchronized (lock) {
            if (contentCount >= maxPieces) {
                return;
            }
            texts.add(text);
            if (visible) {
                visibleTexts.add(text);
            }
            length += text.length();
            contentCount++;
        }
    }

    public final void markPending() {
        synchronized (lock) {
            pending++;
        }
    }

    /** One pending web view has answered. */
    public final void resetForSlot() {
        synchronized (lock) {
            pending--;
        }
    }

    public final void finish() {
        synchronized (lock) {
            finished = true;
        }
    }

    public final boolean isDone() {
        synchronized (lock) {
            return finished && pending == 0;
        }
    }

    public final int getContentCount() {
        synchronized (lock) {
            return contentCount;
        }
    }

    /** Text shorter than the minimum content length scores nothing. */
    public final int getScore() {
        synchronized (lock) {
            return length < minContentLength ? 0 : lengthWeight * length + ageWeight * sequence;
        }
    }

    public final String getFingerprint() {
        synchronized (lock) {
            return new SimhashComputer(fingerprintCount).computeFingerprint(new ArrayList(texts));
        }
    }

    public final String getVisibleFingerprint() {
        synchronized (lock) {
            return new SimhashComputer(fingerprintCount).computeFingerprint(new ArrayList(visibleTexts));
        }
    }
}
