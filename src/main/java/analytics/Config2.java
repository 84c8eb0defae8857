package analytics;

/** The kind of configuration a Logger2 hands out. */
public interface Config2 {
}
