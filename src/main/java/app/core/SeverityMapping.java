package app.core;

import io.grpc.InternalChannelz;

public abstract class SeverityMapping {
   /**
    * Indexed by InternalChannelz.ChannelTrace.Event.Severity ordinal. NoSuchFieldError is swallowed, so a constant missing at runtime
    * keeps slot value 0.
    */
   public static final int[] $SwitchMap$app$core$Severity = new int[InternalChannelz.ChannelTrace.Event.Severity.values().length];

   static {
      try {
         $SwitchMap$app$core$Severity[InternalChannelz.ChannelTrace.Event.Severity.CT_ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$core$Severity[InternalChannelz.ChannelTrace.Event.Severity.CT_WARNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
