/*
 * Evaluates audience-filter conditions against a single string or number, returning TRUE, FALSE or
 * null, where null means the condition cannot be decided (missing operand, bad pattern, unparsable
 * number, unknown type). evaluate unpacks a SettingsMessage, normalizes case and forwards to
 * evaluateString. evaluateLong, evaluateDouble and evaluateNumericString turn their input into a
 * BigDecimal and forward to evaluateNumber, which reads its operands from a ConfigMessage4. negate
 * flips a result while keeping null. Subclasses hold a key and operator and supply the negation,
 * comparison type and inclusivity.
 */
package app.analytics2;

import app.common.Preconditions;
import app.measurement.ConfigMessage4;
import app.measurement.SettingsMessage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** Base for audience filters, with helpers that match string and numeric values. */
public abstract class AudienceFilter {

  public final String key;
  public final int operator;
  public Boolean cachedMatch;
  public Boolean cachedNegatedMatch;

  public Long lowerBound;
  public Long upperBound;

  public AudienceFilter(String key, int operator) {
    this.key = key;
    this.operator = operator;
  }

  public abstract boolean isNegated();

  public abstract int getComparisonType();

  public abstract boolean isInclusive();

  /**
   * Match types are 2 regex on expression, 3 prefix, 4 suffix, 5 substring, 6 equality and 7
   * membership in set, and any other type yields null. When case-insensitive, only the value is
   * upper-cased here, so callers must pass comparisonValue and set already upper-cased; the regex
   * case relies on pattern flags instead.
   */
  public static Boolean evaluateString(
      String value,
      int matchType,
      boolean caseSensitive,
      String comparisonValue,
      List set,
      String expression,
      AnalyticsLogger warnLogger) {
    // Type 7 needs a non-empty set; every other type needs comparisonValue, even regex, which then
    // also needs expression.
    if (matchType == 7) {
      if (set == null || set.isEmpty()) {
        return null;
      }
    } else if (comparisonValue == null) {
      return null;
    }
    if (!caseSensitive && matchType != 2) {
      value = value.toUpperCase(Locale.ENGLISH);
    }
    switch (matchType - 1) {
      case 5:
        return Boolean.valueOf(value.equals(comparisonValue));
      case 1:
        if (expression == null) {
          return null;
        }
        int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        Pattern pattern;
        try {
          pattern = Pattern.compile(expression, flags);
        } catch (PatternSyntaxException e) {
          if (warnLogger != null) {
            warnLogger
                .getWarnLogger()
                .log("Invalid regular expression in REGEXP audience filter. expression", expression);
          }
          return null;
        }
        // matches requires the whole value to match, not just a part of it.
        return Boolean.valueOf(pattern.matcher(value).matches());
      case 2:
        return Boolean.valueOf(value.startsWith(comparisonValue));
      case 3:
        return Boolean.valueOf(value.endsWith(comparisonValue));
      case 4:
        return Boolean.valueOf(value.contains(comparisonValue));
      case 6:
        if (set == null) {
          return null;
        }
        return Boolean.valueOf(set.contains(value));
      default:
        return null;
    }
  }

