// Stand-in for ExoPlayer's FlacFrameReader.SampleNumberHolder.
package app.core;

public final class SignalHeaderResult {
    public long sampleNumber;
}
