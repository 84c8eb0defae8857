/*
 * An empty marker type that StatusResult accepts only to tell its constructors apart.
 */
package zenririx;

public final class ConstructorTag {
}
