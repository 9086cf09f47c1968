/*
 * Provides two separate shared StringDecoder instances, PRIMARY and SECONDARY.
 */
package app.core;

public final class DecoderKind extends StringDecoder {
    public static final DecoderKind PRIMARY = new DecoderKind();
    public static final DecoderKind SECONDARY = new DecoderKind();
}
