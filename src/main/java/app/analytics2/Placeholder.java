/*
 * Declares an empty class with no members or behavior of its own.
 */
package app.analytics2;

public final class Placeholder
{
}
