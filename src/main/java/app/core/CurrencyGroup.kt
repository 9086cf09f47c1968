/*
 * Data class pairing an Int name with a list of currencies.
 */
package app.core

data class CurrencyGroup(val name: Int, val currencies: List<Any?>)
