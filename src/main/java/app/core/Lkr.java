/*
 * Holds one shared Lkr instance, built from a localized name resource and a decoded string.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class Lkr extends CodedInput {
  public static final Lkr LKR = new Lkr(R.string.lkr_localname, StringDecoder.decode(-344452877232L, DecodeKeys.KEY));

  public Lkr(int z, String str) {
    super(z, str);
  }
}
