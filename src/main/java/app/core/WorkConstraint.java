/*
 * Contract for one work constraint: a tracker Flow built from Constraints, plus two checks on a
 * WorkSpec.
 */
package app.core;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.flow.Flow;

public interface WorkConstraint {
    Flow createTracker(Constraints tracker);

    boolean isConstrained(WorkSpec workSpec);

    boolean isSatisfied(WorkSpec workSpec);
}
