/*
 * Abstract, cloneable base that holds a duration, an optional TimeInterpolator and two target
 * lists. Its toString lists only the parts that are set. One static DefaultFallback is created for
 * the whole class.
 */
package app.core;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

public abstract class Transition implements Cloneable {
    public static final DefaultFallback DEFAULT_FALLBACK;
    public final long duration;
    public TimeInterpolator interpolator;
    public final ArrayList targets;
    public final ArrayList targetIds;

    static {
        DEFAULT_FALLBACK = new DefaultFallback();
        new ThreadLocal<>();
    }

    public Transition() {
        super();
        // -1 means no duration, and toString then leaves out the dly(...) part.
        this.duration = -1L;
        this.interpolator = null;
        this.targets = new ArrayList<>();
        this.targetIds = new ArrayList<>();
        new MediaSourceHelper();
        new MediaSourceHelper();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public Object clone() {
        Transition copy;
        try {
            // Object.clone copies fields by reference, so the copy shares the same targets and
            // targetIds lists as the original, and a target added to one shows up in both.
            copy = (Transition)super.clone();
            new ArrayList<>();
            new MediaSourceHelper();
            new MediaSourceHelper();
        }
        catch(final CloneNotSupportedException e) {
            // Returns null instead of throwing. Because the class implements Cloneable,
            // Object.clone does not throw this exception for it.
            copy = null;
        }

        return copy;
    }

    @Override
    public final String toString() {
        String description = this.getClass().getSimpleName() + "@" + Integer.toHexString(this.hashCode()) + ": ";
        if(this.duration != -1L) {
            description = description + "dly(" + this.duration + ") ";
        }

        if(this.interpolator != null) {
            description = description + "interp(" + this.interpolator + ") ";
        }

        // With neither targets nor target ids, no tgts(...) part is added.
        if(this.targets.size() <= 0) {
            if(this.targetIds.size() <= 0) {
                return description;
            }
        }

        description = description + "tgts(";
        String targetsText = description;
        int index;
        if(this.targets.size() > 0) {
            for(index = 0; index < this.targets.size(); ++index) {
                if(index > 0) {
                    targetsText += ", ";
                }

                targetsText += this.targets.get(index);
            }
        }

        String result;
        // Example: no targets, target ids 5 and 7 and an interpolator x give MyTransition@1a2b:
        // interp(x) tgts(5, 7).
        if(this.targetIds.size() > 0) {
            for(index = 0; index < this.targetIds.size(); ++index) {
                if(index > 0) {
                    targetsText += ", ";
                }

                targetsText += this.targetIds.get(index);
            }
        }

        result = targetsText + ")";
        return result;
    }
}
