/*
 * Collects optional media metadata fields and produces a ConfigValues from them. A builder starts
 * empty or as a copy of an existing ConfigValues, and is then changed through chained with-setters
 * or through merge; build passes the builder itself to ConfigValues. merge overwrites only the
 * fields whose incoming values are non-null, so repeated merges layer later values over earlier
 * ones. The data array and its type are always set together, and every setter that takes an array
 * clones it.
 */
package app.ads;

public final class ConfigBuilder9 {
   /**
    * Every field may be null. Null means unset, and merge skips any source field that is null.
    */
   public Integer height;
   public CharSequence owner;
   public CharSequence tag;
   public Integer sampleRate;
   public byte[] data;
   public Integer dataType;
   public CharSequence subtitle;
   public CharSequence description;
   public CharSequence summary;
   public CharSequence title;
   public CharSequence label;
   public CharSequence text;
   public Integer volume;
   public CharSequence note;
   public Integer fps;
   public Integer width;
   public CharSequence extra;
   public Integer channels;
   public Integer duration;
   public Integer bitrate;

   public ConfigBuilder9() {
   }

   /**
    * Copies each field of restoreState, which must be non-null. The data array is shared here
    * rather than cloned. fallbackDuration is not copied, so duration takes only the source's
    * duration.
    */
   public ConfigBuilder9(ConfigValues restoreState, PlaceholderA2 marker) {
      this.title = restoreState.title;
      this.text = restoreState.text;
      this.subtitle = restoreState.subtitle;
      this.summary = restoreState.summary;
      this.description = restoreState.description;
      this.data = restoreState.data;
      this.dataType = restoreState.dataType;
      this.width = restoreState.width;
      this.height = restoreState.height;
      this.duration = restoreState.duration;
      this.bitrate = restoreState.bitrate;
      this.fps = restoreState.fps;
      this.sampleRate = restoreState.sampleRate;
      this.channels = restoreState.channels;
      this.volume = restoreState.volume;
      this.tag = restoreState.tag;
      this.label = restoreState.label;
      this.owner = restoreState.owner;
      this.note = restoreState.note;
      this.extra = restoreState.extra;
   }

   /**
    * These static accessors return fields directly; getData hands out the builder's own array, not
    * a copy.
    */
   public static Integer getVolume(ConfigBuilder9 builder) {
      return builder.volume;
   }

   public static CharSequence getExtra(ConfigBuilder9 builder) {
      return builder.extra;
   }

   public static Integer getSampleRate(ConfigBuilder9 builder) {
      return builder.sampleRate;
   }

   public static Integer getBitrate(ConfigBuilder9 builder) {
      return builder.bitrate;
   }

   public static CharSequence getLabel(ConfigBuilder9 builder) {
      return builder.label;
   }

   public static Integer getDuration(ConfigBuilder9 builder) {
      return builder.duration;
   }

   public static byte[] getData(ConfigBuilder9 builder) {
      return builder.data;
   }

   public static CharSequence getSubtitle(ConfigBuilder9 builder) {
      return builder.subtitle;
   }

   public static Integer getFps(ConfigBuilder9 builder) {
      return builder.fps;
   }

   public static CharSequence getOwner(ConfigBuilder9 builder) {
      return builder.owner;
   }

   public static Integer getDataType(ConfigBuilder9 builder) {
      return builder.dataType;
   }

   public static CharSequence getNote(ConfigBuilder9 builder) {
      return builder.note;
   }

   public static CharSequence getTag(ConfigBuilder9 builder) {
      return builder.tag;
   }

   public static CharSequence getText(ConfigBuilder9 builder) {
      return builder.text;
   }

   public static CharSequence getSummary(ConfigBuilder9 builder) {
      return builder.summary;
   }

   public static CharSequence getTitle(ConfigBuilder9 builder) {
      return builder.title;
   }

   public static Integer getHeight(ConfigBuilder9 builder) {
      return builder.height;
   }

   public static Integer getChannels(ConfigBuilder9 builder) {
      return builder.channels;
   }

   public static Integer getWidth(ConfigBuilder9 builder) {
      return builder.width;
   }

   public static CharSequence getDescription(ConfigBuilder9 builder) {
      return builder.description;
   }

