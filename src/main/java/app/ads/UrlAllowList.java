/*
 * Single check that decides whether a given URL string is allowed.
 */
package app.ads;

public interface UrlAllowList 
{
	boolean isUrlAllowed(String url);
}
