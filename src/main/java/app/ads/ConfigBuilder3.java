/*
 * Builds a ProtoMessage by setting two integer types and the unknown-field bytes. Each setter
 * first checks isBuilt and, if it is set, calls copyOnWrite and clears the flag before writing to
 * instance.
 */
package app.ads;

public final class ConfigBuilder3 extends AbstractMessageBuilder implements LiteMessageOrBuilder {

	public ConfigBuilder3() {
		super(ProtoMessage.getDefaultInstance());
	}

	/**
	 * The argument is ignored; this behaves like the no-argument constructor.
	 */
	public ConfigBuilder3(AdPlaceholder function1) {
		this();
	}

	public final ConfigBuilder3 setPriority(int i10) {
		if (isBuilt) {
			copyOnWrite();
			isBuilt = false;
		}
		ProtoMessage.setPrimaryType((ProtoMessage) this.instance, i10);
		return this;
	}

	public final ConfigBuilder3 setPayload(ByteString payload) {
		if (isBuilt) {
			copyOnWrite();
			isBuilt = false;
		}
		ProtoMessage.setUnknownFields((ProtoMessage) this.instance, payload);
		return this;
	}

	public final ConfigBuilder3 setSeverity(int i10) {
		if (isBuilt) {
			copyOnWrite();
			isBuilt = false;
		}
		ProtoMessage.setSecondaryType((ProtoMessage) this.instance, i10);
		return this;
	}
}
