/*
 * Exposes one shared instance, created when the class loads, that pairs a name resource with a
 * code decoded at that moment; the private constructor stops any other instance.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The GEL currency as its notes (LowWordCountLevels) name it; not in the tree, written from that
 * caller. Its code is the hidden string that its definition GelLocaleConfig names it by (the tree
 * holds no other id for it).
 */
public final class GeorgianLari extends CodedInput {
    public static final GeorgianLari INSTANCE = new GeorgianLari(R.string.gel_localname, StringDecoder.decode(-2079619664816L, DecoderKeys.key));

    private GeorgianLari(int nameResId, String code) {
        super(nameResId, code);
    }
}
