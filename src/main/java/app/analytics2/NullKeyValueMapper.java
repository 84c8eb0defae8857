/*
 * KeyValueMapper singleton whose transform ignores both arguments and returns null.
 */
package app.analytics2;

public final class NullKeyValueMapper implements KeyValueMapper {
   public static final NullKeyValueMapper INSTANCE = new NullKeyValueMapper();

   @Override
   public final String transform(String key, String value) {
      return null;
   }
}
