/*
 * A final class with no members, so it holds no state and no behaviour.
 */
package ad.overlay;

public final class Utility
{
}
