/*
 * Converts colors between packed ARGB and a perceptual record of hue, chroma and lightness,
 * following the forward and inverse steps of the CAM16 appearance model. fromArgb linearizes the
 * channels, applies two CoreHelpers matrices, discounts by the environment's rgbD, compresses each
 * response and derives hue, J and chroma; fromJch builds the record from those three values.
 * toArgb runs the steps backward under whichever ViewingEnvironment the caller passes.
 */
package app.core;

import android.graphics.Color;

import app.core.e50;

public final class ColorAppearance {
   public final float hue;
   public final float chroma;
   public final float lightness;
   /**
    * Both factories fill this with 1.7·J/(0.007·J + 1) from the lightness J; for J = 50 that is
    * 85/1.35 ≈ 62.96.
    */
   public final float brightness;
   /**
    * Both factories store mstar·cos(hue) here, where mstar = ln(1 + 0.0228·M)·43.85965 grows
    * logarithmically with colorfulness M.
    */
   public final float colorfulness;
   /**
    * Both factories store mstar·sin(hue) here, the partner of the previous coordinate; zero chroma
    * makes both zero.
    */
   public final float saturation;

   public ColorAppearance(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
      this.hue = hue;
      this.chroma = chroma;
      this.lightness = lightness;
      this.brightness = brightness;
      this.colorfulness = colorfulness;
      this.saturation = saturation;
   }

