/*
 * Manages files encrypted with Tink streaming AEAD under the app's no-backup directory. The
 * constructor fixes a cache directory, created at once, and a staging directory, created on first
 * write. hashedFile names a file by the MD5 hex of a container's localeName, and stagedFile reuses
 * that name inside the staging directory. openEncrypted builds an AES-256-GCM-HKDF streaming
 * primitive from a keyset kept in shared preferences under an Android Keystore master key.
 * openWithRetry and recreateAndOpen add a retry and then a reset on top of it.
 * openEncryptingStream ties these together to start a fresh encrypted write.
 */
package app.core;

import android.content.Context;

import androidx.security.crypto.MasterKeys;

import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.StreamingAead;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.streamingaead.StreamingAeadConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedFileManager {
    public static final BaseParamNameResolver pool;
    public final Context context;
    /**
     * Created lazily by openEncryptingStream, not by the constructor.
     */
    public final File stagingDir;
    public final File cacheDir;
    public final kotlinx.coroutines.CoroutineScope keyHolder;

    static {
        final String[] table = StringTable.values;
        StringDecoder.decode(-49182526000048L, table);
        StringDecoder.decode(-49277015280560L, table);
        StringDecoder.decode(-49392979397552L, table);
        StringDecoder.decode(-48645655088048L, table);
        pool = new BaseParamNameResolver(20);
    }

    public EncryptedFileManager(final Context context) {
        this.context = context;
        final String[] table = StringTable.values;
        this.keyHolder = ScopeFactory.createScope(StringDecoder.decode(-46532531178416L, table));
        final File file = new File(
                context.getApplicationContext().getNoBackupFilesDir().getAbsolutePath(),
                StringDecoder.decode(-44372162628528L, table));
        // Only the cache directory is created here, and only if it does not exist yet.
        if (!(this.cacheDir = file).exists()) {
            file.mkdirs();
        }
        this.stagingDir = new File(
                context.getApplicationContext().getNoBackupFilesDir().getAbsolutePath(),
                StringDecoder.decode(-44466651909040L, table));
    }

    // Reads the whole stream into a direct buffer and closes the stream.
    public static ByteBuffer readToDirectBuffer(final InputStream inputStream) {
        try {
            final ByteBuffer put;
            try {
                // The buffer is sized to the exact byte count, and put leaves its position at the
                // end, equal to that count; a reader has to rewind or flip it first.
                final byte[] allBytes = ByteStreamsKt.readBytes(inputStream);
                final ByteBuffer allocateDirect = ByteBuffer.allocateDirect(allBytes.length);
                allocateDirect.order(ByteOrder.nativeOrder());
                put = allocateDirect.put(allBytes);
            }
            catch (Throwable t) {
                try {
                    throw t;
                }
                finally {
                    // On failure the stream is closed with the original throwable kept as the
                    // primary error and any close failure attached to it; on success it is closed
                    // just below.
                    CloseableKt.closeFinally(inputStream, t);
                }
            }
            inputStream.close();
            return put;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Makes at most two attempts. A failure is logged as a warning, followed by a 300 ms pause and
     * one more try whose failure propagates to the caller.
     */
    public final GifState openWithRetry(final File file) throws InterruptedException {
        final String[] table = StringTable.values;
        try {
            return this.openEncrypted(file);
        }
        catch (Throwable t2) {
            Failures.wrap(t2);
            ChannelRegistry.EMPTY_SLOT.warnWithThrowable(t2,
                    StringDecoder.decode(-49693627108272L, table) + file.getName()
                            + StringDecoder.decode(-49818181159856L, table));
            Thread.sleep(300L);
            return this.openEncrypted(file);
        }
    }

    public final boolean hasAsset(final Container container) {
        try {
            final String fullName = container.localeName;
            boolean contains = false;
            final String[] list = this.context.getResources().getAssets().list("");
            if (list != null) {
                contains = ArraysKt.contains(list, fullName);
            }
            ChannelRegistry.EMPTY_SLOT
                    .debug(
                    StringDecoder.decode(-48989252471728L, StringTable.values) + contains);
            return contains;
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Adds a third fallback level. When both attempts in openWithRetry fail, it deletes a
     * shared-preferences file named from the string table, deletes the target file, then opens
     * once more with no further catch.
     */
    public final GifState recreateAndOpen(final File file) {
        final String[] table = StringTable.values;
        try {
            return this.openWithRetry(file);
        }
        catch (final Throwable t2) {
            Failures.wrap(t2);
            ChannelRegistry.EMPTY_SLOT.errorWithMessage(t2,
                    StringDecoder.decode(-50157483576240L, table) + file.getName()
                            + StringDecoder.decode(-50522555796400L, table));
            final String prefsName = StringDecoder.decode(-50453836319664L, table);
            this.context.deleteSharedPreferences(prefsName);
            if (file.exists()) {
                file.delete();
            }
            return this.openEncrypted(file);
        }
    }

    public final GifState openEncrypted(final File file) {
        try {
            return openEncryptedOrThrow(file);
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private GifState openEncryptedOrThrow(final File file) throws Exception {
        // The master key alias comes from the Android Keystore AES256-GCM spec and is created on
        // first use; its URI protects the keyset that Tink stores under the two named
        // shared-preference entries.
        final String orCreate = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        final Context context = this.context;
        final Context applicationContext = context.getApplicationContext();
        // Registration must come before building so the keyset manager can resolve the
        // AES256_GCM_HKDF_4KB template.
        StreamingAeadConfig.register();
        final AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();
        builder.withKeyTemplate(KeyTemplates.get("AES256_GCM_HKDF_4KB"));
        builder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_file_keyset__",
                "__androidx_security_crypto_encrypted_file_pref__");
        builder.withMasterKeyUri("android-keystore://" + orCreate);
        final AndroidKeysetManager manager;
        // Building the manager can create and persist a new keyset, so it runs under one shared
        // lock to keep concurrent callers from each writing a different keyset.
        synchronized (KeysetLock.LOCK) {
            manager = builder.build();
        }
        final KeysetHandle handle;
        synchronized (manager) {
            handle = manager.getKeysetHandle();
        }
        final StreamingAead aead = (StreamingAead) handle.getPrimitive(StreamingAead.class);
        return new GifState(3, file, aead, false);
    }

    public final File hashedFile(final Container container) {
        final String localeName = container.localeName;
        if (localeName != null) {
            String s;
            try {
                // The 16-byte digest is read as a positive BigInteger and printed in hex, and
                // padStart restores dropped leading zeros. For example, a digest starting with
                // byte 0x0a prints as 31 hex digits and is padded to 32.
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                final byte[] bytes = localeName.getBytes(Charsets.UTF_8);
                bytes.getClass();
                s = StringsKt.padStart(new BigInteger(1, instance.digest(bytes)).toString(16), 32, '0');
            }
            catch (Exception ex) {
                // If hashing fails, the raw localeName becomes the file name.
                s = container.localeName;
            }
            final File file = new File(this.cacheDir.getAbsolutePath(), s);
            ChannelRegistry.EMPTY_SLOT.debug(
                    StringDecoder.decode(-49955620113328L, StringTable.values) + file.getAbsolutePath());
            return file;
        }
        // A null localeName is logged as an error and yields null instead of a file.
        ChannelRegistry.EMPTY_SLOT.errorWithMessage(new NullPointerException(), "localeName");
        return null;
    }

    public final File stagedFile(final Container container) {
        // Uses the same file name as hashedFile, placed in the staging directory instead of the
        // cache directory.
        return new File(this.stagingDir, this.hashedFile(container).getName());
    }

    public final EncryptedFileOutputStream openEncryptingStream(final Container container)
            throws IOException, java.security.GeneralSecurityException {
        if (!this.stagingDir.exists()) {
            this.stagingDir.mkdirs();
        }
        final File stagedFile = this.stagedFile(container);
        ChannelRegistry.EMPTY_SLOT
                .debug(
                StringDecoder.decode(-50020044622768L, StringTable.values) + stagedFile.getAbsolutePath());
        // Any earlier staged file is removed, so the existence check below normally passes and
        // each call starts a new ciphertext.
        if (stagedFile.exists()) {
            stagedFile.delete();
        }
        final GifState recreateAndOpen = this.recreateAndOpen(stagedFile);
        final File file = (File) recreateAndOpen.file;
        if (!file.exists()) {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The file name is passed as associated data, so decryption must supply the same name.
            // The staged and cached files share that name.
            final OutputStream encryptingStream = ((StreamingAead) recreateAndOpen.aead).newEncryptingStream(
                    fileOutputStream, file.getName().getBytes(StandardCharsets.UTF_8));
            return new EncryptedFileOutputStream(fileOutputStream.getFD(), encryptingStream);
        }
        // Reached only if the file still exists after the deletions above.
        throw new IOException("output file already exists, please use a new file: " + file.getName());
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T erases to Throwable, so a checked exception passes through undeclared. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
