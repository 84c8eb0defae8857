/*
 * Builds an ItemList from its default instance; addValue copies the instance before the first
 * change after a build, then appends the value's checked build as a SignalsProto.
 */
package app.ads;

public final class ProtoBuilder extends AbstractMessageBuilder implements LiteMessageOrBuilder {
   public ProtoBuilder() {
      super(ItemList.getDefaultInstance());
   }

   public ProtoBuilder(Placeholder6 builder) {
      this();
   }

   public final ProtoBuilder addValue(RequestBuilder4 value) {
      if (this.isBuilt) {
         this.copyOnWrite();
         this.isBuilt = false;
      }
      ItemList.addItem((ItemList) this.instance, (SignalsProto) value.buildChecked());
      return this;
   }
}
