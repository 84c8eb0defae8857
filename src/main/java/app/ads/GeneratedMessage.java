/*
 * Message type whose single shared default instance is registered with GeneratedMessageBase when
 * the class loads. The base class then calls dynamicMethod with a number to obtain metadata, new
 * instances, builders or the default.
 */
package app.ads;

public final class GeneratedMessage extends GeneratedMessageBase implements LiteMessageOrBuilder {

   private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();
   private int bitField0;
   private int version;
   private ByteString unknownFields;
   private ByteString unknownFieldsCopy;


   static {
      GeneratedMessageBase.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
   }

   public GeneratedMessage(){
      this.unknownFields = ByteString.EMPTY;
      this.unknownFieldsCopy = unknownFields;
   }

   public static GeneratedMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Switches on method minus one. Method 1 returns the byte 1, 3 returns message info built
      // from the field-name array and the info string, 4 a new empty message, 5 a new builder and
      // 6 the default instance. Method 2 and any other number return null.
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 2:
         Object[] objects = new Object[]{"bitField0", "version", "unknownFields", "unknownFieldsCopy"};
         return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "\1\3\1\5\1\2\14\2\3\14\3", objects);
      case 3:
         return new GeneratedMessage();
      case 4:
         return new MessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }
}
