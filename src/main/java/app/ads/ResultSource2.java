/*
 * Gives callers a header builder and a footer for one result.
 */
package app.ads;

public interface ResultSource2 {
   Builder3 getHeader();

   ResultFooter getFooter();
}
