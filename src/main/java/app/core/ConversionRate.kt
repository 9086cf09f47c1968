/*
 * A serializable currency code together with a forward rate and an inverse rate.
 */
package app.core

import kotlinx.serialization.Serializable

/** Holds information regarding currency conversion rates. */
@Serializable
class ConversionRate(
  val currencyCode: String,
  val rate: Float,
  val inverseRate: Float,
) {
  /**
   * Builds an identity conversion in which both rates are 1.0.
   */
  constructor(currencyCode: String) : this(currencyCode, 1.0f, 1.0f)

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ConversionRate) {
      return false
    }
    if (currencyCode != other.currencyCode) {
      return false
    }
    // compareTo is used rather than ==, so NaN equals NaN while 0.0 and -0.0 differ. This matches
    // Float.hashCode, so equal objects always hash alike.
    if (rate.compareTo(other.rate) != 0) {
      return false
    }
    return inverseRate.compareTo(other.inverseRate) == 0
  }

  override fun hashCode(): Int {
    var result = currencyCode.hashCode()
    result = 31 * result + rate.hashCode()
    result = 31 * result + inverseRate.hashCode()
    return result
  }

  override fun toString(): String =
    "ConversionRate(currencyCode=$currencyCode, rate=$rate, inverseRate=$inverseRate)"
}
