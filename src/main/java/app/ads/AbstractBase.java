/*
 * Declares an abstract subclass of en2 that adds no members of its own.
 */
package app.ads;

public abstract class AbstractBase extends en2 {}
