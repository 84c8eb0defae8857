package app.ads;

/** Turns a raw binder into the interface a client calls (a same-process object when it has one). */
public interface BinderConverter {
    Object convert(Object binder);
}
