/*
 * Mutable options holder with a name and flags that start at 1.
 */
package app.core;

public final class ConfigOptions {
    public String name;
    public int flags = 1;
}
