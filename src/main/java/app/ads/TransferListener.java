package app.ads;

/** Told when a data source starts a transfer and each time it moves bytes. */
public interface TransferListener {
    void onTransferStart(UriDataSource source, DataSpec dataSpec);

    void onBytesTransferred(UriDataSource source, int bytes);
}
