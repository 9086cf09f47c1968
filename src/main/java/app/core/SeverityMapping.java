package app.core;

public abstract class SeverityMapping {
   /**
    * Indexed by Severity ordinal. NoSuchFieldError is swallowed, so a constant missing at runtime
    * keeps slot value 0.
    */
   public static final int[] $SwitchMap$app$core$Severity = new int[Severity.values().length];

   static {
      try {
         $SwitchMap$app$core$Severity[Severity.CT_ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$core$Severity[Severity.CT_WARNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
