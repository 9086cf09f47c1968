package app.core;

/**
 * Implements a font family resource entry by holding an array of font file entries, stored as
 * given without copying.
 */
public final class TrackArray implements androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry {

    public final androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry[] tracks;

    public TrackArray(androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry[] tracks) {
        this.tracks = tracks;
    }
}
