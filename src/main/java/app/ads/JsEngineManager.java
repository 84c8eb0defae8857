package app.ads;

/** What asks for a JavaScript engine session; JsSessionListener is made for it. */
public interface JsEngineManager {
}
