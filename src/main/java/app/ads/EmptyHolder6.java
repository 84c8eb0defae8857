/*
 * Empty class whose constructor accepts a holder source and discards it.
 */
package app.ads;

public final class EmptyHolder6 {

  public EmptyHolder6(HolderSource2 holderSource) {}
}
