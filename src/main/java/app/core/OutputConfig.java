/*
 * Holds the settings of one output: index, size, session id and name, an optional integer and
 * several optional profile or hint objects, and a filter list. Each field is final. The encoder
 * list starts empty and is the only collection the class creates itself. toString uses only the
 * index.
 */
package app.core;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class OutputConfig {
    public final Integer audioConfig;
    public final ArrayList encoder;
    public final Authenticator equals;
    public final List filters;
    public final StreamUseHint frameRate;
    public final DynamicRangeProfile hashCode;
    public final int index;
    public final String name;
    public final StreamSize pending;
    public final int sessionId;
    public final Size size;
    public final StreamUseCase source;

    public OutputConfig(int index, Size size, int sessionId, String name, Integer audioConfig, StreamUseCase streamUseCase, Authenticator authenticator, DynamicRangeProfile dynamicRangeProfile, StreamUseHint streamUseHint, StreamSize streamSize, List filters) {
        // Only size and name are null-checked here, and getClass throws NullPointerException if
        // either is null. All other arguments may be null.
        size.getClass();
        name.getClass();
        this.index = index;
        this.size = size;
        this.sessionId = sessionId;
        this.name = name;
        this.audioConfig = audioConfig;
        this.source = streamUseCase;
        this.equals = authenticator;
        this.hashCode = dynamicRangeProfile;
        this.frameRate = streamUseHint;
        this.pending = streamSize;
        this.filters = filters;
        // The reference is final but the list can still be changed, so callers add encoders to it
        // after construction.
        this.encoder = new ArrayList();
    }

    @Override
    public final String toString() {
        return StringUtils.concat(this.index, "OutputConfig-");
    }
}
