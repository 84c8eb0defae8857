/*
 * Empty concrete class with no fields or methods of its own.
 */
package app.measurement;

public class Placeholder {}
