/*
 * Groups constraint widgets that are solved together along one orientation. measure loads the
 * group's container and widgets into a LinearSystem, solves it and returns the container's extent.
 * propagateTo and mergeInto fold a chain into the chain whose index it points at, restamping moved
 * widgets' chain indices and dropping empty chains from the caller's list.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public final class WidgetChain {
    public static int nextId;
    public int chainIndex;
    public ArrayList measuredWidgets;
    /**
     * 0 means horizontal, 1 vertical and 2 both, matching toString's labels.
     */
    public int orientation;
    /**
     * Index of the chain this one merges into; -1 means none, which mergeInto checks.
     */
    public int parentIndex;
    public ArrayList widgets;

    public final int measure(LinearSystem linearSystem, int orientation) {
        ArrayList<ConstraintWidget> arrayList = this.widgets;
        int size = arrayList.size();
        if (size == 0) {
            return 0;
        }
        ConstraintWidgetContainer constraintWidgetContainer = arrayList.get(0).container;
        // Clears earlier state before loading, and the solver is reset again after the extent is
        // read, so each call starts from an empty system.
        linearSystem.reset();
        constraintWidgetContainer.addToSolver(linearSystem, false);
        for (int j = 0; j < arrayList.size(); j++) {
            arrayList.get(j).addToSolver(linearSystem, false);
        }
        // Chain constraints are added only for the orientation being measured, and only when the
        // container reports chains in that direction.
        if (orientation == 0 && constraintWidgetContainer.horizontalChainCount > 0) {
            Constants.solveChain(constraintWidgetContainer, linearSystem, arrayList, 0);
        }
        if (orientation == 1 && constraintWidgetContainer.verticalChainCount > 0) {
            Constants.solveChain(constraintWidgetContainer, linearSystem, arrayList, 1);
        }
        // A failed minimize is printed to standard error with one stack frame per line, and
        // measuring goes on with whatever values the solver holds.
        try {
            linearSystem.minimize();
        } catch (Exception e) {
            String exc = e.toString();
            StringBuilder sb = new StringBuilder();
            sb.append(exc);
            sb.append("\n");
            sb.append(Arrays.toString(e.getStackTrace()).replace("[", "   at ").replace(",", "\n   at").replace("]", ""));
            System.err.println(sb.toString());
        }
        this.measuredWidgets = new ArrayList();
        for (int j2 = 0; j2 < arrayList.size(); j2++) {
            ConstraintWidget constraintWidget = arrayList.get(j2);
            MediaSourceHelper mediaSourceHelper = new MediaSourceHelper(17);
            new WeakReference(constraintWidget);
            LinearSystem.getObjectVariableValue(constraintWidget.left);
            LinearSystem.getObjectVariableValue(constraintWidget.top);
            LinearSystem.getObjectVariableValue(constraintWidget.right);
            LinearSystem.getObjectVariableValue(constraintWidget.bottom);
            LinearSystem.getObjectVariableValue(constraintWidget.baseline);
            this.measuredWidgets.add(mediaSourceHelper);
        }
        // Orientation 0 returns the width as right minus left, so left 0 and right 320 give 320;
        // any other value returns bottom minus top.
        if (orientation == 0) {
            int objectVariableValue = LinearSystem.getObjectVariableValue(constraintWidgetContainer.left);
            int objectVariableValue2 = LinearSystem.getObjectVariableValue(constraintWidgetContainer.right);
            linearSystem.reset();
            return objectVariableValue2 - objectVariableValue;
        }
        int objectVariableValue3 = LinearSystem.getObjectVariableValue(constraintWidgetContainer.top);
        int objectVariableValue4 = LinearSystem.getObjectVariableValue(constraintWidgetContainer.bottom);
        linearSystem.reset();
        return objectVariableValue4 - objectVariableValue3;
    }

    public final void propagateTo(int orientation, WidgetChain widgetChain) {
        ArrayList arrayList;
        // The target's index is read first and written into each moved widget's horizontal or
        // vertical chain index, depending on orientation.
        int i = widgetChain.chainIndex;
        ArrayList<ConstraintWidget> arrayList2 = this.widgets;
        int size = arrayList2.size();
        int i2 = 0;
        while (true) {
            arrayList = widgetChain.widgets;
            if (i2 >= size) {
                break;
            }
            ConstraintWidget constraintWidget = arrayList2.get(i2);
            // Skips widgets the target already holds, so repeated merges add no duplicates.
            if (!arrayList.contains(constraintWidget)) {
                arrayList.add(constraintWidget);
            }
            if (orientation == 0) {
                constraintWidget.horizontalChainIndex = i;
            } else {
                constraintWidget.verticalChainIndex = i;
            }
            i2++;
        }
        // Records the target as this chain's parent; this chain's own widgets list is left
        // unchanged.
        this.parentIndex = i;
    }

    public final void mergeInto(ArrayList arrayList) {
        int size = this.widgets.size();
        int i = this.parentIndex;
        // Every chain in the list whose index equals parentIndex receives the widgets, not just
        // the first.
        if (i != -1 && size > 0) {
            int i2 = 0;
            while (i2 < arrayList.size()) {
                WidgetChain widgetChain = (WidgetChain) arrayList.get(i2);
                if (i == widgetChain.chainIndex) {
                    propagateTo(this.orientation, widgetChain);
                }
                i2++;
            }
        }
        // An empty chain removes itself from the caller's list; a non-empty chain stays even after
        // merging.
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    @Override
    public final String toString() {
        int i = this.orientation;
        // Values other than 0, 1 and 2 print as Unknown. The widgets then follow by debug name,
        // each preceded by a space, before the closing marker.
        String str = i == 0 ? "Horizontal" : i == 1 ? "Vertical" : i == 2 ? "Both" : "Unknown";
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(" [");
        String appendTo = Helpers.appendChainIndex(this.chainIndex, "] <", sb);
        ArrayList arrayList = this.widgets;
        int size = arrayList.size();
        int i2 = 0;
        while (i2 < size) {
            Object obj = arrayList.get(i2);
            i2++;
            ConstraintWidget constraintWidget = (ConstraintWidget) obj;
            appendTo = Helpers.appendTo(appendTo, " ").append(constraintWidget.debugName).toString();
        }
        return appendTo.concat(" >");
    }
}
