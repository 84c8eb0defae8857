/*
 * Declares an empty interface with no methods.
 */
package app.common;

public interface Observer {
}
