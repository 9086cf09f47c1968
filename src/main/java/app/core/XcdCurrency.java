package app.core;

import com.valdanex.cashreader.R;

public final class XcdCurrency extends CodedInput {
   public static final XcdCurrency INSTANCE;

   static {
      // Builds the shared INSTANCE from the XCD local-name resource and a value from StringDecoder
      // with Constants.KEY.
      INSTANCE = new XcdCurrency(R.string.xcd_localname, StringDecoder.decode(-69235728305072L, Constants.KEY));
   }

   public XcdCurrency(int nameRes, String value) {
      super(nameRes, value);
   }
}
