/*
 * Declares no members of its own and only extends AdEventBase.
 */
package app.ads;

public interface AdEventSink extends AdEventBase {
}
