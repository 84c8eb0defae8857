/*
 * Declares an empty base class with no state or behaviour of its own.
 */
package app.ads;

public class BaseHolder2 {
}
