/*
 * Changes the speed and pitch of interleaved 16-bit PCM. putInput appends frames to inputBuffer
 * and runs process. When speed is near 1, process copies input straight to outputBuffer. Otherwise
 * it finds a pitch period and drops or repeats one period at a time, with a linear crossfade. When
 * pitch is not 1, the frames just produced move to pitchBuffer and are resampled back into
 * outputBuffer. readOutput drains the output, and flush pushes out what remains. Counts are in
 * frames; array offsets multiply by channels.
 */
package app.ads;

import java.nio.ShortBuffer;
import java.util.Arrays;

public final class TimeStretcher {
  public final int sampleRate;
  public final int channels;
  /**
   * The period search range is sampleRate/400 to sampleRate/65 frames, so 44100 Hz gives 110 to
   * 678 and a windowSize of 1356.
   */
  public final int minPeriod;
  public final int maxPeriod;
  /**
   * Capacities are counted in frames, and each array holds capacity * channels shorts.
   */
  public int inputCapacity;
  public short[] inputBuffer;
  public int outputCapacity;
  public short[] outputBuffer;
  public int pitchCapacity;
  public short[] pitchBuffer;
  public int inputCount;
  public int outputCount;
  /**
   * phaseIndex and phaseCount track one resampling cycle of oldRate input frames and newRate
   * output frames.
   */
  public int phaseIndex;
  public int phaseCount;
  public float rate;
  public float pitch;
  /**
   * Frames still to copy unchanged before the next period search.
   */
  public int skipCount;
  public final int windowSize;
  public final short[] downsampled;
  /**
   * Frames waiting in pitchBuffer. The last one is kept back as the right neighbour for the next
   * interpolation.
   */
  public int pendingCount;
  /**
   * These hold the per-frame average differences of the best and worst candidates from the last
   * findPitchPeriod. lastPeriod and previousPeriod are the previous results, used to reject a weak
   * new match.
   */
  public int bestPeriod;
  public int secondaryPeriod;
  public int lastPeriod;
  public int previousPeriod;

  public TimeStretcher(int sampleRate, int channels) {
    this.sampleRate = sampleRate;
    this.channels = channels;
    this.minPeriod = sampleRate / 400;
    this.maxPeriod = sampleRate / 65;
    this.windowSize = this.maxPeriod * 2;
    this.downsampled = new short[this.windowSize];
    this.inputCapacity = this.windowSize;
    this.inputBuffer = new short[this.windowSize * channels];
    this.outputCapacity = this.windowSize;
    this.outputBuffer = new short[this.windowSize * channels];
    this.pitchCapacity = this.windowSize;
    this.pitchBuffer = new short[this.windowSize * channels];
    this.phaseIndex = 0;
    this.phaseCount = 0;
    this.lastPeriod = 0;
    this.rate = 1.0F;
    this.pitch = 1.0F;
  }

  public final void putInput(ShortBuffer buffer) {
    int frameCount = buffer.remaining() / this.channels;
    // This equals frameCount * channels, leaving any partial trailing frame in the buffer. For
    // example, 7 stereo shorts give 3 frames and 6 samples.
    int sampleCount = this.channels * (frameCount * 2) / 2;
    this.ensureInputCapacity(frameCount);
    buffer.get(this.inputBuffer, this.inputCount * this.channels, sampleCount);
    this.inputCount += frameCount;
    this.process();
  }

