// Stand-in for the UI engine's reply to a method call (the engine is not served by any registry):
// it holds the success value, the error, or not implemented.
package fay$;

public final class Reply implements qh_2.Ds4_2 {
    public enum Kind { NONE, SUCCESS, ERROR, NOT_IMPLEMENTED }

    public Kind kind = Kind.NONE;
    public Object value;
    public String errorCode;
    public String errorMessage;
    public Object errorDetails;

    @Override
    public void XJC2(Object value) {
        this.kind = Kind.SUCCESS;
        this.value = value;
    }

    @Override
    public void tE(String code, String message, Object details) {
        this.kind = Kind.ERROR;
        this.errorCode = code;
        this.errorMessage = message;
        this.errorDetails = details;
    }

    @Override
    public void YB9() {
        this.kind = Kind.NOT_IMPLEMENTED;
    }
}
