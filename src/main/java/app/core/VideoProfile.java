/*
 * Immutable video encoding profile with codec, media type, bitrate, frame rate, size, profile, bit
 * depth, chroma subsampling and HDR format. equals compares all ten fields, hashCode mixes them in
 * the same order, and toString prints each one with a label.
 */
package app.core;

public final class VideoProfile  {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int profile;
    public final int bitDepth;
    public final int chromaSubsampling;
    public final int hdrFormat;

    public VideoProfile(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        // mediaType is the only field that is checked; a null fails construction, so equals and
        // hashCode can call its methods without a null check.
        if (mediaType == null) {
            // nullPointer does not return.
            ErrorThrower.failNullPointer("Null mediaType");
            throw null;
        } else {
            this.mediaType = mediaType;
            this.bitrate = bitrate;
            this.frameRate = frameRate;
            this.width = width;
            this.height = height;
            this.profile = profile;
            this.bitDepth = bitDepth;
            this.chromaSubsampling = chromaSubsampling;
            this.hdrFormat = hdrFormat;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof VideoProfile)) {
            return false;
        } else {
            VideoProfile other = (VideoProfile) o;
            return this.codec == other.codec && this.mediaType.equals(other.mediaType) && this.bitrate == other.bitrate && this.frameRate == other.frameRate && this.width == other.width && this.height == other.height && this.profile == other.profile && this.bitDepth == other.bitDepth && this.chromaSubsampling == other.chromaSubsampling && this.hdrFormat == other.hdrFormat;
        }
    }

    @Override
    public int hashCode() {
        // Each step XORs one field into the running value and multiplies by 1000003, letting int
        // overflow wrap; for example, codec 1 starts the chain at 1 ^ 1000003 = 1000002.
        return (((((((((this.codec ^ 1000003) * 1000003 ^ this.mediaType.hashCode()) * 1000003 ^ this.bitrate) * 1000003 ^ this.frameRate) * 1000003 ^ this.width) * 1000003 ^ this.height) * 1000003 ^ this.profile) * 1000003 ^ this.bitDepth) * 1000003 ^ this.chromaSubsampling) * 1000003 ^ this.hdrFormat;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label reads VideoProfileProxy, not the class name.
        builder.append("VideoProfileProxy{codec=");
        builder.append(this.codec);
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", frameRate=");
        builder.append(this.frameRate);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", profile=");
        builder.append(this.profile);
        builder.append(", bitDepth=");
        builder.append(this.bitDepth);
        builder.append(", chromaSubsampling=");
        builder.append(this.chromaSubsampling);
        builder.append(", hdrFormat=");
        return StringUtils.appendAll(builder, this.hdrFormat, "}");
    }
}
