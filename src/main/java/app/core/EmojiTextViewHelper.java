/*
 * Forwards transformation and input-filter calls to a wrapped PasswordToggleHelper, but only while
 * EmojiSupport.instance is set. Without that instance, each call returns its input unchanged or
 * does nothing.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper extends EmojiHelperBase {
   public final PasswordToggleHelper helper;

   public EmojiTextViewHelper(TextView textView) {
      this.helper = new PasswordToggleHelper(textView);
   }

   @Override
   public boolean isTransformationEnabled() {
      return this.helper.transformationEnabled;
   }

   @Override
   public TransformationMethod applyTransformation(TransformationMethod method) {
      if (EmojiSupport.instance == null) {
         return method;
      }
      return this.helper.applyTransformation(method);
   }

   @Override
   public void setTransformationEnabled(boolean enabled) {
      PasswordToggleHelper helper = this.helper;
      if (EmojiSupport.instance == null) {
         // Without emoji support the flag is still stored on the helper, so
         // isTransformationEnabled reports it, but nothing else is applied.
         helper.transformationEnabled = enabled;
         return;
      }
      helper.setTransformationEnabled(enabled);
   }

   @Override
   public void refreshTransformation(boolean isTransformationEnabled) {
      if (EmojiSupport.instance == null) {
         return;
      }
      this.helper.refreshTransformation(isTransformationEnabled);
   }

   @Override
   public InputFilter[] updateFilters(InputFilter[] filters) {
      if (EmojiSupport.instance == null) {
         return filters;
      }
      return this.helper.updateFilters(filters);
   }
}
