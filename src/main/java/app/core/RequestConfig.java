/*
 * Mutable request settings where version starts at 1, and name and maxRetries start as null.
 */
package app.core;

public final class RequestConfig {
    public int version = 1;
    public String name;
    public Integer maxRetries;
}
