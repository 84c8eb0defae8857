/*
 * Final class with no members, holding neither state nor behavior.
 */
package app.ads;

public final class EmptyMediaHolder {
}
