package app.ads;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key managers by key type and the wrappers by primitive class. A key type that no registered
 * manager handles is refused.
 */
public final class Registry {
    /** A source of named entries. */
    public interface EntrySource {
        Map<String, Entry> getEntries();
    }

    /** An entry of an {@link EntrySource}: a named key template. */
    public interface Entry {
    }

    /** Turns the primitives of a set into one primitive of their class. */
    public interface Wrapper {
        Class getPrimitiveClass();

        Object wrap(PrimitiveSet primitiveSet) throws GeneralSecurityException;
    }

    private static final Map<String, Container> MANAGERS = new ConcurrentHashMap<>();
    private static final Map<Class, Wrapper> WRAPPERS = new ConcurrentHashMap<>();

    /** Registers the manager for its key type; newKeyAllowed lets {@link #getKeyset} make keys. */
    public static void register(PrimitiveFactory manager, boolean newKeyAllowed) {
        MANAGERS.put(manager.getKeyType(), new Container(manager, newKeyAllowed));
    }

    public static void registerWrapper(Wrapper wrapper) {
        WRAPPERS.put(wrapper.getPrimitiveClass(), wrapper);
    }

    /** The primitive of the given class for a serialized key of the given type. */
    public static Object getPrimitive(String keyType, byte[] serializedKey, Class primitiveClass)
            throws GeneralSecurityException {
        return container(keyType).getPrimitive(primitiveClass).getPrimitive(ByteString.copyFrom(serializedKey));
    }

    /** A new key, serialized, of the template's key type (its name) and format (its data). */
    public static KeyHolder getKeyset(PolicyMessage template) throws GeneralSecurityException {
        Container container = container(template.getName());
        if (!container.newKeyAllowed) {
            throw new GeneralSecurityException("no new keys of type " + template.getName());
        }
        LiteKeyFactory factory = container.manager.newKey();
        ProtoMessage3 format = factory.decode(template.getData());
        factory.validate(format);
        return new KeyHolder(factory.encode(format).toByteArray());
    }

    /** One primitive of the given class over the set, by the wrapper registered for the class. */
    public static Object wrap(PrimitiveSet primitiveSet, Class primitiveClass) throws GeneralSecurityException {
        Wrapper wrapper = WRAPPERS.get(primitiveClass);
        if (wrapper == null) {
            throw new GeneralSecurityException("no wrapper for " + primitiveClass.getName());
        }
        return wrapper.wrap(primitiveSet);
    }

    private static Container container(String keyType) throws GeneralSecurityException {
        Container container = MANAGERS.get(keyType);
        if (container == null) {
            throw new GeneralSecurityException("no key manager for key type " + keyType);
        }
        return container;
    }

    /** The registered manager of one key type. */
    static final class Container implements KeyTypeRegistry {
        final PrimitiveFactory manager;
        final boolean newKeyAllowed;

        Container(PrimitiveFactory manager, boolean newKeyAllowed) {
            this.manager = manager;
            this.newKeyAllowed = newKeyAllowed;
        }

        @Override
        public Class getKeyClass() {
            return manager.getKeyClass();
        }

        @Override
        public Class getPrimitiveClass() {
            return manager.getPrimitiveClass();
        }

        @Override
        public KeyManager getPrimary() {
            return keyManager(manager.getPrimitiveClass());
        }

        @Override
        public KeyManager getPrimitive(Class primitiveClass) throws GeneralSecurityException {
            if (!manager.getPrimitiveClasses().contains(primitiveClass)) {
                throw new GeneralSecurityException(
                        manager.getKeyType() + " makes no " + primitiveClass.getName());
            }
            return keyManager(primitiveClass);
        }

        @Override
        public Set getSupportedKeyTypes() {
            return manager.getPrimitiveClasses();
        }

        private KeyManager keyManager(Class primitiveClass) {
            return serializedKey -> {
                ProtoMessage3 key = manager.parseKey(serializedKey);
                manager.validateKey(key);
                return manager.createPrimitive(key, primitiveClass);
            };
        }
    }
}
