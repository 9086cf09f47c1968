package app.core

/**
 * The status that, stored under SecurePrefsStore.aliasKey, overrides the store's purchases
 * (OVERRIDDEN). The tree holds neither this value nor the code that stores it (presumably code
 * redemption), so it is an opaque token, unequal to every hidden string's.
 */
object LiveConfig {
    const val ACTIVE_STATUS = "~override"
}
