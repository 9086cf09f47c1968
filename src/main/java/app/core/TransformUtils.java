/*
 * Static geometry helpers for camera frames: they build matrices that map one rectangle onto
 * another through a normalized square, read rotation and winding direction back from a matrix,
 * normalize and validate rotation degrees, swap sizes for quarter turns, and compare aspect ratios
 * with a one-pixel tolerance. getTransformMatrix and the rotation helpers share UNIT_RECT as the
 * middle space, and rotateSize relies on normalizeDegrees and isSwapped.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.core.util.Preconditions;

public abstract class TransformUtils {
    /**
     * Square from (-1,-1) to (1,1); rotating and mirroring in this space pivot around the center
     * of the image.
     */
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Entry 3 is the y-skew (sin times scale) and entry 0 the x-scale (cos times scale), so
        // atan2 recovers the angle: a 90-degree rotation gives atan2(1,0) = 90, and -90 normalizes
        // to 270.
        return normalizeDegrees((int) Math.round(Math.toDegrees(Math.atan2((double) values[3], (double) values[0]))));
    }

    public static Matrix getTransformMatrix(RectF source, RectF target, int degrees, boolean mirror) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        // FILL stretches each axis on its own, so the aspect ratio of source is not kept in the
        // square.
        matrix.setRectToRect(source, UNIT_RECT, scaleToFit);
        matrix.postRotate((float) degrees);
        if (mirror) {
            // The flip is applied after rotation, so it mirrors the already rotated image about
            // the vertical axis.
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix targetMatrix = new Matrix();
        targetMatrix.setRectToRect(UNIT_RECT, target, scaleToFit);
        // The full chain is source to square, rotate, optional mirror, then square to target.
        matrix.postConcat(targetMatrix);
        return matrix;
    }

    public static int normalizeDegrees(int degrees) {
        // Adding 360 before the second modulo fixes negatives: -90 % 360 = -90, plus 360 is 270,
        // and 270 % 360 stays 270.
        return ((degrees % 360) + 360) % 360;
    }

    public static Size rotateSize(int degrees, Size size) {
        // Only multiples of 90 pass; for example 640x480 rotated by -90 normalizes to 270 and
        // becomes 480x640.
        Preconditions.checkArgument(degrees % 90 == 0, "Invalid rotation degrees: " + degrees);
        return isSwapped(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static boolean isSwapped(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        }
        if (degrees == 0 || degrees == 180) {
            return false;
        }
        // Any other angle is reported as an invalid argument through ErrorThrower; the false below
        // is reached only if that call returns.
        ErrorThrower.requireArgument(StringUtils.concat(degrees, "Invalid rotation degrees: "));
        return false;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static RectF toRectF(Size size) {
        return new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
    }

    // Unless exact, both sizes may be off by one pixel in each dimension.
    public static boolean isAspectRatioMatch(Size size, boolean exact, Size other) {
        float lowerRatio;
        float upperRatio;
        if (exact) {
            upperRatio = ((float) size.getWidth()) / ((float) size.getHeight());
            lowerRatio = upperRatio;
        } else {
            // With tolerance, 640x480 spans 639/481 ≈ 1.328 to 641/479 ≈ 1.338.
            upperRatio = (((float) size.getWidth()) + 1.0f) / (((float) size.getHeight()) - 1.0f);
            lowerRatio = (((float) size.getWidth()) - 1.0f) / (((float) size.getHeight()) + 1.0f);
        }
        float otherWidth = (float) other.getWidth();
        float margin = (float) 1;
        float otherUpperRatio = (otherWidth + margin) / (((float) other.getHeight()) - margin);
        float otherWidthForLower = (float) other.getWidth();
        float otherLowerRatio = (otherWidthForLower - margin) / (((float) other.getHeight()) + margin);
        // Match when the two ratio ranges overlap; the other size always gets the one-pixel range,
        // even when exact is true.
        return upperRatio >= otherLowerRatio && otherUpperRatio >= lowerRatio;
    }

    public static boolean isClockwise(Matrix matrix) {
        // Holds the unit y vector (0,1) followed by the unit x vector (1,0); mapVectors ignores
        // translation, so only rotation, scale and skew act on them.
        float[] vectors = new float[]{0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(vectors);
        float x0 = vectors[0];
        float y0 = vectors[1];
        float x1 = vectors[2];
        float y1 = vectors[3];
        double lengths = Math.sqrt((double) ((y0 * y0) + (x0 * x0))) * Math.sqrt((double) ((y1 * y1) + (x1 * x1)));
        // atan2 of the normalized cross and dot products is the signed angle between the mapped
        // vectors, and a positive angle counts as clockwise; for the identity, cross = 0*0 - 1*1 =
        // -1, giving -90 and false, while a horizontal flip maps x to (-1,0), giving cross 1 and
        // true.
        return ((float) Math.toDegrees(Math.atan2(((double) ((x0 * y1) - (y0 * x1))) / lengths, ((double) ((y0 * y1) + (x0 * x1))) / lengths))) > 0.0f;
    }
}
