/*
 * Gathers integer states into one IntBitSet through chainable adders, and build wraps the set's
 * snapshot in a KeyWrapper.
 */
package app.ads;

/** A builder for {@link KeyWrapper}. */
public final class BitSetBuilder {
  public final IntBitSet bits;

  public BitSetBuilder(){
      this.bits = new IntBitSet();
  }

    public final BitSetBuilder addAll(KeyWrapper other) {
        IntBitSet aux = this.bits;
        // Each flag in other's list is added in index order; values already present are simply
        // added again to the set.
        FlagList flags = KeyWrapper.value(other);
        for (int i = 0; i < flags.size(); i++) {
            aux.add(flags.get(i));
        }
        return this;
    }

  public final BitSetBuilder setAll(int... states) {

      IntBitSet aux = this.bits;
      int i = 0;
      while (i < states.length) {
          aux.add(states[i]);
          i++;
      }
      return this;
  }

  public final BitSetBuilder set(int state) {
    bits.add(state);
    return this;
  }

  public final BitSetBuilder setIf(int state, boolean predicate) {

      IntBitSet aux = this.bits;

      // When the predicate is false nothing is added, but the builder is still returned so the
      // chain goes on.
      if (predicate)
          aux.add(state);

      return this;
  }

  public final KeyWrapper build() {
    // build can be called more than once; each call wraps whatever bits.snapshot() returns at that
    // moment.
    return new KeyWrapper(bits.snapshot(), null);
  }
}
