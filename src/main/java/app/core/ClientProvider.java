/*
 * Contract for any type that can hand out a WebListener connection.
 */
package app.core;

public interface ClientProvider {
    WebListener getConnection();
}
