package app.measurement;

public final class LiteBuilder extends ServiceBase implements ConfigInterface {
    public LiteBuilder(ConfigArgs initialData) {
        // initialData is not read; every builder starts from Defaults.get().
        super(Defaults.get());
    }
}
