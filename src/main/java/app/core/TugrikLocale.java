package app.core;

import com.valdanex.cashreader.R;

public final class TugrikLocale extends CodedInput {
   /**
    * Shared instance; its code string is decoded once, at class load.
    */
   public static final TugrikLocale INSTANCE = new TugrikLocale(R.string.mnt_localname, StringDecoder.decode(-68359554976688L, Constants.key));

   public TugrikLocale(int nameRes, String code) {
      super(nameRes, code);
   }
}
