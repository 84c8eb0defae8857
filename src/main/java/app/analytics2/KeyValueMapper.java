/*
 * Maps a pair of strings to one string; NullKeyValueMapper always returns null.
 */
package app.analytics2;

public interface KeyValueMapper {
   String transform(String extra, String input);
}
