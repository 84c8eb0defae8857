/*
 * Builds a RecordMessage by changing a working instance held by the base builder. Every setter
 * follows the same order. If the instance has been built, copyOnWrite runs first and isBuilt is
 * cleared. Then the matching static RecordMessage mutator is applied and the builder is returned
 * for chaining.
 */
package app.ads;

public final class RecordBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
   public RecordBuilder() {
      super(RecordMessage.defaultInstance());
   }

   /**
    * Same as the no-argument constructor; the marker argument only selects this overload.
    */
   public RecordBuilder(Placeholder6 marker) {
      this();
   }

   public final RecordBuilder addAll(Iterable values) {
      // Clearing the flag limits the copy to the first change after isBuilt was set; later setters
      // change the instance directly.
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.addAll((RecordMessage)this.instance, values);
      return this;
   }

   public final RecordBuilder setLabel(String value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.setLabel((RecordMessage)this.instance, value);
      return this;
   }

   public final RecordBuilder setSize(long value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.setSize((RecordMessage)this.instance, value);
      return this;
   }

   public final RecordBuilder setCount(int value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.setCount((RecordMessage)this.instance, value);
      return this;
   }

   public final RecordBuilder setTimestamp(long value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.setTimestamp((RecordMessage)this.instance, value);
      return this;
   }

   public final RecordBuilder setFlags(int value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.setFlags((RecordMessage)this.instance, value);
      return this;
   }

   public final RecordBuilder addName(String value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }

      RecordMessage.addName((RecordMessage)this.instance, value);
      return this;
   }
}
