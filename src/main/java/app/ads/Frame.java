package app.ads;

import android.os.Parcelable;

/** An ID3 frame, known by its four-character id. */
public abstract class Frame implements Parcelable {
    public final String id;

    protected Frame(String id) {
        this.id = id;
    }

    /** Puts what the frame says about the media into the builder; most frames say nothing. */
    public void writeTo(ConfigBuilder9 builder) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
