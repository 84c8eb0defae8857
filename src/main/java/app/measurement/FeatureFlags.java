/*
 * Declares fifteen parameterless boolean queries; their meaning comes from the implementing
 * classes.
 */
package app.measurement;

public interface FeatureFlags {
    boolean isDefaultInstance();
    
    boolean isRepeated();
    
    boolean isPacked();
    
    boolean isRequired();
    
    boolean isMapEntry();
    
    boolean isInitialized();
    
    boolean isEnforced();
    
    boolean isDeprecated();
    
    boolean isLazy();
    
    boolean isFinal();
    
    boolean isEditable();
    
    boolean isEmpty();
    
    boolean isEnabled();
    
    boolean isSupported();
    
    boolean isAllowed();
}
