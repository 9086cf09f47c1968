/*
 * Kotlin Sequence offering chunked, which yields another Sequence for a given count.
 */
package app.core;

import kotlin.sequences.Sequence;

public interface SplitSequence extends Sequence {
   Sequence chunked(int count);
}
