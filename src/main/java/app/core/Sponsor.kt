package app.core

/**
 * A sponsor that unlocks a currency's notes in the free version: matched by [aliases] (and by
 * [locales], language or language_COUNTRY, when given); the rest are its screen's string resources.
 */
class Sponsor(
    @JvmField val id: String,
    @JvmField val aliases: List<String>,
    @JvmField val locales: List<String>?,
    @JvmField val nameRes: Int,
    @JvmField val titleRes: Int,
    @JvmField val messageRes: Int,
    @JvmField val shareRes: Int,
    @JvmField val infoRes: Int
)