  public final void process() {
    // Recorded so the pitch stage works only on frames added during this call.
    int originalOutputCount = this.outputCount;
    float speed = this.rate / this.pitch;
    // Within 0.00001 of unit speed, no period search is done and the input is copied through.
    if (speed > 1.00001D || speed < 0.99999D) {
      int availableCount = this.inputCount;
      // The search compares samples up to two maximum periods past position, so a full window must
      // be available.
      if (availableCount >= this.windowSize) {
        int position = 0;

        do {
          if (this.skipCount > 0) {
            int copyCount = Math.min(this.windowSize, this.skipCount);
            this.writeOutput(this.inputBuffer, position, copyCount);
            this.skipCount -= copyCount;
            position += copyCount;
          } else {
            short[] samples = this.inputBuffer;
            int skip;
            // Above 4000 Hz the search runs on averaged blocks. At 44100 Hz, skip is 11 and the
            // coarse range is 10 to 61.
            if (this.sampleRate > 4000) {
              skip = this.sampleRate / 4000;
            } else {
              skip = 1;
            }

            int foundPeriod;
            if (this.channels == 1 && skip == 1) {
              foundPeriod = this.findPitchPeriod(samples, position, this.minPeriod, this.maxPeriod);
            } else {
              this.downsample(samples, position, skip);
              foundPeriod = this.findPitchPeriod(this.downsampled, 0, this.minPeriod / skip, this.maxPeriod / skip);
              if (skip != 1) {
                // Refine the coarse period around its position at full resolution
                int center = foundPeriod * skip;
                // The refined window spans four coarse steps on each side, clamped to the full
                // range. For example, coarse period 20 with skip 11 searches 176 to 264.
                int margin = skip * 4;
                int lower = center - margin;
                int upper = center + margin;
                int limit = this.minPeriod;
                if (lower < limit) {
                  lower = limit;
                }

                limit = this.maxPeriod;
                if (upper > limit) {
                  upper = limit;
                }

                if (this.channels == 1) {
                  foundPeriod = this.findPitchPeriod(samples, position, lower, upper);
                } else {
                  // Multichannel input is averaged across channels only, at full resolution, for
                  // the refined search.
                  this.downsample(samples, position, 1);
                  foundPeriod = this.findPitchPeriod(this.downsampled, 0, lower, upper);
                }
              }
            }

            int best = this.bestPeriod;
            int secondary = this.secondaryPeriod;
            int period = foundPeriod;
            // The previous period is kept when the best average is nonzero, the worst is at most
            // three times the best, and the best exceeds 1.5 times the previous best.
            if (best != 0 && this.lastPeriod != 0 && secondary <= best * 3 && best * 2 > this.previousPeriod * 3) {
              period = this.lastPeriod;
            }

            this.previousPeriod = best;
            this.lastPeriod = foundPeriod;
            if (speed > 1.0F) {
              short[] input = this.inputBuffer;
              int newCount;
              // At 2x speed or more, the output is a crossfade of period/(speed-1) frames. Period
              // 100 at speed 3 writes 50 frames for 150 consumed.
              if (speed >= 2.0F) {
                newCount = (int) (period / (speed - 1.0F));
              } else {
                // Between 1x and 2x, one period of crossfade replaces two periods, and then
                // skipCount frames pass unchanged. Period 100 at speed 1.5 writes 100 frames for
                // 200 consumed, then copies 100, giving 300 in and 200 out.
                this.skipCount = (int) (period * (2.0F - speed) / (speed - 1.0F));
                newCount = period;
              }

              this.ensureOutputCapacity(newCount);
              // The crossfade runs from the frames at position into the frames one period later,
              // so the join is smooth where a period is dropped.
              interpolate(newCount, this.channels, this.outputBuffer, this.outputCount, input, position, input, position + period);
              this.outputCount += newCount;
              position += newCount + period;
            } else {
              short[] input = this.inputBuffer;
              int newCount;
              if (speed < 0.5F) {
                // Below 0.5x, for example period 100 at 0.25, newCount is 33: 133 frames are
                // written while 33 are consumed.
                newCount = (int) (period * speed / ((float) 1 - speed));
              } else {
                // From 0.5x to 1x, for example period 100 at 0.75, skipCount is 200. The result is
                // 400 frames out for 300 in.
                this.skipCount = (int) (period * (speed + speed + -1.0F) / ((float) 1 - speed));
                newCount = period;
              }

              int totalCount = period + newCount;
              this.ensureOutputCapacity(totalCount);
              // The original period is copied first. The crossfade then repeats it by fading from
              // the next period back into this one.
              System.arraycopy(input, position * this.channels, this.outputBuffer, this.outputCount * this.channels, period * this.channels);
              interpolate(newCount, this.channels, this.outputBuffer, this.outputCount + period, input, position + period, input, position);
              this.outputCount += totalCount;
              position += newCount;
            }
          }
        } while (this.windowSize + position <= availableCount);

        // The unconsumed tail moves to the front of inputBuffer for the next call.
        int remaining = this.inputCount - position;
        short[] input = this.inputBuffer;
        System.arraycopy(input, position * this.channels, input, 0, remaining * this.channels);
        this.inputCount = remaining;
      }
    } else {
      this.writeOutput(this.inputBuffer, 0, this.inputCount);
      this.inputCount = 0;
    }

    // Resampling runs only when this call produced output.
    if (this.pitch != 1.0F && this.outputCount != originalOutputCount) {
      int oldRate = this.sampleRate;
      int newRate;

      // Both rates are halved together until both are at most 16384, keeping their ratio while
      // keeping the phase products small. For example, 44100 Hz at pitch 2 becomes 11025 to 5512.
      for (newRate = (int) ((float) this.sampleRate / this.pitch); newRate > 16384 || oldRate > 16384; oldRate /= 2) {
        newRate /= 2;
      }

      int frameCount = this.outputCount - originalOutputCount;
      if (this.pendingCount + frameCount > this.pitchCapacity) {
        this.pitchCapacity += this.pitchCapacity / 2 + frameCount;
        this.pitchBuffer = Arrays.copyOf(this.pitchBuffer, this.pitchCapacity * this.channels);
      }

      System.arraycopy(this.outputBuffer, originalOutputCount * this.channels, this.pitchBuffer, this.pendingCount * this.channels, frameCount * this.channels);
      // Output is rolled back, and the resampled frames replace those just moved out.
      this.outputCount = originalOutputCount;
      this.pendingCount += frameCount;
      int lastFrame = this.pendingCount - 1;

      // Resample the pending frames from oldRate to newRate by linear interpolation
      for (int frame = 0; frame < lastFrame; ++frame) {
        // Output frames are emitted while the next output phase falls before the next input phase,
        // each interpolated between frame and frame + 1.
        while ((this.phaseIndex + 1) * newRate > this.phaseCount * oldRate) {
          this.ensureOutputCapacity(1);

          for (int channel = 0; channel < this.channels; ++channel) {
            int index = frame * this.channels + channel;
            short left = this.pitchBuffer[index];
            short right = this.pitchBuffer[index + this.channels];
            int ratioEnd = (this.phaseIndex + 1) * newRate;
            // left is weighted by how far the output point lies before the next input point, and
            // right by the rest of the span.
            int weight = ratioEnd - this.phaseCount * oldRate;
            int span = ratioEnd - this.phaseIndex * newRate;
            this.outputBuffer[this.outputCount * this.channels + channel] = (short) ((left * weight + (span - weight) * right) / span);
          }

          ++this.phaseCount;
          ++this.outputCount;
        }

        ++this.phaseIndex;
        // After oldRate input frames, exactly newRate outputs must have been made. Both counters
        // then restart at zero.
        if (this.phaseIndex == oldRate) {
          this.phaseIndex = 0;
          Checks.checkState(this.phaseCount == newRate);
          this.phaseCount = 0;
        }
      }

      // The final frame is kept as the left neighbour for the next call.
      if (lastFrame != 0) {
        System.arraycopy(this.pitchBuffer, lastFrame * this.channels, this.pitchBuffer, 0, (this.pendingCount - lastFrame) * this.channels);
        this.pendingCount -= lastFrame;
      }
    }
  }

