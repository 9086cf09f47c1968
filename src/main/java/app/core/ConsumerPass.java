/*
 * Processing step run against an owning Chain. If the chain's stack is non-empty, it makes the top
 * segment current, marks the lifecycle owner of each entry dirty, and delegates to Chain.evaluate.
 * If there are pending items and at least one context, it then collects targets from every context
 * segment and walks the pending list; a non-null pending item makes the step return false.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class ConsumerPass implements ProcessStep {
    public final Chain outer;

    @Override
    public final boolean process(final ArrayList contexts, final ArrayList phases) {
        final Chain host = outer;
        final ArrayList disabled = host.pending;
        if (Chain.isEnabled(2)) {
            Objects.toString(host.segments);
        }

        boolean handled;
        // With an empty stack nothing is evaluated: handled stays false and only the pending check
        // below can run.
        if (host.stack.isEmpty()) {
            handled = false;
        } else {
            final ArrayList stack = host.stack;
            // The last element is the top of the stack; it becomes host.current before its entries
            // are marked dirty and evaluate is called.
            final ArrayList entries = (host.current = (Segment3) stack.get(stack.size() - 1)).entries;
            int size = entries.size();
            int j = 0;
            while (j < size) {
                final Object item = entries.get(j);
                j++;
                final ConfigSource2 lifecycleOwner = ((ResumableState) item).lifecycleOwner;
                if (lifecycleOwner != null) {
                    lifecycleOwner.dirty = true;
                }
            }

            handled = host.evaluate(-1, 0, contexts, phases);
        }

        // phases must hold at least as many elements as contexts, because the element at index
        // contexts.size()-1 is read and cast to Boolean.
        if (!disabled.isEmpty() && contexts.size() > 0) {
            ((Boolean) phases.get(contexts.size() - 1)).getClass();
            // The LinkedHashSet merges duplicate targets across segments while keeping first-seen
            // order.
            final Set targets = new LinkedHashSet<>();

            int size = contexts.size();
            int i = 0;
            while (i < size) {
                Object segment = contexts.get(i);
                i++;
                targets.addAll(Chain.collectTargets((Segment3) segment));
            }

            int listenerCount = disabled.size();
            int k = 0;
            while (k < listenerCount) {
                Object listener = disabled.get(k);
                k++;
                if (listener == null) {
                    Iterator iterator = targets.iterator();
                    if (iterator.hasNext()) {
                        ConfigSource2 target = (ConfigSource2) iterator.next();
                        throw null;
                    }
                    continue;
                }
                // A non-null pending item stops the pass: Failures.raise is called and false is
                // returned whatever evaluate produced.
                Failures.raise();
                return false;
            }
        }

        return handled;
    }

    public ConsumerPass(Chain chain) {
        this.outer = chain;
    }
}
