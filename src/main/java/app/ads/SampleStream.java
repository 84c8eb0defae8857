/*
 * Sample source with a readiness check, a buffered read, error reporting and skipping.
 */
package app.ads;

public interface SampleStream {
    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int flags);

    void maybeThrowError() throws SampleException;

    int skipData(long positionUs);
}
