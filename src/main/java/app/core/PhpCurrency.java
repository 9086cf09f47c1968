/*
 * Exposes one shared instance, built at class load, that pairs a name resource with a code decoded
 * then; the private constructor stops other instances.
 */
package app.core;

import com.valdanex.cashreader.R;

/**
 * The PHP currency as its notes (PhpPresets) name it; not in the tree, written from that caller.
 * Its code is the hidden string that its definition PhpLocale names it by (the tree holds no
 * other id for it).
 */
public final class PhpCurrency extends CodedInput {
    public static final PhpCurrency INSTANCE = new PhpCurrency(R.string.php_localname, StringDecoder.decode(-70322355030960L, Constants.decodeKey));

    private PhpCurrency(int nameResId, String code) {
        super(nameResId, code);
    }
}
