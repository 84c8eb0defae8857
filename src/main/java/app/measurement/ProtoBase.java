/*
 * Abstract message base that gives subclasses an unknownFields field initialised from
 * ExtensionSet.empty().
 */
package app.measurement;

import app.ads.GeneratedMessageBase;
import app.ads.LiteMessageOrBuilder;

public abstract class ProtoBase extends GeneratedMessageBase implements LiteMessageOrBuilder {
    public final ExtensionSet unknownFields = ExtensionSet.empty();
}
