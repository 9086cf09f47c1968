/*
 * Gathers unrelated adapter behaviors in one class whose integer kind picks the toString text and
 * the writeTo branch; no other member reads kind. It gzip-wraps streams, opens and closes
 * ParcelFileDescriptor values for files, builds an EditTextPreference summary, creates a framework
 * open helper and runs collected clean-up actions. The companion object builds ByteSequence values
 * from UTF-8 text, hex, Base64 or raw bytes, and registers TlsCipherSuite objects in the shared
 * byJavaName table, which forJavaName also reads and fills.
 */
package app.core

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.valdanex.cashreader.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class MiscHelper(@JvmField val kind: Int): FileHandler,
    StreamProvider,
    Listener,
    kotlin.coroutines.Lpt9,
    FileStorage,
    Lifecycle,
    SummaryProvider,
    Validator,
    FileSerializer,
    Builder,
    Task4,
    Function3,
    Predicate {
    /**
     * Kinds 27 and 28 get fixed labels, and any other kind falls back to the default object text.
     */
    override fun toString(): String {
        val value = kind
        return when (value) {
            27 -> "EmptyAction"
            28 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    private fun ignore(value: Any?) {}

    @Throws(IOException::class)
    override fun wrapInput(input: WrappedInputStream): InputStream {
        // The GZIPInputStream constructor reads the gzip header at once, so input that is not gzip
        // fails here with an IOException.
        return GZIPInputStream(input)
    }

    override fun fileFor(key: CacheKey): File? {
        return null
    }

    override fun getValueType(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    override fun transform(value: Any?): Any? {
        return value
    }

    @Throws(IOException::class)
    override fun wrapOutput(output: WrappedOutputStream): OutputStream {
        // The GZIPOutputStream constructor writes the gzip header to output immediately.
        return GZIPOutputStream(output)
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // The cast throws ClassCastException for any other preference type, and null or empty text
        // shows the not_set string instead.
        val pref = preference as EditTextPreference
        return if (TextUtils.isEmpty(pref.getText())) pref.getContext().getString(R.string.not_set) else pref.getText()
    }

    override fun onClose(event: CloseEvent) {}

    override fun save(key: CacheKey, writer: CacheWriter) {}

    override fun getName(): String {
        return "gzip"
    }

    override fun test(value: Any?): Boolean {
        return true
    }

    override fun writeTo(sink: ByteSink, length: Int, value: Any?, position: Int): Int {
        val kindValue = kind
        when (kindValue) {
            6 -> {
                // Kind 6 expects no value, since the cast accepts only null, and the sink just
                // advances past length bytes.
                value as Void?
                sink.skip(length)
                return 0
            }
            else -> {
                val byteBuf = value as ByteBuffer
                // The limit is saved so the write can be narrowed and the old limit restored
                // afterwards; position plus length beyond the capacity makes limit() throw
                // IllegalArgumentException.
                val oldLimit = byteBuf.limit()
                // Expose only the next `length` bytes to the sink.
                byteBuf.limit(byteBuf.position() + length)
                sink.write(byteBuf)
                byteBuf.limit(oldLimit)
                return 0
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(data: Any?) {
        (data as ParcelFileDescriptor).close()
    }

    @Throws(FileNotFoundException::class)
    override fun deserialize(file: File): Any {
        // 268435456 = ParcelFileDescriptor.MODE_READ_ONLY
        return ParcelFileDescriptor.open(file, 268435456)
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // The config fields are passed by position, so their order must match the
        // FrameworkOpenHelper constructor.
        return FrameworkOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
    }

    override fun run() {}

    /**
     * Lets [runner] collect clean-up actions from [actions], then runs every collected
     * action; the first failure is rethrown with later failures attached as suppressed.
     */
    suspend fun runAll(actions: List<*>, runner: BlockRunner) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // The shared list goes to the collector that the runner executes, so cleanUps is only
        // complete after execute returns.
        runner.execute(ActionCollector(actions, cleanUps, null))
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            // Each action runs even after an earlier one failed; only the first throwable becomes
            // the one rethrown.
            try {
                cleanUp()
            } catch (e: Throwable) {
                val existing = failure
                if (existing == null) {
                    failure = e
                } else {
                    existing.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    @Synchronized
    fun forJavaName(javaName: String): TlsCipherSuite {
        val byJavaName = TlsCipherSuite.byJavaName
        var suite = byJavaName.get(javaName) as TlsCipherSuite?
        if (suite == null) {
            // Fall back to the same suite registered under the other protocol prefix.
            val alternateName = if (javaName.startsWith("TLS_")) "SSL_" + javaName.substring(4)
                else if (javaName.startsWith("SSL_")) "TLS_" + javaName.substring(4) else javaName
            // For example, a missing TLS_RSA_WITH_NULL_MD5 is looked up again as
            // SSL_RSA_WITH_NULL_MD5, while a name with neither prefix is looked up unchanged.
            suite = byJavaName.get(alternateName) as TlsCipherSuite?
            if (suite == null) {
                suite = TlsCipherSuite(javaName)
            }
            // The suite, found or new, is cached under the requested name, so the next call for it
            // succeeds on the first lookup.
            byJavaName.put(javaName, suite)
        }
        return suite
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // 64 = PackageManager.GET_SIGNATURES
        return manager.getPackageInfo(packageName, 64).signatures
    }

    companion object {
        @JvmField
        var instance: MiscHelper? = null

        @JvmStatic
        fun encodeUtf8(text: String): ByteSequence {
            val result = ByteSequence(text.toByteArray(Charsets.UTF_8))
            // The source string is kept on the result next to its UTF-8 bytes.
            result.utf8 = text
            return result
        }

        @JvmStatic
        fun toByteSequence(bytes: ByteArray): ByteSequence {
            val length = bytes.size
            // The check covers offset 0 and the full array size, and copyOfRange gives the result
            // its own copy of the bytes.
            Bounds.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
            return ByteSequence(bytes.copyOfRange(0, length))
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSequence {
            // Odd-length input throws; byte i takes its high nibble from character 2i and its low
            // nibble from 2i+1, so 8 characters yield 4 bytes.
            if (hex.length % 2 == 0) {
                val size = hex.length / 2
                val bytes = ByteArray(size)
                for (index in 0 until size) {
                    val pos = index * 2
                    val high = HexUtils.decodeHexDigit(hex[pos]) shl 4
                    bytes[index] = (HexUtils.decodeHexDigit(hex[pos + 1]) + high).toByte()
                }
                return ByteSequence(bytes)
            }
            throw IllegalArgumentException("Unexpected hex string: " + hex)
        }

        @JvmStatic
        fun of(vararg bytes: Byte): ByteSequence {
            // The vararg array is copied, so the result is not tied to an array a caller passed
            // with the spread operator.
            return ByteSequence(bytes.copyOf())
        }

        /** Decodes standard or URL-safe Base64, ignoring whitespace; returns null on malformed input. */
        @JvmStatic
        fun decodeBase64(text: String): ByteSequence? {
            var limit = text.length
            // Trailing padding and whitespace are trimmed first, so an '=' left before the end
            // reaches the else branch and yields null.
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // Sized at 6 bits per character before the trimmed end, so a limit of 10 gives 7
            // bytes; interior whitespace makes this too large, which is fixed by the trim at the
            // end.
            var out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = text[pos]
                val bits: Int = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // Every fourth character completes a 24-bit group split into three bytes; older
                // bits shifted above that group are dropped by the byte conversions.
                word = (word shl 6) or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // One leftover character holds only 6 bits, too few for a byte, so the input is
            // rejected; two give 12 bits and one byte, and three give 18 bits and two bytes.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    // Shifting left 12 then right 16 keeps the top 8 of the 12 leftover bits.
                    out[outCount++] = ((word shl 12) shr 16).toByte()
                }
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            if (outCount != out.size) {
                out = out.copyOf(outCount)
            }
            return ByteSequence(out)
        }

        @JvmStatic
        fun newCipherSuite(javaName: String): TlsCipherSuite {
            // Adds the new suite under javaName to the same table that forJavaName reads.
            val suite = TlsCipherSuite(javaName)
            TlsCipherSuite.byJavaName.put(javaName, suite)
            return suite
        }
    }
}
