/*
 * Immutable string pair that is equal to another when both parts match; equals requires this
 * pair's parts to be non-null.
 */
package app.ads;

public final class StringPair {

	public final String first;
	public final String second;

	public StringPair(String first, String second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object o) {

		if (this == o) {
			return true;
		}
		if (!(o instanceof StringPair)) {
			return false;
		}
		return first.equals(((StringPair) o).first) && second.equals(((StringPair) o).second);
	}

	@Override
	public int hashCode() {

		// Hashes the concatenated parts, so ("ab","c") and ("a","bc") hash alike but are still
		// unequal.
		return new StringBuilder().append(first).append(second).toString().hashCode();
	}
}
