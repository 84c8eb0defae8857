package app.phenotype.flags;

import app.ads.MessageSchema2;

/**
 * Declares nothing of its own. Everything comes from MessageSchema2, the extension schema.
 */
public abstract class ExtensionBase extends MessageSchema2 {
    public ExtensionBase() {
    }
}
