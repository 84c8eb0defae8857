package app.ads;

import ads.client.AdErrorParcel;

/** Maps a load failure that carries no error code of its own to the error the app gets. */
public interface ErrorMapper {
    AdErrorParcel map(Throwable error);
}
