/*
 * Empty class with no fields or methods, and ClientOptions' constructor takes one as its last
 * parameter.
 */
package app.client;

public final class ClientOptionsExtra {}
