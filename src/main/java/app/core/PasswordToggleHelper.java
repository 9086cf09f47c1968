/*
 * Keeps a TextView's transformation method and input filters in line with one flag. While enabled,
 * the transformation is wrapped in TransformationWrapper and this helper's PasswordMaskFilter is
 * present among the filters; while disabled, the wrapper is peeled off and every
 * PasswordMaskFilter is removed. setTransformationEnabled applies both changes to the view at
 * once, while refreshTransformation reapplies only the transformation.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class PasswordToggleHelper extends BoundsChecker {
   public final PasswordMaskFilter maskFilter;
   public final TextView textView;
   public boolean transformationEnabled;

   public PasswordToggleHelper(TextView textView) {
      this.textView = textView;
      // Starts enabled, but nothing is applied to the view until setTransformationEnabled or
      // refreshTransformation(true) is called.
      this.transformationEnabled = true;
      this.maskFilter = new PasswordMaskFilter(textView);
   }

   @Override
   public final TransformationMethod applyTransformation(TransformationMethod method) {
      if (this.transformationEnabled) {
         // An existing wrapper or a PasswordTransformationMethod is returned unchanged, so
         // repeated refreshes never nest wrappers.
         if (method instanceof TransformationWrapper) {
            return method;
         }

         if (method instanceof PasswordTransformationMethod) {
            return method;
         }

         return new TransformationWrapper(method);
      }

      // Disabling unwraps one level to the delegate; any other method is returned untouched.
      if (method instanceof TransformationWrapper) {
         return ((TransformationWrapper) method).delegate;
      }

      return method;
   }

   @Override
   public final boolean isTransformationEnabled() {
      return this.transformationEnabled;
   }

   @Override
   public final void refreshTransformation(boolean refresh) {
      if (refresh) {
         TextView textView = this.textView;
         textView.setTransformationMethod(this.applyTransformation(textView.getTransformationMethod()));
      }

   }

   @Override
   public final void setTransformationEnabled(boolean enabled) {
      this.transformationEnabled = enabled;
      TextView textView = this.textView;
      textView.setTransformationMethod(this.applyTransformation(textView.getTransformationMethod()));
      textView.setFilters(this.updateFilters(textView.getFilters()));
   }

   @Override
   public final InputFilter[] updateFilters(InputFilter[] filters) {
      if (!this.transformationEnabled) {
         // Drop every mask filter while the transformation is off
         SparseArray maskFilters = new SparseArray<>(1);
         for (int index = 0; index < filters.length; index++) {
            InputFilter filter = filters[index];
            if (filter instanceof PasswordMaskFilter) {
               // Matches by type, so mask filters other than this.maskFilter are removed too: [A,
               // mask, B] becomes [A, B].
               maskFilters.put(index, filter);
            }
         }

         // With no mask filters the original array is returned, not a copy.
         if (maskFilters.size() == 0) {
            return filters;
         }

         int length = filters.length;
         InputFilter[] remaining = new InputFilter[filters.length - maskFilters.size()];
         int target = 0;
         for (int index = 0; index < length; index++) {
            if (maskFilters.indexOfKey(index) < 0) {
               remaining[target] = filters[index];
               target++;
            }
         }

         return remaining;
      }

      int length = filters.length;
      for (int index = 0; index < length; index++) {
         // Identity check: only this.maskFilter counts, so [A] becomes [A, maskFilter] and a
         // second call returns the array unchanged.
         if (filters[index] == this.maskFilter) {
            return filters;
         }
      }

      InputFilter[] extended = new InputFilter[filters.length + 1];
      System.arraycopy(filters, 0, extended, 0, length);
      extended[length] = this.maskFilter;
      return extended;
   }
}
