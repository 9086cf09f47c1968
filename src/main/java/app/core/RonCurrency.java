package app.core;

import com.valdanex.cashreader.R;

public final class RonCurrency extends CodedInput {
   public static final RonCurrency INSTANCE;

   static {
      // Builds the shared INSTANCE from the RON local-name resource and a value from StringDecoder
      // with Constants.KEY.
      INSTANCE = new RonCurrency(R.string.ron_localname, StringDecoder.decode(-4351657364400L, Constants.KEY));
   }

   public RonCurrency(int nameRes, String value) {
      super(nameRes, value);
   }
}
