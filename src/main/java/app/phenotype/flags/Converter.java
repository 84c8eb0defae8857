/*
 * Generic marker from type F to type T with no methods; FlagSettings keeps one typed Context to
 * Boolean.
 */
package app.phenotype.flags;

public interface Converter<F, T> {
}
