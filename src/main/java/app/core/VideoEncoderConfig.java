/*
 * Immutable holder of encoder settings: a MediaFormat, a sample rate, two QuadInts profiles and
 * three Long timing values, all assigned once in the constructor.
 */
package app.core;

import android.media.MediaFormat;

public final class VideoEncoderConfig {

    public final MediaFormat format;

    public final Integer sampleRate;

    public final QuadInts audioProfile;

    public final QuadInts videoProfile;

    public final Long timeoutUs;

    public final Long timeBaseUs;

    public final Long durationUs;

    /**
     * Nothing is null-checked, and the arguments arrive in a different order from the fields, so
     * match them by name when calling.
     */
    public VideoEncoderConfig(Long durationUs, Long timeoutUs,
            Long timeBaseUs, Integer sampleRate, QuadInts videoProfile,
            QuadInts audioProfile, MediaFormat format) {
        this.durationUs = durationUs;
        this.timeoutUs = timeoutUs;
        this.timeBaseUs = timeBaseUs;
        this.sampleRate = sampleRate;
        this.videoProfile = videoProfile;
        this.audioProfile = audioProfile;
        this.format = format;
    }

}
