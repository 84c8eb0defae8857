/*
 * Singleton factory whose no-argument method returns a new array holding one Mp3Extractor built
 * with 0; the Uri and map overload delegates to ExtractorsFactories with this factory.
 */
package app.ads;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public  Extractor2[] createExtractors(Uri uri, Map map) {
    return ExtractorsFactories.createExtractors(this,uri,map);
  }

  @Override
  public Extractor2[] createExtractors() {
    ExtractorsFactory factory = Mp3Extractor.FACTORY;
    return new Extractor2[]{new Mp3Extractor(0)};
  }
}