  public static Boolean evaluateNumericString(String value, ConfigMessage4 predicate) {
    if (!ProtoMessageHelper.isNumeric(value)) {
      return null;
    }
    try {
      return evaluateNumber(new BigDecimal(value), predicate, 0.0d);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Works as XOR with the flag: (true, true) gives false and (false, true) gives true; null stays
   * null so an undecidable condition never turns into a match.
   */
  public static Boolean negate(Boolean value, boolean negate) {
    if (value == null) {
      return null;
    }
    return Boolean.valueOf(value.booleanValue() != negate);
  }

  public static Boolean evaluateLong(long value, ConfigMessage4 predicate) {
    try {
      return evaluateNumber(new BigDecimal(value), predicate, 0.0d);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * The ulp of the input becomes the equality tolerance, so near-equal doubles still compare
   * equal; NaN and infinities make BigDecimal throw and give null.
   */
  public static Boolean evaluateDouble(double value, ConfigMessage4 predicate) {
    try {
      return evaluateNumber(
          new BigDecimal(value), predicate, Math.ulp(value));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public static Boolean evaluate(
      String value, SettingsMessage matchValue, AnalyticsLogger warnLogger) {
    Preconditions.checkNotNullRef(matchValue);
    if (value == null) {
      return null;
    }
    // Null comes back when the name is absent, the level is 1, a type-7 filter has no items, or
    // any other type lacks a version.
    if (!matchValue.hasName() || matchValue.getLevel() == 1) {
      return null;
    }
    if (matchValue.getLevel() == 7) {
      if (matchValue.getItemCount() == 0) {
        return null;
      }
    } else if (!matchValue.hasVersion()) {
      return null;
    }
    int matchType = matchValue.getLevel();
    boolean caseSensitive = matchValue.getEnabled();
    // The regex text keeps its case because matching uses CASE_INSENSITIVE, and type 7 compares
    // against the set, so its single value is left as is.
    String comparisonValue =
        (caseSensitive || matchType == 2 || matchType == 7)
            ? matchValue.getValue()
            : matchValue.getValue().toUpperCase(Locale.ENGLISH);
    List set = null;
    if (matchValue.getItemCount() != 0) {
      set = matchValue.getItemsList();
      // Items are upper-cased into a new unmodifiable list to line up with the upper-cased value.
      if (!caseSensitive) {
        List normalized = new ArrayList(set.size());
        for (String s : (List<String>) set) {
          normalized.add(s.toUpperCase(Locale.ENGLISH));
        }
        set = Collections.unmodifiableList(normalized);
      }
    }
    String expression = matchType == 2 ? comparisonValue : null;
    return evaluateString(value, matchType, caseSensitive, comparisonValue, set, expression, warnLogger);
  }

  /**
   * tolerance is the value under test. Type 2 is strictly less than, 3 strictly greater than, 4
   * equal, and 5 between min and max inclusive; type 1, unknown types, and missing or non-numeric
   * operands give null.
   */
  public static Boolean evaluateNumber(
      BigDecimal tolerance, ConfigMessage4 value, double epsilon) {
    BigDecimal target;
    BigDecimal lower;
    BigDecimal upper;
    Preconditions.checkNotNullRef(value);
    if (!value.hasComparisonType()) {
      return null;
    }
    if (value.getComparisonType() == 1) {
      return null;
    }
    if (value.getComparisonType() == 5) {
      if (!value.hasMinComparisonValue() || !value.hasMaxComparisonValue()) {
          return null;
      }
    } else {
      if (!value.hasComparisonValue()) {
          return null;
      }
    }
    int matchType = value.getComparisonType();
    if (value.getComparisonType() == 5) {
      if (!ProtoMessageHelper.isNumeric(value.getMinComparisonValue()) || !ProtoMessageHelper.isNumeric(value.getMaxComparisonValue())) {
        return null;
      }
    } else if (!ProtoMessageHelper.isNumeric(value.getComparisonValue())) {
      return null;
    }
    try {
      if (!(matchType == 5)) {
        target = new BigDecimal(value.getComparisonValue());
        lower = null;
        upper = null;
      } else {
        target = null;
        lower = new BigDecimal(value.getMinComparisonValue());
        upper = new BigDecimal(value.getMaxComparisonValue());
      }
    } catch (NumberFormatException e) {
      return null;
    }
    if (!(matchType == 5 ? lower != null : target != null)) {
      return null;
    }
    switch (matchType - 1) {
      case 3:
        if (target == null) {
          return null;
        }
        // With epsilon e the match window is open, (target - 2e, target + 2e): for target 1.0 and
        // e = ulp(1.0), 1.0 + ulp(1.0) matches but 1.0 + 2·ulp(1.0) does not.
        if (epsilon != 0.0d) {
          if (tolerance.compareTo(target.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) <= 0
              || tolerance.compareTo(target.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) >= 0) {
            return false;
          }
          return true;
        } else {
          if (tolerance.compareTo(target) != 0) {
            return false;
          }
          return true;
        }
      case 2:
        if (target == null) {
          return null;
        }
        if (tolerance.compareTo(target) <= 0) {
          return false;
        }
        return true;
      case 1:
        if (target == null) {
          return null;
        }
        if (tolerance.compareTo(target) >= 0) {
          return false;
        }
        return true;
      case 4:
        if (lower == null) {
          return null;
        }
        // Both ends are inclusive: with min 5 and max 10, a value of 10 matches and 10.5 does not.
        if (tolerance.compareTo(lower) < 0) {
          return false;
        } else if (tolerance.compareTo(upper) > 0) {
          return false;
        }
        return true;
      default:
        return null;
    }
  }
}
