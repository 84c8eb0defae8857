/*
 * A feature descriptor named app_set_id at version 1, and a one-element array holding it.
 */
package appset;

import zenririx.Feature;

public final class AppSetIdConstants {
    public static final Feature DEFAULT_APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] DEFAULT_APP_SET_IDS = new Feature[] { DEFAULT_APP_SET_ID };
}
