/*
 * Extraction exception that puts the content range text into its message, keeps it in rangeHeader
 * and passes 1 to the superclass.
 */
package app.ads;

public final class InvalidContentRangeException extends ExtractionException {
    public final String rangeHeader;

    public InvalidContentRangeException(String contentRange, DataSpec request) {
        super("Invalid content range: " + contentRange, request, 1);
        this.rangeHeader = contentRange;
    }
}
