/*
 * Color arithmetic on packed ARGB ints: compositing one color over another, converting CIE XYZ to
 * clamped sRGB, and replacing a color's alpha byte.
 */
package app.core;

import android.graphics.Color;

/**
 * A set of color-related utility methods, building upon those available in {@link Color}.
 *
 */
public abstract class ColorUtils {
  static {
    new ThreadLocal<>();
  }

  public static int compositeColor(int fg, int bg) {
    int alpha = Color.alpha(bg);
    int alpha2 = Color.alpha(fg);
    // Combined alpha of fg over bg; for example, fg alpha 128 over bg alpha 255 gives 255 -
    // 127*0/255 = 255.
    int alphaComposite = 255 - (255 - alpha2) * (255 - alpha) / 255;
    return Color
        .argb(alphaComposite, blendChannel(Color.red(fg), alpha2, Color.red(bg), alpha, alphaComposite),
            blendChannel(Color.green(fg), alpha2, Color.green(bg), alpha, alphaComposite),
            blendChannel(Color.blue(fg), alpha2, Color.blue(bg), alpha, alphaComposite));
  }

  public static int blendChannel(int i, int i2, int i3, int i4, int i5) {
    // Weights each channel by its own alpha and divides by the combined alpha. Half-opaque white
    // (255, alpha 128) over opaque black gives (127*0 + 255*255*128)/(255*255) = 128. A combined
    // alpha of 0 returns 0 instead of dividing by zero.
    return i5 == 0 ? 0 : ((255 - i2) * (i3 * i4) + i * 255 * i2) / (i5 * 255);
  }

  public static int xyzToRgb(double d, double d2, double d3) {
    double pow;
    // Expects XYZ on a 0–100 scale; the D65 white (95.047, 100, 108.883) gives linear values near
    // 1.0 per channel, and so white.
    double d4 = ((3.2406d * d) + ((-1.5372d) * d2) + ((-0.4986d) * d3)) / 100.0d;
    double d5 = ((d * (-0.9689d)) + (d2 * 1.8758d) + (0.0415d * d3)) / 100.0d;
    double d6 = ((d * 0.0557d) + (d2 * (-0.204d)) + (d3 * 1.057d)) / 100.0d;
    if (d4 > 0.0031308d) {
      pow = (Math.pow(d4, 0.4166666666666667d) * 1.055d) - 0.055d;
    } else {
      pow = d4 * 12.92d;
    }
    if (d5 > 0.0031308d) {
      d5 = (Math.pow(d5, 0.4166666666666667d) * 1.055d) - 0.055d;
    } else {
      d5 *= 12.92d;
    }
    if (d6 > 0.0031308d) {
      d6 = (Math.pow(d6, 0.4166666666666667d) * 1.055d) - 0.055d;
    } else {
      d6 *= 12.92d;
    }
    int round = (int) Math.round(pow * 255.0d);
    int round2 = (int) Math.round(d5 * 255.0d);
    int round3 = (int) Math.round(d6 * 255.0d);
    // Out-of-gamut results are clamped to 0–255 per channel.
    return Color.rgb(
        round < 0 ? 0 : Math.min(round, 255),
        round2 < 0 ? 0 : Math.min(round2, 255),
        round3 < 0 ? 0 : Math.min(round3, 255));
  }

  public static int withAlpha(int color, int alpha) {
    if (alpha >= 0 && alpha <= 255) {
      // Keeps the RGB bits and replaces the top byte; for example, 0xFF112233 with alpha 128 gives
      // 0x80112233.
      return (color & 16777215) | (alpha << 24);
    }
    ErrorThrower.requireArgument("alpha must be between 0 and 255.");
    return 0;
  }
}
