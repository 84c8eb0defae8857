/*
 * Holds one named consent value with its granted flag, capping both strings at 200 characters.
 */
package app.analytics;

public class ConsentEntry {
	public String name;
	public String value;
	public boolean granted;

	/**
	 * Name and value must be non-null, since their lengths are read here.
	 */
	public ConsentEntry(String name, String value, boolean granted) {
		this.name = name;
		this.value = value;
		this.granted = granted;

		// Both strings are limited to 200 characters.
		if (name.length() > 200) this.name = this.name.substring(0, 200);
		if (this.value.length() > 200) this.value = this.value.substring(0, 200);
	}

	public String getName() {
		return name;
	}

	public boolean isGranted() {
		return granted;
	}

	public String getValue() {
		return value;
	}
}
