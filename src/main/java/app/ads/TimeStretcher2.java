/*
 * Changes the tempo of interleaved 16-bit audio by dropping or repeating whole pitch periods with
 * cross-fades, then resamples the result by linear interpolation. putInput appends frames and runs
 * processInput, which finds a period with findPeriod, writes stretched frames to outputBuffer and,
 * when rate times pitch is not 1, interpolates the new frames through outputBuffer1 back into
 * outputBuffer. receiveOutput drains the output and flush pads with silence to push pending frames
 * through. Sizes count frames of channelCount samples, and state carries across calls.
 */
package app.ads;

import java.nio.ShortBuffer;
import java.util.Arrays;

/** Changes the speed and pitch of audio and resamples it to the output rate. */
public final class TimeStretcher2 {

  public final int inputSampleRateHz;
  public final int channelCount;
  public final float speed;
  public final float pitch;
  public final float rate;
  /**
   * Periods are searched between 400 Hz and 65 Hz; at 44100 Hz minPeriod is 110 frames, maxPeriod
   * 678 and maxRequired 1356.
   */
  public final int minPeriod;
  public final int maxPeriod;
  public final int maxRequired;
  public final short[] downsampleBuffer;

  public short[] inputBuffer;
  public int inputSize;
  public short[] outputBuffer;
  public int outputSize;
  public short[] outputBuffer1;
  public int outputSize1;
  /**
   * Frames to copy through unchanged before the next period search; processInput sets it only for
   * speed ratios between 0.5 and 2.
   */
  public int remaining;
  /**
   * phase counts consumed frames modulo the reduced input rate and phaseCount produced frames
   * modulo the reduced output rate.
   */
  public int phase;
  public int phaseCount;
  public int prevPeriod;
  public int prevMinDiff;
  public int minDiff;
  public int maxDiff;

  public TimeStretcher2(int inputSampleRateHz, int channelCount, float speed, float pitch, int outputSampleRateHz) {
    this.inputSampleRateHz = inputSampleRateHz;
    this.channelCount = channelCount;
    this.speed = speed;
    this.pitch = pitch;
    this.rate = (float)inputSampleRateHz / (float)outputSampleRateHz;
    this.minPeriod = inputSampleRateHz / 400;
    this.maxPeriod = inputSampleRateHz / 65;
    this.maxRequired = this.maxPeriod * 2;
    this.downsampleBuffer = new short[this.maxRequired];
    this.inputBuffer = new short[this.maxRequired * channelCount];
    this.outputBuffer = new short[this.maxRequired * channelCount];
    this.outputBuffer1 = new short[this.maxRequired * channelCount];
  }

  /**
   * Per channel, output frame k is (rampDown*(frameCount-k) + rampUp*k)/frameCount, so over 4
   * frames the rampUp weight goes 0, 1/4, 2/4, 3/4; positions are frame indices.
   */
  public static void crossFade(int frameCount, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
    for(int channel = 0; channel < channelCount; ++channel) {
      int outIndex = outPosition * channelCount + channel;
      int rampUpIndex = rampUpPosition * channelCount + channel;
      int rampDownIndex = rampDownPosition * channelCount + channel;

      for(int frame = 0; frame < frameCount; ++frame) {
        out[outIndex] = (short)((rampDown[rampDownIndex] * (frameCount - frame) + rampUp[rampUpIndex] * frame) / frameCount);
        outIndex += channelCount;
        rampUpIndex += channelCount;
        rampDownIndex += channelCount;
      }
    }

  }