   /**
    * Overlays the non-null fields of metaInfoToAdd onto this builder and returns the builder. For
    * example, merging values with title "A" and a null width into a builder with title "B" and
    * width 640 leaves title "A" and width 640.
    */
   public final ConfigBuilder9 merge(ConfigValues metaInfoToAdd) {
      CharSequence sequence = metaInfoToAdd.title;
      if (sequence != null) {
         this.title = sequence;
      }

      sequence = metaInfoToAdd.text;
      if (sequence != null) {
         this.text = sequence;
      }

      sequence = metaInfoToAdd.subtitle;
      if (sequence != null) {
         this.subtitle = sequence;
      }

      sequence = metaInfoToAdd.summary;
      if (sequence != null) {
         this.summary = sequence;
      }

      sequence = metaInfoToAdd.description;
      if (sequence != null) {
         this.description = sequence;
      }

      // Data goes through withDataAndType, which replaces the stored array even when its type is
      // 3. The incoming dataType is copied with it, even when that type is null.
      byte[] bytes = metaInfoToAdd.data;
      if (bytes != null) {
         this.withDataAndType(bytes, metaInfoToAdd.dataType);
      }

      Integer number = metaInfoToAdd.width;
      if (number != null) {
         this.width = number;
      }

      number = metaInfoToAdd.height;
      if (number != null) {
         this.height = number;
      }

      // The fallback value is applied first so that a set duration overrides it.
      number = metaInfoToAdd.fallbackDuration;
      if (number != null) {
         this.duration = number;
      }

      // With fallbackDuration 5000 and duration 7000 the result is 7000. With only
      // fallbackDuration 5000 it is 5000. With both null, the builder's duration stays as it was.
      number = metaInfoToAdd.duration;
      if (number != null) {
         this.duration = number;
      }

      number = metaInfoToAdd.bitrate;
      if (number != null) {
         this.bitrate = number;
      }

      number = metaInfoToAdd.fps;
      if (number != null) {
         this.fps = number;
      }

      number = metaInfoToAdd.sampleRate;
      if (number != null) {
         this.sampleRate = number;
      }

      number = metaInfoToAdd.channels;
      if (number != null) {
         this.channels = number;
      }

      number = metaInfoToAdd.volume;
      if (number != null) {
         this.volume = number;
      }

      CharSequence trailingSequence = metaInfoToAdd.tag;
      if (trailingSequence != null) {
         this.tag = trailingSequence;
      }

      trailingSequence = metaInfoToAdd.label;
      if (trailingSequence != null) {
         this.label = trailingSequence;
      }

      trailingSequence = metaInfoToAdd.owner;
      if (trailingSequence != null) {
         this.owner = trailingSequence;
      }

      trailingSequence = metaInfoToAdd.note;
      if (trailingSequence != null) {
         this.note = trailingSequence;
      }

      trailingSequence = metaInfoToAdd.extra;
      if (trailingSequence != null) {
         this.extra = trailingSequence;
      }

      return this;
   }

   /**
    * Each with-setter assigns its argument as given, so passing null clears that field; every
    * setter returns this for chaining.
    */
   public final ConfigBuilder9 withDescription(CharSequence description) {
      this.description = description;
      return this;
   }

   public final ConfigBuilder9 withBitrate(Integer bitrate) {
      this.bitrate = bitrate;
      return this;
   }

   public final ConfigBuilder9 withVolume(Integer volume) {
      this.volume = volume;
      return this;
   }

   public final ConfigBuilder9 withSampleRate(Integer sampleRate) {
      this.sampleRate = sampleRate;
      return this;
   }

   public final ConfigBuilder9 withFps(Integer fps) {
      this.fps = fps;
      return this;
   }

   public final ConfigBuilder9 withTitle(CharSequence title) {
      this.title = title;
      return this;
   }

   public final ConfigBuilder9 withHeight(Integer height) {
      this.height = height;
      return this;
   }

   /**
    * With current type 3 and new type 1, the builder returns unchanged. With current type 1 and
    * new type 3, the data is replaced. When no data is stored yet, the new array is taken whatever
    * the types are. A null array reaches clone only in the replacing branch, where it throws
    * NullPointerException.
    */
   public final ConfigBuilder9 withData(byte[] data, int dataType) {
      // Data of type 3 is only replaced by other data of type 3.
      if (this.data != null && !MediaUtil2.areEqual(dataType, 3) && MediaUtil2.areEqual(this.dataType, 3)) {
         return this;
      } else {
         // clone gives the builder its own array, so later edits to the caller's array do not
         // change what is stored.
         this.data = (byte[])data.clone();
         this.dataType = dataType;
         return this;
      }
   }

   public final ConfigBuilder9 withWidth(Integer width) {
      this.width = width;
      return this;
   }

   public final ConfigBuilder9 withOwner(CharSequence owner) {
      this.owner = owner;
      return this;
   }

   /**
    * Builds a ConfigValues by passing this builder to its constructor; the builder itself stays
    * open to further changes.
    */
   public final ConfigValues build() {
      return new ConfigValues(this, null);
   }

   public final ConfigBuilder9 withChannels(Integer channels) {
      this.channels = channels;
      return this;
   }

   public final ConfigBuilder9 withLabel(CharSequence label) {
      this.label = label;
      return this;
   }

   public final ConfigBuilder9 withSummary(CharSequence summary) {
      this.summary = summary;
      return this;
   }

   public final ConfigBuilder9 withNote(CharSequence note) {
      this.note = note;
      return this;
   }

   public final ConfigBuilder9 withDuration(Integer duration) {
      this.duration = duration;
      return this;
   }

   public final ConfigBuilder9 withTag(CharSequence tag) {
      this.tag = tag;
      return this;
   }

   public final ConfigBuilder9 withExtra(CharSequence extra) {
      this.extra = extra;
      return this;
   }

   public final ConfigBuilder9 withSubtitle(CharSequence subtitle) {
      this.subtitle = subtitle;
      return this;
   }

   /**
    * Unlike withData, this replaces any stored data whatever the types are, and it accepts a null
    * dataType. The data array must be non-null for the clone.
    */
   public final ConfigBuilder9 withDataAndType(byte[] data, Integer dataType) {
      this.data = (byte[])data.clone();
      this.dataType = dataType;
      return this;
   }

   public final ConfigBuilder9 withText(CharSequence text) {
      this.text = text;
      return this;
   }
}
