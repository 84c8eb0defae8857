/*
 * Contract for supplying a raw class, a spec class, and objects built from a ProviderSpec.
 */
package app.ads;

public interface ClassProvider {
    Class getRawClass();

    Object createFromSpec(ProviderSpec spec);
    
    Class getSpecClass();
}
