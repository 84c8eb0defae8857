/*
 * Abstract subclass of ByteString that adds no members of its own.
 */
package app.measurement;

import app.ads.ByteString;


public abstract class AbstractNode extends ByteString {
}
