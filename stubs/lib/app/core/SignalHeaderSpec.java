// Stand-in for ExoPlayer's FlacStreamMetadata as the frame-header check reads it.
package app.core;

public final class SignalHeaderSpec {
    public int channelCount, bitsPerSampleKey, maxBlockSize, sampleRate, sampleRateKey;
}
