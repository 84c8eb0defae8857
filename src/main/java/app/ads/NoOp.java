/*
 * Class with no members or behavior; only its type can be used.
 */
package app.ads;

public final class NoOp {
}
