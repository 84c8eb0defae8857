package app.ads;

/** Declares no members; its only use is as a parameter type that callers fill with null. */
public final class ProcessorConfig {
}
