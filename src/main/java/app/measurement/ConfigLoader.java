package app.measurement;

public final class ConfigLoader {
    public ConfigLoader(ConfigReader configReader) {
    }
}
