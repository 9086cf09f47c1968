package app.core;

import com.valdanex.cashreader.R;

public final class GhsCurrency extends CodedInput {
   public static final GhsCurrency INSTANCE;

   static {
      // Builds the shared INSTANCE from the GHS local-name resource and a value from StringDecoder
      // with Constants.KEY.
      INSTANCE = new GhsCurrency(R.string.ghs_localname, StringDecoder.decode(-68849181248432L, Constants.KEY));
   }

   public GhsCurrency(int nameRes, String value) {
      super(nameRes, value);
   }
}
