package app.ads;

/** An input that sample bytes are read from; both calls return -1 once the input has ended. */
public interface DataReader {
    int read(byte[] target, int offset, int length);

    int skip(int length);
}
