package app.util;

import java.util.regex.Pattern;

/**
 * Utility methods to manipulate {@link CharSequence} objects.
 */
public class TextUtils2 {

  /**
   * Matches placeholders of the form "${...}", capturing the text between the braces.
   */
  public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");


  /** Returns true if the given string is null or blank (only whitespace). */
  public static boolean isEmpty(String string) {
    // Whitespace-only input counts as empty, so "  " gives true. Only characters up to U+0020 are
    // trimmed.
    return string == null || string.trim().isEmpty();
  }

}
