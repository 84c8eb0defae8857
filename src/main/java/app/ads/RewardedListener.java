/*
 * Adds no members of its own to MultiValueStore.
 */
package app.ads;

public interface RewardedListener extends MultiValueStore { }
