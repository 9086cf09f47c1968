package app.core;

/**
 * The declared order fixes the ordinals noted beside each constant.
 */
public enum PrivacyLevel {
    // ORDINAL 0
    NONE,
    // ORDINAL 1
    INTEGRITY,
    // ORDINAL 2
    PRIVACY_AND_INTEGRITY,
}
