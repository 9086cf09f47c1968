/*
 * Configures a minutes field in the base class from a PaddingMode, and compares spans by that mode
 * alone.
 */
package app.core;

/**
 * A two-digit field whose padding follows the given {@link PaddingMode}.
 */
public final class PaddingStyleSpan extends LeadingMarginSpanBase {
  public final PaddingMode paddingStyle;

  public PaddingStyleSpan(PaddingMode paddingStyle) {
    // ZERO passes (2, null), SPACE passes (1, 2), and any other mode passes (1, null).
    super(
        TimeConstants.minutes,
        paddingStyle == PaddingMode.ZERO ? 2 : 1,
        paddingStyle == PaddingMode.SPACE ? 2 : null);
    this.paddingStyle = paddingStyle;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof PaddingStyleSpan) {
      return this.paddingStyle == ((PaddingStyleSpan) other).paddingStyle;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return paddingStyle.hashCode();
  }
}
