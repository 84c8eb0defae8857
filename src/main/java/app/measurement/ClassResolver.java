/*
 * Looks up the MessageSchema to use for a given message class.
 */
package app.measurement;

import app.ads.MessageSchema;


public interface ClassResolver {
    MessageSchema resolve(Class cls);
}
