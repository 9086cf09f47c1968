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
}

object StringTable {
    @JvmField
    val table = StringDecoder.TABLE

    @JvmField
    val DATA = StringDecoder.TABLE

    @JvmField
    val keys = StringDecoder.TABLE

    @JvmStatic
    fun preload(id: Long): String = StringDecoder.decode(id, table)

    @JvmStatic
    fun lookup(id: Long): String = StringDecoder.decode(id, table)
}
