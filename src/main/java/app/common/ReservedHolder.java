/*
 * Declares an empty final class with no members.
 */
package app.common;

public final class ReservedHolder
{

}
