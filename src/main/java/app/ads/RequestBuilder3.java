package app.ads;

public final class RequestBuilder3 extends AbstractMessageBuilder implements LiteMessageOrBuilder {
    public RequestBuilder3() {
        super(StatusMessage.getDefaultInstance());
    }

    public RequestBuilder3(EmptyHolder4 emptyHolder) {
        super(StatusMessage.getDefaultInstance());
    }

    public final RequestBuilder3 setValue(ByteData data) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatusMessage.setValue((StatusMessage) instance, data);
        return this;
    }

    public final RequestBuilder3 setName(String name) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatusMessage.setName((StatusMessage) instance, name);
        return this;
    }

    public final RequestBuilder3 setType(int type) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        StatusMessage.setType((StatusMessage) instance, type);
        return this;
    }
}
