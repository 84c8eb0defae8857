package app.ads;

public interface ProducerFactory {
    AsyncResult create(PackageRequest data);
}
