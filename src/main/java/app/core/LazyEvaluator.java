/*
 * Defers a call to Evaluator.evaluateAll as a Kotlin Function0: the target and four collections
 * are captured at construction and passed on unchanged when invoke runs. The collections are held
 * by reference, so changes made to them before invoke are seen by the evaluation.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyEvaluator implements Function0 {
    public final Evaluator evaluator;
    public final EvaluationTarget target;
    public final ArrayList firstItems;
    public final LinkedHashMap mapping;
    public final List list;
    public final ArrayList secondItems;

    public LazyEvaluator(Evaluator evaluator, EvaluationTarget target, ArrayList firstItems, LinkedHashMap mapping, List list, ArrayList secondItems) {
        this.evaluator = evaluator;
        this.target = target;
        this.firstItems = firstItems;
        this.mapping = mapping;
        this.list = list;
        this.secondItems = secondItems;
    }

    @Override
    public final Object invoke() {
        List list = this.list;
        ArrayList arrayList = this.secondItems;
        // Arguments go in the order target, firstItems, mapping, list, secondItems, and the
        // evaluator's result is returned as is.
        return this.evaluator.evaluateAll(this.target, this.firstItems, this.mapping, list, arrayList);
    }
}