  public final void processInput() {
    int originalOutputSize = this.outputSize;
    // Pitch is changed by stretching by speed/pitch and then resampling by rate*pitch: with speed
    // 1, pitch 2 and equal rates, audio is stretched to twice its length, then resampled to half
    // as many frames, keeping its duration at double pitch.
    float speedRatio = this.speed / this.pitch;
    float rateRatio = this.rate * this.pitch;
    if((double)speedRatio > 1.00001D || (double)speedRatio < 0.99999D) {
      int frameCount = this.inputSize;
      // Nothing is stretched until maxRequired frames are buffered, and the loop repeats only
      // while that many frames lie at or after position.
      if(frameCount >= this.maxRequired) {
        int position = 0;
        do {
          if(this.remaining > 0) {
            int copyCount = Math.min(this.maxRequired, this.remaining);
            this.appendOutput(this.inputBuffer, position, copyCount);
            this.remaining -= copyCount;
            position += copyCount;
          } else {
            short[] buffer = this.inputBuffer;
            int skip = 1;
            // The coarse search runs at about 4 kHz: at 44100 Hz skip is 11, covering periods 10
            // to 61; at 4000 Hz or below skip is 1.
            if(this.inputSampleRateHz > 4000) {
              skip = this.inputSampleRateHz / 4000;
            }

            int period;
            if(this.channelCount == 1 && skip == 1) {
              period = this.findPeriod(buffer, position, this.minPeriod, this.maxPeriod);
            } else {
              this.downsample(buffer, position, skip);
              period = this.findPeriod(this.downsampleBuffer, 0, this.minPeriod / skip, this.maxPeriod / skip);
              if(skip != 1) {
                // Refine the period found on the downsampled data around its full-rate value.
                int scaledPeriod = period * skip;
                // A coarse period of 30 with skip 11 gives 330 and a full-rate window of 286 to
                // 374, clamped to the period range.
                int margin = skip * 4;
                int minSearch = scaledPeriod - margin;
                int maxSearch = scaledPeriod + margin;
                if(minSearch < this.minPeriod) {
                  minSearch = this.minPeriod;
                }

                if(maxSearch > this.maxPeriod) {
                  maxSearch = this.maxPeriod;
                }

                if(this.channelCount == 1) {
                  period = this.findPeriod(buffer, position, minSearch, maxSearch);
                } else {
                  this.downsample(buffer, position, 1);
                  period = this.findPeriod(this.downsampleBuffer, 0, minSearch, maxSearch);
                }
              }
            }

            // Keep using the previous period when it still matches better than the new one.
            int usedPeriod = period;
            // Reuse happens only when this search showed little contrast, the worst average
            // difference being at most three times the best, and its best match is more than 1.5
            // times worse than last time's.
            if(this.minDiff != 0 && this.prevPeriod != 0 && this.maxDiff <= this.minDiff * 3
                && this.minDiff + this.minDiff > this.prevMinDiff * 3) {
              usedPeriod = this.prevPeriod;
            }

            this.prevMinDiff = this.minDiff;
            this.prevPeriod = period;
            // Speeding up cross-fades two periods into newFrames frames. With speedRatio 1.5 and
            // period 100, 200 frames become 100 and 100 more are copied, so 300 in give 200 out;
            // with 3, newFrames is 50, so 150 in give 50 out.
            if((double)speedRatio > 1.0D) {
              int newFrames;
              if(speedRatio >= 2.0F) {
                newFrames = (int)((float)usedPeriod / (speedRatio - 1.0F));
              } else {
                this.remaining = (int)((float)usedPeriod * (2.0F - speedRatio) / (speedRatio - 1.0F));
                newFrames = usedPeriod;
              }

              this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputSize, newFrames);
              crossFade(newFrames, this.channelCount, this.outputBuffer, this.outputSize, buffer, position, buffer, position + usedPeriod);
              this.outputSize += newFrames;
              position += usedPeriod + newFrames;
            } else {
              int newFrames;
              // Slowing down copies one period, then fades from the next period back into this
              // one, consuming only newFrames. With speedRatio 0.25 and period 100, 33 frames give
              // 133; with 0.75, 100 consumed plus 200 copied give 400 out of 300.
              if(speedRatio < 0.5F) {
                newFrames = (int)((float)usedPeriod * speedRatio / (1.0F - speedRatio));
              } else {
                this.remaining = (int)((float)usedPeriod * (2.0F * speedRatio - 1.0F) / (1.0F - speedRatio));
                newFrames = usedPeriod;
              }

              int outputCount = usedPeriod + newFrames;
              this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputSize, outputCount);
              System.arraycopy(buffer, position * this.channelCount, this.outputBuffer, this.outputSize * this.channelCount, usedPeriod * this.channelCount);
              crossFade(newFrames, this.channelCount, this.outputBuffer, this.outputSize + usedPeriod, buffer, position + usedPeriod, buffer, position);
              this.outputSize += outputCount;
              position += newFrames;
            }
          }
        } while(position + this.maxRequired <= frameCount);

        int remainingFrames = this.inputSize - position;
        System.arraycopy(this.inputBuffer, position * this.channelCount, this.inputBuffer, 0, this.channelCount * remainingFrames);
        this.inputSize = remainingFrames;
      }
    } else {
      this.appendOutput(this.inputBuffer, 0, this.inputSize);
      this.inputSize = 0;
    }

    // Resample the newly produced output by linear interpolation.
    if(rateRatio != 1.0F && this.outputSize != originalOutputSize) {
      int oldSampleRate = this.inputSampleRateHz;
      int newSampleRate;
      // Both rates are halved until neither exceeds 16384, so products like (phase + 1) *
      // newSampleRate stay at most 2^28; a new rate of 48000 from 44100 becomes 12000 and 11025.
      for(newSampleRate = (int)((float)oldSampleRate / rateRatio); newSampleRate > 16384 || oldSampleRate > 16384; oldSampleRate /= 2) {
        newSampleRate /= 2;
      }

      int frameCount = this.outputSize - originalOutputSize;
      this.outputBuffer1 = this.ensureCapacity(this.outputBuffer1, this.outputSize1, frameCount);
      System.arraycopy(this.outputBuffer, originalOutputSize * this.channelCount, this.outputBuffer1, this.outputSize1 * this.channelCount, frameCount * this.channelCount);
      this.outputSize = originalOutputSize;
      this.outputSize1 += frameCount;
      int position;

      for(position = 0; position < this.outputSize1 - 1; ++position) {
        // Emits output frames while the next input frame's position, (phase + 1) * newSampleRate,
        // lies beyond the next output frame's, phaseCount * oldSampleRate.
        while((this.phase + 1) * newSampleRate > this.phaseCount * oldSampleRate) {
          this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputSize, 1);

          for(int channel = 0; channel < this.channelCount; ++channel) {
            int index = position * this.channelCount + channel;
            short left = this.outputBuffer1[index];
            short right = this.outputBuffer1[index + this.channelCount];
            int rightPosition = (this.phase + 1) * newSampleRate;
            int ratio = rightPosition - this.phaseCount * oldSampleRate;
            // width always equals newSampleRate and ratio is the gap from the output frame to the
            // right input frame, so the left sample gets that weight and the right the rest.
            int width = rightPosition - this.phase * newSampleRate;
            this.outputBuffer[this.outputSize * this.channelCount + channel] = (short)((left * ratio + (width - ratio) * right) / width);
          }

          ++this.phaseCount;
          ++this.outputSize;
        }

        ++this.phase;
        // After oldSampleRate input frames, exactly newSampleRate output frames must exist;
        // checkArgument fails otherwise.
        if(this.phase == oldSampleRate) {
          this.phase = 0;
          Checks.checkArgument(this.phaseCount == newSampleRate);
          this.phaseCount = 0;
        }
      }

      // The loop stops at outputSize1 - 1, so the last frame stays as the next call's left
      // neighbour.
      if(position != 0) {
        System.arraycopy(this.outputBuffer1, position * this.channelCount, this.outputBuffer1, 0, (this.outputSize1 - position) * this.channelCount);
        this.outputSize1 -= position;
      }
    }

  }

  /**
   * Copies only whole frames, as many as both the buffer's free space and outputBuffer allow, then
   * moves the rest to the front.
   */
  public final void receiveOutput(ShortBuffer buffer) {
    int frameCount = Math.min(buffer.remaining() / this.channelCount, this.outputSize);
    buffer.put(this.outputBuffer, 0, this.channelCount * frameCount);
    this.outputSize -= frameCount;
    System.arraycopy(this.outputBuffer, frameCount * this.channelCount, this.outputBuffer, 0, this.outputSize * this.channelCount);
  }

  /**
   * Writes maxRequired / skip mono values, each averaging skip frames over all channels; stereo
   * with skip 11 sums 22 samples per value, so 1356 frames yield 123.
   */
  public final void downsample(short[] buffer, int bufferIndex, int skip) {
    int outputFloats = maxRequired / skip;
    int convertedSkip = skip * channelCount;
    int inputOffset = bufferIndex * channelCount;

    for(int i = 0; i < outputFloats; ++i) {
        int value = 0;

        for(int j = 0; j < convertedSkip; ++j) {
            value += buffer[i * convertedSkip + inputOffset + j];
        }

        value /= convertedSkip;
        downsampleBuffer[i] = (short)value;
    }

  }

  public final void appendOutput(short[] output, int outputIndex, int outputSize) {
    outputBuffer = ensureCapacity(outputBuffer, this.outputSize, outputSize);
    System.arraycopy(output, outputIndex * channelCount, outputBuffer, this.outputSize * channelCount, outputSize * channelCount);
    this.outputSize += outputSize;
  }

  public final int outputBytes() {
    return this.outputSize * this.channelCount * 2;
  }

  /**
   * For each candidate, sums differences between a span and the next equal span, compared per
   * frame. Reads buffer as mono from start * channelCount; the range must hold a positive period,
   * since bestPeriod is divided by below.
   */
  public final int findPeriod(short[] buffer, int start, int minPeriod, int maxPeriod) {
    int bestPeriod = 0;
    int worstPeriod = 255;
    int minDiff = 1;
    int maxDiff = 0;
    int position = start * channelCount;

    for (int period = minPeriod; period <= maxPeriod; ++period) {
        int diff = 0;

        for (int i = 0; i < period; ++i) {
            int sample1 = buffer[position + i];
            int sample2 = buffer[position + period + i];
            diff += Math.abs(sample1 - sample2);
        }

        // Cross-multiplying compares diff/period with minDiff/bestPeriod without division; the
        // starting values make the first period win at once.
        if (diff * bestPeriod < minDiff * period) {
            minDiff = diff;
            bestPeriod = period;
        }

        if (diff * worstPeriod > maxDiff * period) {
            maxDiff = diff;
            worstPeriod = period;
        }
    }

    this.minDiff = minDiff / bestPeriod;
    this.maxDiff = maxDiff / worstPeriod;

    return bestPeriod;
  }

  public final void reset() {
      this.inputSize = 0;
      this.outputSize = 0;
      this.outputSize1 = 0;
      this.phase = 0;
      this.phaseCount = 0;
      this.remaining = 0;
      this.prevPeriod = 0;
      this.prevMinDiff = 0;
      this.minDiff = 0;
      this.maxDiff = 0;
  }

  public final void putInput(ShortBuffer input) {
    int inputFloats = input.remaining() / this.channelCount;
    int position = this.inputSize;
    
    inputBuffer = ensureCapacity(inputBuffer, position, inputFloats);
    
    int count = inputFloats * this.channelCount;
    input.get(inputBuffer, position * this.channelCount, (count * 2) / 2);
    inputSize += inputFloats;
    
    processInput();
}


  
  /**
   * limit is the output the pending data should yield: 1000 frames out, 500 in, speedRatio 2,
   * nothing awaiting resampling and rate times pitch 1 give 1250; padding output beyond that is
   * cut.
   */
  public final void flush() {
    // Expected number of output frames for the data still pending.
    int limit = outputSize + (int) ((inputSize / (speed / pitch) + outputSize1) / (rate * pitch) + 0.5f);

    // Pad the input with silence so that all pending data gets processed.
    inputBuffer = ensureCapacity(inputBuffer, inputSize, inputSize + 2 * maxRequired);
    for (int i = 0; i < 2 * maxRequired * channelCount; i++) {
      inputBuffer[inputSize * channelCount + i] = 0;
    }
    inputSize += 2 * maxRequired;
    processInput();
    if (outputSize > limit) {
      outputSize = limit;
    }
    inputSize = 0;
    remaining = 0;
    outputSize1 = 0;
  }

  /**
   * The array is reused when currentSize + requiredSize fits, counted in frames; capacity 1356,
   * size 1300 and 100 needed grow it to 2134 frames, so callers must keep the returned array.
   */
  public final short[] ensureCapacity(short[] buffer, int currentSize, int requiredSize) {
    int currentCapacity = (buffer.length / channelCount);
    if (currentSize + requiredSize <= currentCapacity) {
      return buffer;
    } else {
      // Increase slightly more than linearly to avoid excessive allocation.
      int sizeIncrease = (currentCapacity * 3) / 2 + requiredSize;
      short[] newBuffer = Arrays.copyOf(buffer, sizeIncrease * channelCount);
      return newBuffer;
    }
  }

  public final int inputBytes() {
    return inputSize * channelCount * 2;
  }

}
