/*
 * Binder-backed interface for a native ad creative. Its getters expose text, images, icon, rating,
 * store, price, media view, extras and the video controller, and three methods that take a Bundle
 * record touches, clicks and impressions.
 */
package app.ads;

import android.os.Bundle;
import android.os.IInterface;

import ads.client.VideoController;
import app.ads.ObjectWrapper;

import java.util.List;

public interface CreativeService extends IInterface {

  String getHeadline();

  List getImages();

  String getBody();

  ObjectWrapper getIcon();

  String getCallToAction();

  String getAdvertiser();

  double getStarRating();

  String getStore();

  String getPrice();

  ObjectWrapper getMediaView();

  void recordTouch(Bundle param1);

  boolean handleClick(Bundle param1);

  void reportImpression(Bundle param1);

  VideoController getVideoController();

  Bundle getExtras();

  void destroy();

  AdInfo getAdInfo();

  MediaInfoService getMediaInfo();
}
