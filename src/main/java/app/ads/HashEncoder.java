/*
 * Collects written bytes as URL-safe Base64 text without line breaks, held in memory; toString
 * closes both streams to finish the encoding and returns the text.
 */
package app.ads;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class HashEncoder {

  public ByteArrayOutputStream byteStream;
  public Base64OutputStream base64Stream;


  public HashEncoder() {
    byteStream = new ByteArrayOutputStream(4096);
    base64Stream = new Base64OutputStream(byteStream, Base64.NO_WRAP | Base64.URL_SAFE);
  }

  @Override
  public final String toString() {
    String returnValue = "";

    // Closing the Base64 stream writes its final partial block, so the text is complete.
    try {
      base64Stream.close();
    } catch (IOException ioe) {
      AdLog.error("HashManager: Unable to convert to Base64.", ioe);
    }

    try {

      byteStream.close();
      returnValue = byteStream.toString();

    } catch (IOException ioe) {
      AdLog.error("HashManager: Unable to convert to Base64.", ioe);
    } finally {
      byteStream = null;
      base64Stream = null;
    }

    return returnValue;
  }
}
