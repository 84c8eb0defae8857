/*
 * Wraps a JsHost and records every handler it registers, so unregisterAll can later remove all of
 * them from the delegate in one call. Scripts go straight to the delegate, while the four
 * messaging methods hand this registry to JsMessageHelper as the host.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.ads.AdLog;
import ads.core.VerboseLog;

public final class EventHandlerRegistry implements JsMessenger, JsHost {
    public final JsHost delegate;
    public final HashSet registeredHandlers = new HashSet();

    public EventHandlerRegistry(JsHost host) {
        this.delegate = host;
    }

    @Override
    public final void sendMapMessage(String name, Map map) {
        JsMessageHelper.sendMapMessage(this, name, map);
    }

    @Override
    public final void runScript(String script) {
        this.delegate.runScript(script);
    }

    @Override
    public final void sendJsonMessage(String name, JSONObject json) {
        JsMessageHelper.sendJsonMessage(this, name, json);
    }

    @Override
    public final void addHandler(String name, GmsgHandler handler) {
        this.delegate.addHandler(name, handler);
        // The name and handler pair is stored as a SimpleEntry, whose equality compares both
        // parts, so registering the same pair twice keeps one record.
        this.registeredHandlers.add(new AbstractMap.SimpleEntry(name, handler));
    }

    @Override
    public final void removeHandler(String name, GmsgHandler handler) {
        this.delegate.removeHandler(name, handler);
        // Removal matches on an equal name and handler pair.
        this.registeredHandlers.remove(new AbstractMap.SimpleEntry(name, handler));
    }

    @Override
    public final void callFunction(String name, JSONObject json) {
        JsMessageHelper.callFunction(this, name, json);
    }

    @Override
    public final void sendStringMessage(String name, String message) {
        JsMessageHelper.sendStringMessage(this, name, message);
    }

    public final void unregisterAll() {
        Iterator it = this.registeredHandlers.iterator();
        while (it.hasNext()) {
            AbstractMap.SimpleEntry simpleEntry = (AbstractMap.SimpleEntry) it.next();
            VerboseLog.logVerbose("Unregistering eventhandler: " + ((GmsgHandler) simpleEntry.getValue()).toString());
            this.delegate.removeHandler((String) simpleEntry.getKey(), (GmsgHandler) simpleEntry.getValue());
        }
        // Clearing after the loop avoids modifying the set while iterating it; removal order
        // follows HashSet iteration and is unspecified.
        this.registeredHandlers.clear();
    }
}
