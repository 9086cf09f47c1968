/*
 * Decodes stored numeric identifiers into one of five section constants.
 */
package app.core;

/**
 * Supported section types and their numerical section identifier.
 */
public enum SectionType {
  DEX_FILES(0),
  EXTRA_DESCRIPTORS(1),
  CLASSES(2),
  METHODS(3),
  AGGREGATION_COUNT(4);

  /**
   * Kept as a long to match the long lookup in fromValue.
   */
  private final long mValue;

  SectionType(long mValue) {
    this.mValue = mValue;
  }

  public long getValue() {
    return mValue;
  }

  /**
   * Linear search over all constants; an unknown value goes to ErrorThrower.requireArgument with a
   * message built from it, and null is returned if that call returns.
   */
  public static SectionType fromValue(long value) {
    for (SectionType type : values()) {
      if (type.getValue() == value) {
        return type;
      }
    }
    ErrorThrower.requireArgument(StringUtils.concat(value, "Unsupported FileSection Type "));
    return null;
  }
}
