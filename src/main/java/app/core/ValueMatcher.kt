/*
 * A value passes when its extracted result equals expected.
 */
package app.core

class ValueMatcher(
  val expected: Any?,
  val extractor: ValueExtractor
) : ValueFilter {
  override fun test(actual: Any?): Boolean {
    return extractor.apply(actual) == expected
  }
}
