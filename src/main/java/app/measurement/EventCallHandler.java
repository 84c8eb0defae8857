/*
 * Gives script code an object whose named calls read or change the current event held by an
 * EventBridge. evaluate maps the call name to a case code, checks the argument count with
 * ArgumentChecker, evaluates each argument in the given Scope2, and converts values between script
 * and native form. Names without a case go to the JsObject superclass.
 */
package app.measurement;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventCallHandler extends JsObject {
    public final EventBridge bridge;

    public EventCallHandler(EventBridge eventBridge) {
        this.bridge = eventBridge;
    }

    @Override // app.measurement.JsObject, app.measurement.ScriptValue
    public final ScriptValue evaluate(String str, Scope2 scope, List list) {
        char c;
        // The case codes do not follow the order of the names; 65535 is the no-match value, so any
        // other name reaches super.evaluate.
        switch (str) {
            case "getEventName":
                c = 0;
                break;
            case "getTimestamp":
                c = 3;
                break;
            case "getParamValue":
                c = 1;
                break;
            case "getParams":
                c = 2;
                break;
            case "setParamValue":
                c = 5;
                break;
            case "setEventName":
                c = 4;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            ArgumentChecker.checkArgCount(str, 0, list);
            return new ScriptString(this.bridge.getEvent().getEventName());
        } else if (c == 1) {
            ArgumentChecker.checkArgCount(str, 1, list);
            // The evaluated argument is turned into a string key; whatever value the event holds
            // is converted by ValueConverter, including a missing one.
            return ValueConverter.toScriptValue(this.bridge.getEvent().getParamValue(scope.execute((ScriptValue) list.get(0)).asString()));
        } else if (c == 2) {
            ArgumentChecker.checkArgCount(str, 0, list);
            Map params = this.bridge.getEvent().getParams();
            // A fresh script object gets one property per parameter name, each value converted the
            // same way getParamValue converts it.
            JsObject result = new JsObject();
            for (String name : (Set<String>) params.keySet()) {
                result.setProperty(name, ValueConverter.toScriptValue(params.get(name)));
            }
            return result;
        } else if (c != 3) {
            if (c == 4) {
                ArgumentChecker.checkArgCount(str, 1, list);
                ScriptValue execute = scope.execute((ScriptValue) list.get(0));
                // Undefined and null are rejected before the event changes; any other value, such
                // as a number, is stored as its string form.
                if (ScriptValue.UNDEFINED.equals(execute) || ScriptValue.NULL.equals(execute)) {
                    throw new IllegalArgumentException("Illegal event name");
                }
                this.bridge.getEvent().setEventName(execute.asString());
                return new ScriptString(execute.asString());
            } else if (c != 5) {
                return super.evaluate(str, scope, list);
            } else {
                ArgumentChecker.checkArgCount(str, 2, list);
                // The key is always stringified, while the value goes through toNativeValue; the
                // caller gets back the evaluated script value, not the native one.
                String asString = scope.execute((ScriptValue) list.get(0)).asString();
                ScriptValue execute2 = scope.execute((ScriptValue) list.get(1));
                this.bridge.getEvent().setParamValue(asString, ArgumentChecker.toNativeValue(execute2));
                return execute2;
            }
        } else {
            ArgumentChecker.checkArgCount(str, 0, list);
            EesEvent event = this.bridge.getEvent();
            // The timestamp is cast to double because script numbers are DoubleValue objects.
            return new DoubleValue((double) event.getTimestamp());
        }
    }
}
