/*
 * Holds a zero default index; loading the class also calls Logger.tagWithPrefix with
 * "InputMerger".
 */
package app.core;

import androidx.work.Logger;

public abstract class InputMergerTag {
   public static final int defaultIndex;

   static {
      defaultIndex = 0;
      Logger.tagWithPrefix("InputMerger");
   }
}