   public static ColorAppearance fromJch(float lightness, float chroma, float hue) {
      ViewingEnvironment conditions = ViewingEnvironment.DEFAULT;
      float c = conditions.c;
      double lightnessRatio = lightness / 100.0;
      Math.sqrt(lightnessRatio);
      float awPlusFour = conditions.aw + 4.0F;
      float colorfulnessM = conditions.flRoot * chroma;
      Math.sqrt(chroma / (float)Math.sqrt(lightnessRatio) * conditions.c / awPlusFour);
      float mstar = (float)Math.log(colorfulnessM * 0.0228 + 1.0) * 43.85965F;
      double hueRadians = 3.1415927F * hue / 180.0F;
      float astar = mstar * (float)Math.cos(hueRadians);
      float bstar = mstar * (float)Math.sin(hueRadians);
      return new ColorAppearance(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), astar, bstar);
   }

   public static ColorAppearance fromArgb(int argb) {
      ViewingEnvironment conditions = ViewingEnvironment.DEFAULT;
      float red = CoreHelpers.srgbToLinear(Color.red(argb));
      float green = CoreHelpers.srgbToLinear(Color.green(argb));
      float blue = CoreHelpers.srgbToLinear(Color.blue(argb));
      float[][] toXyz = CoreHelpers.rgbToXyzMatrix;
      float[] xRow = toXyz[0];
      float xRed = xRow[0] * red;
      float xGreen = xRow[1] * green + xRed;
      float x = xRow[2] * blue + xGreen;
      float[] yRow = toXyz[1];
      float yRed = yRow[0] * red;
      float yGreen = yRow[1] * green + yRed;
      float y = yRow[2] * blue + yGreen;
      float[] zRow = toXyz[2];
      float zRed = red * zRow[0];
      float zGreen = green * zRow[1] + zRed;
      float z = blue * zRow[2] + zGreen;
      float[][] toCone = CoreHelpers.rgbToLmsMatrix;
      float[] rRow = toCone[0];
      float rX = rRow[0] * x;
      float rY = rRow[1] * y + rX;
      float rT = rRow[2] * z + rY;
      float[] gRow = toCone[1];
      float gX = gRow[0] * x;
      float gY = gRow[1] * y + gX;
      float gT = gRow[2] * z + gY;
      float[] bRow = toCone[2];
      float bX = x * bRow[0];
      float bY = y * bRow[1] + bX;
      float bT = z * bRow[2] + bY;
      float[] rgbD = conditions.rgbD;
      float flRoot = conditions.flRoot;
      float c = conditions.c;
      float aw = conditions.aw;
      // Scaling by the environment's rgbD discounts the adapting illuminant separately for each
      // channel.
      float rD = rgbD[0] * rT;
      float gD = rgbD[1] * gT;
      float bD = rgbD[2] * bT;
      float fl = conditions.fl;
      // Compression works on magnitudes because pow of a negative base gives NaN; signum restores
      // the sign below, and each response saturates toward ±400.
      float rAF = (float)Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
      float gAF = (float)Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
      float bAF = (float)Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
      float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
      float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
      float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
      double bAValue = bA;
      // Opponent axes: a is red–green and b is yellow–blue; u and p2 are weighted sums for the
      // chroma denominator and the achromatic response.
      float a = (float)(gA * -12.0 + rA * 11.0 + bAValue) / 11.0F;
      float b = (float)(rA + gA - bAValue * 2.0) / 9.0F;
      float gA20 = gA * 20.0F;
      float u = (21.0F * bA + (rA * 20.0F + gA20)) / 20.0F;
      float p2 = (rA * 40.0F + gA20 + bA) / 20.0F;
      // atan2 yields −180 to 180 degrees, so a negative angle is moved into 0–360; for a = 0, b =
      // −1 this gives −90 + 360 = 270.
      float hue = (float)Math.atan2(b, a) * 180.0F / 3.1415927F;
      if (hue < 0.0F) {
         hue += 360.0F;
      } else if (hue >= 360.0F) {
         hue -= 360.0F;
      }

      float hueRadians = 3.1415927F * hue / 180.0F;
      // J is 100 times the achromatic response p2·nbb relative to the white's aw, raised to c·z; a
      // response equal to white's gives J = 100.
      float j = (float)Math.pow(p2 * conditions.nbb / aw, conditions.z * c) * 100.0F;
      Math.sqrt(j / 100.0F);
      float awPlusFour = aw + 4.0F;
      // Hues below 20.14° are shifted by 360 before the eccentricity cosine; that is a full turn,
      // so the cosine is unchanged.
      float t = (float)(Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
            * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float)Math.sqrt(b * b + a * a)
            / (u + 0.305F);
      float alpha = (float)Math.pow(1.64 - Math.pow(0.29, conditions.n), 0.73) * (float)Math.pow(t, 0.9);
      float chroma = alpha * (float)Math.sqrt(j / 100.0);
      Math.sqrt(alpha * c / awPlusFour);
      float mstar = (float)Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
      double hueRadiansValue = hueRadians;
      float astar = mstar * (float)Math.cos(hueRadiansValue);
      float bstar = mstar * (float)Math.sin(hueRadiansValue);
      return new ColorAppearance(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), astar, bstar);
   }

   public final int toArgb(ViewingEnvironment conditions) {
      float chroma = this.chroma;
      float lightness = this.lightness;
      double lightnessValue;
      float alpha;
      // Zero chroma or zero lightness forces alpha to 0 instead of dividing by √0, yielding a gray
      // with no opponent signal.
      if (chroma != 0.0 && (lightnessValue = lightness) != 0.0) {
         alpha = chroma / (float)Math.sqrt(lightnessValue / 100.0);
      } else {
         alpha = 0.0F;
      }

      double alphaValue = alpha;
      float n = conditions.n;
      float fl = conditions.fl;
      float t = (float)Math.pow(alphaValue / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
      double hueRadians = this.hue * 3.1415927F / 180.0F;
      float eHue = (float)(Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
      // Inverts J = 100·(A/aw)^(c·z) to get the achromatic response, then dividing by nbb recovers
      // p2.
      float ac = conditions.aw * (float)Math.pow(lightness / 100.0, 1.0 / conditions.c / conditions.z);
      float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
      float p2 = ac / conditions.nbb;
      float hSin = (float)Math.sin(hueRadians);
      float hCos = (float)Math.cos(hueRadians);
      // Solves the forward chroma relation for the radius gamma along the hue direction; a and b
      // are its cosine and sine components.
      float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
      float a = hCos * gamma;
      float b = gamma * hSin;
      float p2Scaled = p2 * 460.0F;
      float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
      float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
      float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
      // Reverses the 400·x/(x + 27.13) compression; a magnitude above 400 gives a negative base,
      // which max clamps to 0.
      float rCBase = (float)Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
      float signum = Math.signum(rA);
      float flScale = 100.0F / fl;
      // 2.380952… is 1/0.42, undoing the forward exponent, and 100/fl undoes the fl/100 scaling.
      float rC = signum * flScale * (float)Math.pow(rCBase, 2.380952380952381);
      float gCBase = (float)Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
      float gC = Math.signum(gA) * flScale * (float)Math.pow(gCBase, 2.380952380952381);
      float bCBase = (float)Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
      float bC = Math.signum(bA) * flScale * (float)Math.pow(bCBase, 2.380952380952381);
      float[] rgbD = conditions.rgbD;
      float rF = rC / rgbD[0];
      float gF = gC / rgbD[1];
      float bF = bC / rgbD[2];
      float[][] toXyz = CoreHelpers.lmsToRgbMatrix;
      float[] xRow = toXyz[0];
      float xRed = xRow[0] * rF;
      float xGreen = xRow[1] * gF + xRed;
      float x = xRow[2] * bF + xGreen;
      float[] yRow = toXyz[1];
      float yRed = yRow[0] * rF;
      float yGreen = yRow[1] * gF + yRed;
      float y = yRow[2] * bF + yGreen;
      float[] zRow = toXyz[2];
      float zRed = rF * zRow[0];
      float zGreen = gF * zRow[1] + zRed;
      // The three matrix sums go to e50.else_, whose int result is the packed color.
      return e50.else_(x, y, bF * zRow[2] + zGreen);
   }
}
