package app.measurement;

public interface ClassResolver {
    Reader resolve(Class cls);
}
