// Stand-in for the app's hidden-string decoder and its key tables. It decodes nothing: each id
// gives a stable opaque token (the same id always gives the same token, different ids differ),
// never the plain text. The key-table names the code uses all point at the one empty table.
package app.core

object StringDecoder {
    @JvmField
    val TABLE: Array<String> = emptyArray()

    @JvmStatic
    fun decode(id: Long, table: Array<String>?): String = "~" + java.lang.Long.toString(id, 36)
}

object TypeUtils {
    @JvmField
    val encodedStrings = StringDecoder.TABLE

    @JvmStatic
    fun decodeAll(id: Long, table: Array<String>?): String = StringDecoder.decode(id, table)
}

object Strings {
    @JvmStatic
    fun decode(id: Long, table: Array<String>?): String = StringDecoder.decode(id, table)
}

object DecoderKeys {
    @JvmField
    val MAIN = StringDecoder.TABLE

    @JvmField
    val key = StringDecoder.TABLE
}

object StringTable {
    @JvmField
    val table = StringDecoder.TABLE

    @JvmField
    val DATA = StringDecoder.TABLE

    @JvmField
    val data = StringDecoder.TABLE

    @JvmField
    val keys = StringDecoder.TABLE

    @JvmField
    val values = StringDecoder.TABLE

    @JvmField
    val encoded = StringDecoder.TABLE

    @JvmField
    val entries = StringDecoder.TABLE

    @JvmStatic
    fun preload(id: Long): String = StringDecoder.decode(id, table)

    @JvmStatic
    fun lookup(id: Long): String = StringDecoder.decode(id, table)
}

// Key-table names used by the currency catalogue and its screen; all point at the one table.
object Constants {
    @JvmField val KEY = StringDecoder.TABLE
    @JvmField val key = StringDecoder.TABLE
    @JvmField val stringKey = StringDecoder.TABLE
    @JvmField val STRING_KEY = StringDecoder.TABLE
    @JvmField val DECODE_KEY = StringDecoder.TABLE
    @JvmField val decodeKey = StringDecoder.TABLE
    @JvmField val decoderKey = StringDecoder.TABLE
    @JvmField val keyMaterial = StringDecoder.TABLE
    @JvmField val encodedStrings = StringDecoder.TABLE
    @JvmField val defaultKey = StringDecoder.TABLE
    @JvmField val DEFAULT_KEY = StringDecoder.TABLE
    @JvmField val table = StringDecoder.TABLE
    @JvmField val setUp = StringDecoder.TABLE
    @JvmField val ENCODED = StringDecoder.TABLE
    @JvmField val CHARSET = StringDecoder.TABLE
    @JvmField val keys = StringDecoder.TABLE
}

object DecodeKeys {
    @JvmField val KEY = StringDecoder.TABLE
    @JvmField val PRIMARY = StringDecoder.TABLE
    @JvmField val defaultKey = StringDecoder.TABLE
    @JvmField val main = StringDecoder.TABLE
}

object DecodeKey {
    @JvmField val DEFAULT = StringDecoder.TABLE
}

object CurrencyStrings {
    @JvmField val encoded = StringDecoder.TABLE
}

object DecodeTables {
    @JvmField val defaultTable = StringDecoder.TABLE
}

object CipherKeys {
    @JvmField val primary = StringDecoder.TABLE
}

object CodecTable {
    @JvmField val table = StringDecoder.TABLE
}

object AwsStrings {
    @JvmField val TABLE = StringDecoder.TABLE
}

// The main screen's tables (CurrencyEventHandler, InspectionSaveContinuation).
object StringPool {
    @JvmField val encoded = StringDecoder.TABLE
}

object RecognitionStrings {
    @JvmField val keys = StringDecoder.TABLE
}

object ErrorHandler {
    @JvmField val TABLE = StringDecoder.TABLE
}

object InspectionStrings {
    @JvmField val keys = StringDecoder.TABLE
}

object ly1 {
    @JvmField val e = StringDecoder.TABLE
}

// Other names of the decoder itself.
object EncodedStrings {
    @JvmStatic fun decode(id: Long, table: Array<String>?): String = StringDecoder.decode(id, table)
}

object StringCipher {
    @JvmStatic fun decode(id: Long, table: Array<String>?): String = StringDecoder.decode(id, table)
}

object StringCodec {
    @JvmStatic fun decode(id: Long, table: Array<String>?): String = StringDecoder.decode(id, table)
}

object v91 {
    @JvmStatic fun goto_(id: Long, table: Array<String>?): String = StringDecoder.decode(id, table)
}
