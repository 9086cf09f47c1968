/*
 * One compile-time threshold that Kotlin inlines into each user; a change takes effect only once
 * they are rebuilt.
 */
package app.core

/**
 * The stream vote's setting (InspectionSaveContinuation reads it as the model's
 * `settings.minAverageConfidence`; the tree holds neither the class nor its value). 0.6 is ours:
 * three agreeing frames of four at 0.9 (0.675) pass, two of four (0.45) do not.
 */
object RecognitionSettings {
    const val minAverageConfidence = 0.6f
}
