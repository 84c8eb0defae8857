/*
 * Holds a frame whose id is "COMM", carrying language, description and text strings. All three
 * fields take part in equality and hashing, and they are written to and read from a Parcel in one
 * fixed order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Comment frame.
 */
public final class CommentFrame extends Frame {

  public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();

  public final String language;
  public final String description;
  public final String text;

  public CommentFrame(String language, String description, String text) {
    super("COMM");
    this.language = language;
    this.description = description;
    this.text = text;
  }

  /**
   * Reads language, description and text in the same order that writeToParcel writes them, so
   * changing either order alone would swap fields.
   */
  public CommentFrame(Parcel in) {
    super("COMM");
    String language = in.readString();
    int apiLevel = MediaUtil2.SDK_INT;
    this.language = language;
    description = in.readString();
    text = in.readString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    CommentFrame other = (CommentFrame) obj;
    return MediaUtil2.areEqual(description, other.description)
        && MediaUtil2.areEqual(language, other.language)
        && MediaUtil2.areEqual(text, other.text);
  }

  @Override
  public final int hashCode() {
    // Starts at 17 and folds in each field with multiplier 31, counting a null field as 0; with
    // all three null this gives 527, then 16337, then 506447.
    int result = 17;
    result = 31 * result + (language != null ? language.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Text is left out, so two frames that differ only in text print the same.
    return id + ": language=" + language + ", description=" + description;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(language);
    dest.writeString(description);
    dest.writeString(text);
  }
}
