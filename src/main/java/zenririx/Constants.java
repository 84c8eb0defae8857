/*
 * Declares an empty final class with no members.
 */
package zenririx;

public final class Constants {}
