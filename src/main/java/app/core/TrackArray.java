package app.core;

/**
 * Wraps the given array without copying it, so later changes to it stay visible.
 */
public final class TrackArray implements TrackCollection {

    public final Track[] tracks;

    public TrackArray(Track[] tracks) {
        this.tracks = tracks;
    }
}
