/*
 * Measures how far a chain of layout dependencies stretches from a starting node by walking
 * DependencyNode targets recursively. findMaxPosition and findMinPosition mirror each other: one
 * pushes positions forward from a run's start anchor, the other pushes them backward from its end
 * anchor. Both stop at EndRun nodes.
 */
package app.core;

import java.util.ArrayList;

public final class CriticalPath {
    public ArrayList line;
    public WidgetRun resolveWidth;

    // Largest position reachable from the node, following its dependent nodes.
    public static long findMaxPosition(DependencyNode node, long position) {
        WidgetRun run = node.run;
        ArrayList targets = node.targets;
        // An EndRun ends the walk and returns the position reached so far.
        if (run instanceof EndRun) {
            return position;
        }
        int size = targets.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            Linkable linkable = (Linkable) targets.get(i);
            if (linkable instanceof DependencyNode) {
                DependencyNode target = (DependencyNode) linkable;
                // Targets in the same run are skipped; the only step within a run is the
                // start-to-end step below.
                if (target.run != run) {
                    // Each target is explored at this position plus its margin, so position 10
                    // with margin 8 explores from 18.
                    result = Math.max(result, findMaxPosition(target, target.margin + position));
                }
            }
        }
        DependencyNode start = run.start;
        DependencyNode end = run.end;
        if (node == start) {
            // From a run's start anchor the end lies one wrap dimension further on: position 10
            // with wrap dimension 50 gives 60, and 60 minus the end's margin is also a candidate.
            long endPosition = run.getWrapDimension() + position;
            return Math.max(Math.max(result, findMaxPosition(end, endPosition)), endPosition - end.margin);
        }
        return result;
    }

    // Smallest position reachable from the node, following its dependent nodes.
    public static long findMinPosition(DependencyNode node, long position) {
        WidgetRun run = node.run;
        ArrayList targets = node.targets;
        if (run instanceof EndRun) {
            return position;
        }
        int size = targets.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            Linkable linkable = (Linkable) targets.get(i);
            if (linkable instanceof DependencyNode) {
                DependencyNode target = (DependencyNode) linkable;
                if (target.run != run) {
                    result = Math.min(result, findMinPosition(target, target.margin + position));
                }
            }
        }
        DependencyNode end = run.end;
        DependencyNode start = run.start;
        if (node == end) {
            // From an end anchor the start lies one wrap dimension earlier: position 60 with wrap
            // dimension 50 gives 10, and the start's margin is subtracted from that for the last
            // candidate.
            long startPosition = position - run.getWrapDimension();
            return Math.min(Math.min(result, findMinPosition(start, startPosition)), startPosition - start.margin);
        }
        return result;
    }
}