  /**
   * Each value averages skip frames across all channels, and windowSize/skip values are filled. In
   * stereo with skip 11, each value averages 22 shorts.
   */
  public final void downsample(short[] samples, int position, int skip) {
    int frameCount = this.windowSize / skip;
    int samplesPerValue = skip * this.channels;
    int start = position * this.channels;

    for (int frame = 0; frame < frameCount; ++frame) {
      int sum = 0;

      for (int i = 0; i < samplesPerValue; ++i) {
        sum += samples[frame * samplesPerValue + start + i];
      }

      this.downsampled[frame] = (short) (sum / samplesPerValue);
    }
  }

  /**
   * Capacity grows by half the current capacity plus the request. For example, 1356 with 1000 more
   * needed becomes 3034.
   */
  public final void ensureInputCapacity(int frameCount) {
    int count = this.inputCount;
    int capacity = this.inputCapacity;
    if (count + frameCount > capacity) {
      this.inputCapacity += capacity / 2 + frameCount;
      this.inputBuffer = Arrays.copyOf(this.inputBuffer, this.inputCapacity * this.channels);
    }

  }

  public final void ensureOutputCapacity(int frameCount) {
    int count = this.outputCount;
    int capacity = this.outputCapacity;
    if (count + frameCount > capacity) {
      this.outputCapacity += capacity / 2 + frameCount;
      this.outputBuffer = Arrays.copyOf(this.outputBuffer, this.outputCapacity * this.channels);
    }

  }

