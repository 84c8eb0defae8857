/*
 * Empty marker interface that declares no members to implement.
 */
package app.ads;

public interface Marker4 {
}
