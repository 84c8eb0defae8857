package app.ads;

public final class InvalidContentRangeException extends HttpSourceException {
    public final String rangeHeader;

    public InvalidContentRangeException(String contentRange, DataRequestSpec request) {
        super("Invalid content range: " + contentRange, request, 2000, 1);
        this.rangeHeader = contentRange;
    }
}
