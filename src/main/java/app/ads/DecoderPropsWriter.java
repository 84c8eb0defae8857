package app.ads;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import ads.core.VerboseLog;
import ads.client.AdServiceLocator;

/** Writes video decoder properties into a JSON object. */
public final class DecoderPropsWriter implements JsonApplier {

  public final Map decoders;

  /** Creates a new {@link DecoderPropsWriter} that writes the given {@code decoders}. */
  public DecoderPropsWriter(Map decoders) {
    this.decoders = decoders;
  }

  @Override
  public final void applyTo(Object json) {
    JSONObject jsonObject = (JSONObject) json;
    try {
      jsonObject.put(
          "video_decoders", AdServiceLocator.getAdUtils().mapToJson(decoders));
    } catch (JSONException e) {
      VerboseLog.logVerbose(
          "Could not encode video decoder properties: " + e.getMessage());
    }
  }
}
