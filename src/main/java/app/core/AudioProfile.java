/*
 * Immutable value holding an audio codec id, a media type string, a bitrate, a sample rate, a
 * channel count and a profile id. The constructor rejects a null media type, so equals, hashCode
 * and toString can call mediaType without null checks; the int fields accept any value. Two
 * instances are equal exactly when all six fields match, and hashCode mixes the same six fields,
 * so equal instances hash alike.
 */
package app.core;

public final class AudioProfile {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;

    public AudioProfile(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile) {
        this.codec = codec;
        // A null media type goes to ErrorThrower.failNullPointer, and if that helper returns,
        // throw null still raises a NullPointerException, so no instance ever holds a null
        // mediaType.
        if (mediaType == null) {
            ErrorThrower.failNullPointer("Null mediaType");
            throw null;
        } else {
            this.mediaType = mediaType;
            this.bitrate = bitrate;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.profile = profile;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof AudioProfile)) {
            return false;
        } else {
            AudioProfile profile = (AudioProfile) other;
            return this.codec == profile.codec
                    && this.mediaType.equals(profile.mediaType)
                    && this.bitrate == profile.bitrate
                    && this.sampleRate == profile.sampleRate
                    && this.channels == profile.channels
                    && this.profile == profile.profile;
        }
    }

    @Override
    public final int hashCode() {
        // Starts at 1000003, then multiplies the running value by 1000003 before XORing in each
        // later field, so field order matters and overflow simply wraps.
        int h = 1000003;
        h = h ^ this.codec;
        h = h * 1000003 ^ this.mediaType.hashCode();
        h = h * 1000003 ^ this.bitrate;
        h = h * 1000003 ^ this.sampleRate;
        h = h * 1000003 ^ this.channels;
        h = h * 1000003 ^ this.profile;
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AudioProfileProxy{codec=");
        builder.append(this.codec);
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", sampleRate=");
        builder.append(this.sampleRate);
        builder.append(", channels=");
        builder.append(this.channels);
        builder.append(", profile=");
        builder.append(this.profile);
        builder.append("}");
        return builder.toString();
    }
}
