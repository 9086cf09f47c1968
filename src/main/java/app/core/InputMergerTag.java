package app.core;

public abstract class InputMergerTag {
   /**
    * Loading this class registers the "InputMerger" tag. The index is always 0.
    */
   public static final int defaultIndex;

   static {
      defaultIndex = 0;
      WorkerHelper.tag("InputMerger");
   }
}
