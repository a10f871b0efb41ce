/*
 * Builds a readable track name from a Format, serving as an ExoPlayer TrackNameProvider.
 * getTrackName first decides whether the track is video, audio or neither. It then gathers short
 * labels for role, resolution, language, channel layout and bitrate through the helper methods,
 * and joinLabels merges the non-empty ones with the exo_item_list string. All wording comes from
 * the Resources passed at construction, so the names follow the app's localization.
 */
package app.ui.handlers;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.syteto.videophotocollage.R;

import java.util.Locale;
import java.util.Objects;

public final class TrackNameFormatter implements TrackNameProvider {

    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        Objects.requireNonNull(resources);
        this.resources = resources;
    }

    @Override
    public final String getTrackName(Format format) {
        String trackName;
        // When the sample MIME type gives no type (-1), the codecs string is checked for a video
        // and then an audio MIME type. If both checks fail, a known width or height means video
        // and a known channel count or sample rate means audio; otherwise the type stays -1.
        int type = MimeTypes.getTrackType(format.sampleMimeType);
        if (type == -1) {
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                type = 2;
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                type = 1;
            } else if (!(format.width == -1 && format.height == -1)) {
                type = 2;
            } else if (format.channelCount == -1 && format.sampleRate == -1) {
                type = -1;
            } else {
                type = 1;
            }
        }
        // Video names join role, resolution and bitrate. Resolution is left out when either
        // dimension is -1.
        if (type == 2) {
            String[] videoLabels = new String[3];
            videoLabels[0] = getRoleLabel(format);
            int width = format.width;
            int height = format.height;
            videoLabels[1] = (width == -1 || height == -1) ? "" : resources.getString(R.string.exo_track_resolution, new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
            videoLabels[2] = getBitrateLabel(format);
            trackName = joinLabels(videoLabels);
        } else if (type == 1) {
            String[] audioLabels = new String[3];
            audioLabels[0] = getLanguageLabel(format);
            int channelCount = format.channelCount;
            // Channel counts map as follows: 1 to mono, 2 to stereo, 6 or 7 to 5.1, 8 to 7.1, and
            // any other positive count, such as 3 or 10, to the generic surround string. A count
            // of -1 or below 1 adds nothing.
            audioLabels[1] = (channelCount == -1 || channelCount < 1) ? "" : channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1) : resources.getString(R.string.exo_track_stereo) : resources.getString(R.string.exo_track_mono);
            audioLabels[2] = getBitrateLabel(format);
            trackName = joinLabels(audioLabels);
        } else {
            // Tracks of any other type are named by language and role only.
            trackName = getLanguageLabel(format);
        }
        // An empty result, e.g. an audio track with no language, channel count or bitrate, falls
        // back to the unknown-track string.
        return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
    }

    /**
     * Converts bits per second to megabits for the format string, e.g. 1500000 becomes 1.5. A
     * bitrate of -1 yields an empty label.
     */
    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        return bitrate == -1 ? "" : resources.getString(R.string.exo_track_bitrate, new Object[]{Float.valueOf(((float) bitrate) / 1000000.0f)});
    }

    public final String getLanguageLabel(Format format) {
        String languageCode;
        String languageCode2 = format.language;
        // An empty code or "und" produces no language name.
        if (TextUtils.isEmpty(languageCode2) || "und".equals(languageCode2)) {
            languageCode = "";
        } else {
            // From API 21 the code is parsed as a full language tag; older releases treat it as a
            // bare language code.
            Locale languageLocale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(languageCode2) : new Locale(languageCode2);
            Locale displayLocale = Util.getDefaultDisplayLocale();
            languageCode = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageCode)) {
                try {
                    // The first code point is uppercased rather than the first char, so a leading
                    // character stored as a surrogate pair changes as a whole; e.g. "français"
                    // becomes "Français". If the offset cannot be taken, the name is kept
                    // unchanged.
                    int offset = languageCode.offsetByCodePoints(0, 1);
                    languageCode = languageCode.substring(0, offset).toUpperCase(displayLocale) + languageCode.substring(offset);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                languageCode = "";
            }
        }

        // When neither language nor role gives any text, the Format's own label is used, or an
        // empty string if that is empty too.
        String labels = joinLabels(languageCode, getRoleLabel(format));
        if (TextUtils.isEmpty(labels)) {
            labels = TextUtils.isEmpty(format.label) ? "" : format.label;
        }

        return labels;
    }

    /**
     * Role bits 2, 4 and 8 each add their string in that order, and any bit of mask 1088 (64 or
     * 1024) adds the closed captions string last.
     */
    public final String getRoleLabel(Format format) {
        String trackName;
        if ((format.roleFlags & 2) != 0) {
            trackName = resources.getString(R.string.exo_track_role_alternate);
        } else {
            trackName = "";
        }
        if ((format.roleFlags & 4) != 0) {
            trackName = joinLabels(trackName, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            trackName = joinLabels(trackName, resources.getString(R.string.exo_track_role_commentary));
        }
        return (format.roleFlags & 1088) != 0 ? joinLabels(trackName, resources.getString(R.string.exo_track_role_closed_captions)) : trackName;
    }

    /**
     * Skips empty entries. The first non-empty entry is taken as is, and each later one is
     * combined with the running text through exo_item_list; e.g. ("A", "", "B") formats A and B
     * together. Entries must not be null, since length is called on each one.
     */
    public final String joinLabels(String... labels) {
        String trackLabel = "";
        for (String label : labels) {
            if (label.length() > 0) {
                if (TextUtils.isEmpty(trackLabel)) {
                    trackLabel = label;
                } else {
                    trackLabel = this.resources.getString(R.string.exo_item_list, new Object[]{trackLabel, label});
                }
            }
        }
        return trackLabel;
    }

}
