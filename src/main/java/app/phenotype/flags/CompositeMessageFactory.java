/*
 * Combines several ClassRegistry instances into one and answers for whichever registers a given
 * class first. Both lookups scan only the first two registries, in order. The constructor must
 * therefore get at least two, and any later ones are not consulted.
 */
package app.phenotype.flags;

import app.ads.ClassRegistry;
import app.ads.ConfigSource2;

public final class CompositeMessageFactory implements ClassRegistry {
    public final ClassRegistry[] factories;

    public CompositeMessageFactory(ClassRegistry... messageFactories) {
        this.factories = messageFactories;
    }

    @Override
    public final ConfigSource2 findFor(Class type) {
        for (int i = 0; i < 2; i++) {
            ClassRegistry factory = this.factories[i];
            if (factory.isRegistered(type)) {
                return factory.findFor(type);
            }
        }
        String valueOf = String.valueOf(type.getName());
        // Reached when neither of the first two registries registers the type; the message ends
        // with the class name.
        throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
    }

    @Override
    public final boolean isRegistered(Class type) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isRegistered(type)) {
                return true;
            }
        }
        return false;
    }
}
