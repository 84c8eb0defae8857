/*
 * Collects a media id and a URI, and build turns them into an AdConfig with reserved and stub
 * settings wrappers and an empty config; the extras and item lists are always empty.
 */
package app.ads;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder {

  public String mediaId;
  public final StubSettings stub;
  public final List extras;
  public final ImmutableList items;
  public Uri uri;
  public final PlaybackBuilder playbackBuilder;
  public final ReservedSettings reserved;

  /**
   * The settings objects are created once per builder, so every build from the same builder shares
   * them.
   */
  public MediaItemBuilder() {
    this.reserved = new ReservedSettings();
    this.playbackBuilder = new PlaybackBuilder(null);
    this.extras = Collections.emptyList();
    this.items = ImmutableList.of();
    this.stub = new StubSettings();
  }
  
  public final MediaItemBuilder setMediaId(String mediaId) {
    this.mediaId = mediaId;
    return this;
  }

  public final AdConfig build() {
    Uri uri = this.uri;
    MediaItemRequest mediaItemRequest = null;
    // Without a URI no request is created, and null is passed in its place.
    if (uri != null) {
      List extras = this.extras;
      ImmutableList emptyList = this.items;
      mediaItemRequest = new MediaItemRequest(uri,null,null,null,extras,null,emptyList,null,null);
    }
    Object o = AdConfig.DEFAULT;
    String str = this.mediaId;
    // A missing media id becomes the empty string.
    if (str == null) {
      str = "";
    }
    return new AdConfig(str, new ReservedWrapper(this.reserved,null), mediaItemRequest , new StubWrapper(this.stub,null),EmptyConfig.EMPTY,null);
  }

  public final MediaItemBuilder setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  
}
