package app.core

/**
 * What the main screen and the conversion-currency screen read about currencies; the tree shows
 * only its exchange rates.
 */
class CurrencyRepository(val exchangeRates: ExchangeRates)