  public final void writeOutput(short[] samples, int position, int frameCount) {
    this.ensureOutputCapacity(frameCount);
    System.arraycopy(samples, this.channels * position, this.outputBuffer, this.channels * this.outputCount, frameCount * this.channels);
    this.outputCount += frameCount;
  }

  public final int getOutputCount() {
    return this.outputCount;
  }

  /**
   * This is an average-magnitude-difference search. For each period it sums |x[i] - x[i + period]|
   * over period samples. It compares diff/period ratios by cross-multiplying instead of dividing.
   * The starting values make the first candidate the best, and also the worst if its difference is
   * nonzero.
   */
  public final int findPitchPeriod(short[] samples, int position, int minPeriod, int maxPeriod) {
    int start = position * this.channels;
    int minDiff = 1;
    int worstPeriod = 255;
    int bestFound = 0;
    int maxDiff = 0;

    for (int period = minPeriod; period <= maxPeriod; ++period) {
      int diff = 0;

      for (int i = 0; i < period; ++i) {
        short first = samples[start + i];
        short second = samples[start + period + i];
        int delta;
        if (first >= second) {
          delta = first - second;
        } else {
          delta = second - first;
        }

        diff += delta;
      }

      boolean better = diff * bestFound < minDiff * period;
      boolean worse = diff * worstPeriod > maxDiff * period;
      if (better) {
        minDiff = diff;
      }

      if (better) {
        bestFound = period;
      }

      if (worse) {
        maxDiff = diff;
      }

      if (worse) {
        worstPeriod = period;
      }
    }

    // These averages per frame let process judge how reliable the match is.
    this.bestPeriod = minDiff / bestFound;
    this.secondaryPeriod = maxDiff / worstPeriod;
    return bestFound;
  }

  public final void flush() {
    int remaining = this.inputCount;
    // This is the output length expected from rate and pitch. For example, 1000 frames left at
    // rate 2 and pitch 1, with nothing pending, allow 500 more.
    int expectedOutput = this.outputCount + (int) ((remaining / (this.rate / this.pitch) + this.pendingCount) / this.pitch + 0.5F);
    // Two windows of silence are appended so that process consumes every real frame.
    this.ensureInputCapacity(this.windowSize + this.windowSize + remaining);

    for (int i = 0; i < this.windowSize * 2 * this.channels; ++i) {
      this.inputBuffer[this.channels * remaining + i] = 0;
    }

    this.inputCount += this.windowSize * 2;
    this.process();
    if (this.outputCount > expectedOutput) {
      this.outputCount = expectedOutput;
    }

    this.inputCount = 0;
    // Skip and pending state are cleared, so the next input starts without leftovers.
    this.skipCount = 0;
    this.pendingCount = 0;
  }

  public final void setRate(float rate) {
    this.rate = rate;
  }

  public final void setPitch(float pitch) {
    this.pitch = pitch;
  }

  public final void readOutput(ShortBuffer buffer) {
    // Copies as many whole frames as the buffer has room for, then shifts the rest to the front.
    int frameCount = Math.min(buffer.remaining() / this.channels, this.outputCount);
    buffer.put(this.outputBuffer, 0, this.channels * frameCount);
    this.outputCount -= frameCount;
    System.arraycopy(this.outputBuffer, frameCount * this.channels, this.outputBuffer, 0, this.outputCount * this.channels);
  }

  /**
   * Linear crossfade per channel. Frame i mixes rampDown with weight (frameCount - i) and rampUp
   * with weight i, divided by frameCount. With frameCount 4 and i 1, the weights are 3/4 and 1/4.
   * A frameCount of 0 writes nothing.
   */
  public static void interpolate(int frameCount, int channels, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
    for (int channel = 0; channel < channels; ++channel) {
      int outIndex = outPosition * channels + channel;
      int rampUpIndex = rampUpPosition * channels + channel;
      int rampDownIndex = rampDownPosition * channels + channel;

      for (int i = 0; i < frameCount; ++i) {
        out[outIndex] = (short) ((rampDown[rampDownIndex] * (frameCount - i) + rampUp[rampUpIndex] * i) / frameCount);
        outIndex += channels;
        rampDownIndex += channels;
        rampUpIndex += channels;
      }
    }

  }
}
