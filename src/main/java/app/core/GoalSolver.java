/*
 * Keeps a list of active rows, each with nine float coefficients and a sortKey, and merges another
 * solver's goal into them. update scales the goal by each variable's value, adds it into active
 * rows or writes it into newly appended rows, removes rows whose coefficients all cancel, and
 * accumulates the objective value. pickNext then picks, among rows not excluded by sortKey, the
 * one whose coefficients read from index 8 down to 0 are smallest.
 */
package app.core;

import java.util.Arrays;

public final class GoalSolver extends SolverBase {
    public int size;
    public SortableItem[] rows;
    /**
     * Shared scratch holder whose current field every loop overwrites, so calls on one solver must
     * not overlap.
     */
    public GifState cursor;
    public SortableItem[] sortedRows;

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final String toString() {
        GifState arrayRow = this.cursor;
        String str = " goal -> (" + this.objectiveValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            arrayRow.current = this.rows[i];
            str = str + arrayRow + " ";
        }
        return str;
    }

    /**
     * Finds the row by identity, shifts later rows left to keep their order, shrinks size and
     * marks the row inactive; a row that is not present is ignored.
     */
    public final void removeRow(SortableItem sortableItem) {
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == sortableItem) {
                for (int i2 = i; i2 < this.size - 1; i2++) {
                    int i3 = i2 + 1;
                    this.rows[i2] = this.rows[i3];
                }
                this.size--;
                sortableItem.active = false;
                return;
            }
        }
    }

    /**
     * Active rows get goal times value added to each coefficient, and inactive rows are
     * overwritten with it; magnitudes below 0.0001 snap to 0. Example: 0.5 plus goal 1 times value
     * -0.49995 gives 0.00005, which is stored as 0. A null goal makes this a no-op, and the goal
     * row itself is removed at the end.
     */
    @Override
    public final void update(SolverContext solverContext, SolverBase linearSolver, boolean z) {
        SortableItem sortableItem = linearSolver.goal;
        if (sortableItem == null) {
            return;
        }
        float[] fArr = sortableItem.coefficients;
        VariableSet arrayRow = linearSolver.variables;
        int count = arrayRow.size();
        for (int i = 0; i < count; i++) {
            SortableItem sortableItem2 = arrayRow.getItem(i);
            float value = arrayRow.getValue(i);
            GifState var = this.cursor;
            var.current = sortableItem2;
            if (sortableItem2.active) {
                // Stays true only if all nine sums snap to zero; such a row is then removed
                // through the solver it is attached to.
                boolean z2 = true;
                for (int i2 = 0; i2 < 9; i2++) {
                    float[] fArr2 = ((SortableItem) var.current).coefficients;
                    fArr2[i2] = fArr2[i2] + (fArr[i2] * value);
                    if (Math.abs(fArr2[i2]) < 0.0001f) {
                        ((SortableItem) var.current).coefficients[i2] = 0.0f;
                    } else {
                        z2 = false;
                    }
                }
                if (z2) {
                    ((GoalSolver) var.solver).removeRow(((SortableItem) var.current));
                }
            } else {
                for (int i3 = 0; i3 < 9; i3++) {
                    float f = fArr[i3];
                    if (f != 0.0f) {
                        float f2 = f * value;
                        if (Math.abs(f2) < 0.0001f) {
                            f2 = 0.0f;
                        }
                        ((SortableItem) var.current).coefficients[i3] = f2;
                    } else {
                        ((SortableItem) var.current).coefficients[i3] = 0.0f;
                    }
                }
                addSorted(sortableItem2);
            }
            // Added once per variable, whether or not that variable's row was just removed.
            this.objectiveValue += linearSolver.objectiveValue * value;
        }
        removeRow(sortableItem);
    }

    /**
     * Appends a row, doubling rows when it is full, then marks the row active and attaches it.
     * Example: length 4 and size 4 give rows of length 8 and sortedRows of length 16, with the new
     * row at index 4.
     */
    public final void addSorted(SortableItem sortableItem) {
        int i = this.size;
        int i3 = i + 1;
        SortableItem[] sortableItemArr = this.rows;
        if (i3 > sortableItemArr.length) {
            SortableItem[] copyOf = Arrays.copyOf(sortableItemArr, sortableItemArr.length * 2);
            this.rows = copyOf;
            this.sortedRows = Arrays.copyOf(copyOf, copyOf.length * 2);
        }
        SortableItem[] sortableItemArr2 = this.rows;
        int i4 = this.size;
        sortableItemArr2[i4] = sortableItem;
        this.size = i4 + 1;
        if (this.size > 1 && sortableItemArr2[i4].sortKey > sortableItem.sortKey) {
            int i5 = 0;
            while (true) {
                i = this.size;
                if (i5 >= i) {
                    break;
                }
                this.sortedRows[i5] = this.rows[i5];
                i5++;
            }
            Arrays.sort(this.sortedRows, 0, i, new Comparator2(8));
            for (int i6 = 0; i6 < this.size; i6++) {
                this.rows[i6] = this.sortedRows[i6];
            }
        }
        sortableItem.active = true;
        sortableItem.attach(this);
    }

    public GoalSolver(Callback4 goalRow) {
        super(goalRow);
    }

    /**
     * Returns null if no row qualifies. zArr is indexed by sortKey, so it must be longer than
     * every sortKey. The first candidate needs its highest-index non-zero coefficient to be
     * negative; rows that are all zero or lead with a positive coefficient are skipped.
     */
    @Override
    public final SortableItem pickNext(boolean[] zArr) {
        int i = -1;
        for (int i2 = 0; i2 < this.size; i2++) {
            SortableItem[] sortableItemArr = this.rows;
            SortableItem sortableItem = sortableItemArr[i2];
            if (!zArr[sortableItem.sortKey]) {
                GifState var = this.cursor;
                var.current = sortableItem;
                if (i == -1) {
                    int i3 = 8;
                    while (i3 >= 0) {
                        float coefficient = ((SortableItem) var.current).coefficients[i3];
                        if (coefficient > 0.0f) {
                            break;
                        } else if (coefficient < 0.0f) {
                            i = i2;
                            break;
                        } else {
                            i3--;
                        }
                    }
                } else {
                    // A later row replaces the candidate when, at the highest index where they
                    // differ, its coefficient is smaller; ties keep the earlier row. Example: 0
                    // and -5 at indices 8 and 7 beat 0 and -2.
                    SortableItem sortableItem2 = sortableItemArr[i];
                    int i4 = 8;
                    while (i4 >= 0) {
                        float f = sortableItem2.coefficients[i4];
                        float var2 = ((SortableItem) var.current).coefficients[i4];
                        if (var2 == f) {
                            i4--;
                        } else {
                            if (var2 < f) {
                                i = i2;
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (i == -1) {
            return null;
        }
        return this.rows[i];
    }
}
