/*
 * Collects an ad unit and a context for a component, rejecting null in each setter and returning
 * this for chaining. build() checks that both values were set, then creates a GeneratedComponent
 * with the factory. The module constructor argument is not stored.
 */
package app.ads;

import android.content.Context;

import java.util.Objects;

public final class EngineBuilder implements RequestBuilder2 {
    public String name;
    public final AppComponent7 factory;
    public Context context;

    public EngineBuilder(AppComponent7 factory, Module module) {
        this.factory = factory;
    }

    @Override
    public final RequestBuilder2 setAdUnit(String adUnit) {
        Objects.requireNonNull(adUnit);
        this.name = adUnit;
        return this;
    }

    @Override
    public final RequestBuilder2 setContext(Context context) {
        Objects.requireNonNull(context);
        this.context = context;
        return this;
    }

    @Override
    public final BuilderProvider build() {
        // The checks run before construction, so a missing context or ad unit is reported here
        // rather than carried into the component.
        Preconditions.checkBuilderRequirement(this.context, Context.class);
        Preconditions.checkBuilderRequirement(this.name, String.class);
        return new GeneratedComponent(this.factory, this.context, this.name, null);
    }
}
