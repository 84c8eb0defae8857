/*
 * Class with no members; its instances carry no data.
 */
package app.measurement;

public final class ServiceArgs {}
