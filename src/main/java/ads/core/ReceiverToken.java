/*
 * Empty final class with no fields or methods, used only as a type.
 */
package ads.core;

public final class ReceiverToken {}
