package app.ads;

/** Gives the PCM samples of a stream one at a time. */
public interface SampleInput {
    int getChannelCount();

    boolean isSigned();

    int readSample();
}
