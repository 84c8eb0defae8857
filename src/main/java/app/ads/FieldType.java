/*
 * Field kinds, each carrying its default value; ENUM and MESSAGE have no default and hold null.
 */
package app.ads;

public enum FieldType {
	INT(0),
	LONG(0L),
	FLOAT(0F),
	DOUBLE(0D),
	BOOLEAN(false),
	STRING(""),
	BYTE_STRING(ByteString.EMPTY),
	ENUM(null),
	MESSAGE(null);

	public final Object defaultValue;

	private FieldType(Object defaultValue) {
		this.defaultValue = defaultValue;
	}
}
