package app.ads;

import java.util.Set;

/** Factory that provides a new {@link TaskLogger} from its set and recorder providers. */
public final class ConsentHandlerProvider implements Provider3 {
    public final Provider2 setProvider;
    public final Provider2 timingRecorderProvider;

    public ConsentHandlerProvider(
            Provider2 setProvider,
            Provider2 timingRecorderProvider) {
        this.setProvider = setProvider;
        this.timingRecorderProvider = timingRecorderProvider;
    }

    @Override
    public final Object get() {
        return new TaskLogger(
                (Set) setProvider.get(),
                (TimingRecorder) timingRecorderProvider.get());
    }
}
