/*
 * A final class with no members.
 */
package analytics;

public final class Constants {
}
