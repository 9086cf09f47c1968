package app.core;

import com.valdanex.cashreader.R;

public final class LbpCurrency2 extends CodedInput {
   public static final LbpCurrency2 INSTANCE;

   static {
      // Shared instance. Its code string is decoded once, at class initialization.
      INSTANCE = new LbpCurrency2(R.string.lbp_localname, StringDecoder.decode(-68217821055920L, Constants.KEY));
   }

   public LbpCurrency2(int nameRes, String value) {
      super(nameRes, value);
   }
}
