package app.phenotype.flags;

/**
 * Declares nothing of its own. Everything comes from ExtensionSchema.
 */
public abstract class ExtensionBase extends ExtensionSchema {
    public ExtensionBase() {
    }
}
