/*
 * Holds one video size (width, height and a fluid-height flag) and parses a JSON array of such
 * objects into a list.
 */
package app.ads;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class VideoSpec {
    public final int height;
    public final boolean isFluidHeight;
    public final int width;

    public VideoSpec(int width, int height, boolean isFluidHeight) {
        this.width = width;
        this.height = height;
        this.isFluidHeight = isFluidHeight;
    }

    /**
     * The next token must start an array of objects. Missing keys default to 0, 0 and false, and
     * unknown keys are skipped, so [{"width":320,"x":1}] yields one spec of 320 by 0 that is not
     * fluid. An empty array yields an empty list.
     */
    public static List parseList(JsonReader jsonReader) throws IOException {
        ArrayList specs = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            jsonReader.beginObject();
            int width = 0;
            int height = 0;
            boolean isFluidHeight = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if ("width".equals(nextName)) {
                    width = jsonReader.nextInt();
                } else if ("height".equals(nextName)) {
                    height = jsonReader.nextInt();
                } else if ("is_fluid_height".equals(nextName)) {
                    isFluidHeight = jsonReader.nextBoolean();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            specs.add(new VideoSpec(width, height, isFluidHeight));
        }
        jsonReader.endArray();
        return specs;
    }
}
