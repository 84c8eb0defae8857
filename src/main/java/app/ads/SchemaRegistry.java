/*
 * Caches one MessageSchema per message class, building it on first request from the message info
 * the registry finds for that class; a concurrent map lets callers share it without locks.
 */
package app.ads;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Hands out one schema per message class, made from the class's message info on first use. */
public final class SchemaRegistry {
    private static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ClassRegistry registry = MessageInfoFactory.getInstance();
    private final ConcurrentMap<Class<?>, MessageSchema> schemas = new ConcurrentHashMap<>();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public MessageSchema schemaFor(Class<?> messageClass) {
        MessageSchema schema = schemas.get(messageClass);
        if (schema != null) {
            return schema;
        }
        ProtobufHelper.checkMessageClass(messageClass);
        schema = MessageInfoSchema.newSchema((MessageInfo) registry.findFor(messageClass));
        // When another thread stored a schema first, putIfAbsent keeps that one, and the stored
        // schema is returned instead.
        MessageSchema previous = schemas.putIfAbsent(messageClass, schema);
        return previous != null ? previous : schema;
    }
}
