// Stand-in for Google ExoPlayer's AnalyticsListener as the merged lambdas name and call it (R8
// dropped the arguments).
package analytics;

public interface PlayerAnalyticsListener {
    void onPlayerEvent();
    void onInputFormatChanged();
    void onInputFormatEvaluated();
    void onDecoderInputFormatChanged();
}
