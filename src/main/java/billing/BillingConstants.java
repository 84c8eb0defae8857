/*
 * An empty final class that declares no fields, constructors or methods.
 */
package billing;

public final class BillingConstants {
}
