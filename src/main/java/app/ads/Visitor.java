/*
 * Interface with a single method, accept, which takes another Visitor.
 */
package app.ads;

public interface Visitor {
    void accept(Visitor visitor);
}
