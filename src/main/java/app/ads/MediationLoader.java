package app.ads;

import org.json.JSONObject;

/**
 * Gives the mediation adapter of a class name, paired in a {@link ValueBundle} with the listener
 * that hears back from it; the JSON holds the adapter's settings.
 */
public interface MediationLoader {
    ValueBundle create(String adapterClassName, JSONObject settings) throws JsonTypeException;
}
