/*
 * Marker interface that extends Provider2 with no added members.
 */
package app.ads;

public interface Provider3 extends Provider2 {
}
