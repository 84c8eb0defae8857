/*
 * Builds a SampleTable message through chained setters for five long fields. Each setter writes
 * one field on the held instance and returns the builder, so calls can be strung together. Both
 * constructors start from the default instance, and the marker argument is not read.
 */
package app.ads;

public final class SampleTableBuilder extends AbstractMessageBuilder<SampleTable, SampleTableBuilder> implements LiteMessageOrBuilder {
   public SampleTableBuilder() {
      super(SampleTable.getDefaultInstance());
   }

   public SampleTableBuilder(Placeholder6 marker) {
      super(SampleTable.getDefaultInstance());
   }

   public final SampleTableBuilder setDuration(long value) {
      // Once the instance has been built, copyOnWrite runs before any further edit and the flag is
      // cleared. Later setters then skip the copy until the next build.
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }
      SampleTable.setDuration((SampleTable)this.instance, value);
      return this;
   }

   public final SampleTableBuilder setOffset(long value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }
      SampleTable.setOffset((SampleTable)this.instance, value);
      return this;
   }

   public final SampleTableBuilder setSize(long value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }
      SampleTable.setSize((SampleTable)this.instance, value);
      return this;
   }

   public final SampleTableBuilder setLimit(long value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }
      SampleTable.setLimit((SampleTable)this.instance, value);
      return this;
   }

   public final SampleTableBuilder setDelay(long value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }
      SampleTable.setDelay((SampleTable)this.instance, value);
      return this;
   }
}
