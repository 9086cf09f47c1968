/*
 * Holds one shared currency instance built from the EurDenominations tables and EurCard; the
 * constructor passes all of its arguments to Container unchanged.
 */
package app.core;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

public final class KrwCurrency2 extends Container {
   /**
    * The denomination list copies the values of the byFingerCount map, so its order is whatever
    * that map iterates in.
    */
   public static final KrwCurrency2 INSTANCE = new KrwCurrency2(R.string.eur_localname, new ArrayList(EurDenominations.byFingerCount.values()), false, StringDecoder.decode(-2839828876208L, DecodeKey.DEFAULT), EurDenominations.byFingerCount, EurDenominations.byValue, null, EurCard.INSTANCE, 192);

   public KrwCurrency2(int name, ArrayList denominations, boolean hanzi, String backgroundColor, HashMap byValue, IntRange2 byId, String region, CurrencyCard card, int fontResId) {
      super(name, denominations, hanzi, backgroundColor, byValue, byId, region, card, fontResId);
   }
}
