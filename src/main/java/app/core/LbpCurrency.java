/*
 * Holds one shared currency instance built from the LbpDenominations tables and LbpCard; the
 * constructor passes all of its arguments to Container unchanged.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class LbpCurrency extends Container {
   /**
    * The denomination list copies the values of the byFingerCount map, so its order is whatever
    * that map iterates in.
    */
   public static final LbpCurrency INSTANCE = new LbpCurrency(R.string.lbp_localname, new ArrayList(LbpDenominations.byFingerCount.values()), false, StringDecoder.decode(-68913605757872L, DecodeKey.DEFAULT), LbpDenominations.byFingerCount, LbpDenominations.byValue, null, LbpCard.INSTANCE, 192);

   public LbpCurrency(int name, ArrayList denominations, boolean hanzi, String backgroundColor, HashMap byValue, IntRange2 byId, String region, CurrencyCard card, int fontResId) {
      super(name, denominations, hanzi, backgroundColor, byValue, byId, region, card, fontResId);
   }
}
