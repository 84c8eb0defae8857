package adcontent;

/**
 * Information on the content an ad is shown beside, as an ad request may carry it.
 */
public final class ContentInfo {
}
