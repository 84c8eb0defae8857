/*
 * An empty final class that declares no fields or methods.
 */
package app.analytics2;

public final class ScreenConstants {}
