/*
 * Declares no methods, so implementing it adds only this type.
 */
package ads.core;

public interface MarkerInterface2 {
}
