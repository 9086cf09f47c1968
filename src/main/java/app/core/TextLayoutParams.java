/*
 * Holds the text paint, direction heuristic, break strategy and hyphenation frequency that shape a
 * text layout, taken either from a PrecomputedText.Params or from separate values. equals and
 * hashCode compare the paint by its measurable attributes, not by identity, so two paints set up
 * alike give equal params. toString lists the same attributes and adds font variation settings on
 * API 26 and later.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;

    /**
     * PrecomputedText.Params exists only from API 28, so this constructor needs that level.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir).build();
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Checks break strategy and hyphenation first, then text size, scale, skew, letter spacing,
     * font feature settings, paint flags, locales and typeface, and finally the direction
     * heuristic by reference. Elegant text height and variation settings are not compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams next = (TextLayoutParams) other;
        if (this.breakStrategy != next.breakStrategy || this.hyphenationFrequency != next.hyphenationFrequency) {
            return false;
        }
        // Floats are compared with ==, so any tiny difference makes the params unequal;
        // TextUtils.equals treats two null feature strings as equal.
        if (this.textPaint.getTextSize() == next.textPaint.getTextSize() && this.textPaint.getTextScaleX() == next.textPaint.getTextScaleX()) {
            if (this.textPaint.getTextSkewX() == next.textPaint.getTextSkewX() && this.textPaint.getLetterSpacing() == next.textPaint.getLetterSpacing() && TextUtils.equals(this.textPaint.getFontFeatureSettings(), next.textPaint.getFontFeatureSettings()) && this.textPaint.getFlags() == next.textPaint.getFlags()) {
                // getTextLocales is an API 24 method, so equals and hashCode need that level.
                if (!this.textPaint.getTextLocales().equals(next.textPaint.getTextLocales())) {
                    return false;
                }
                Typeface tw1 = this.textPaint.getTypeface();
                Typeface tw2 = next.textPaint.getTypeface();
                // A null typeface matches only another null one.
                if (tw1 == null) {
                    if (tw2 != null) {
                        return false;
                    }
                } else if (!tw1.equals(tw2)) {
                    return false;
                }
                return this.textDirection == next.textDirection;
            }
            return false;
        }
        return false;
    }

    /**
     * Hashes eleven values. Besides the fields equals checks, it includes isElegantTextHeight, and
     * it leaves out the font feature settings.
     */
    @Override
    public final int hashCode() {
        Object[] values = new Object[11];
        values[0] = this.textPaint.getTextSize();
        values[1] = this.textPaint.getTextScaleX();
        values[2] = this.textPaint.getTextSkewX();
        values[3] = this.textPaint.getLetterSpacing();
        values[4] = this.textPaint.getFlags();
        values[5] = this.textPaint.getTextLocales();
        values[6] = this.textPaint.getTypeface();
        values[7] = this.textPaint.isElegantTextHeight();
        values[8] = this.textDirection;
        values[9] = Integer.valueOf(this.breakStrategy);
        values[10] = Integer.valueOf(this.hyphenationFrequency);

        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + this.textPaint.getTextSize());
        builder.append(", textScaleX=" + this.textPaint.getTextScaleX());
        builder.append(", textSkewX=" + this.textPaint.getTextSkewX());
        builder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        builder.append(", textLocale=" + this.textPaint.getTextLocales());
        builder.append(", typeface=" + this.textPaint.getTypeface());
        // getFontVariationSettings exists only from API 26, hence the guard.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        builder.append(", textDir=" + this.textDirection);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        builder.append("}");
        String sb = builder.toString();
        return sb;
    }
}
