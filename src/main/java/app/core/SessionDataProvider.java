/*
 * Produces one value, chosen by type, when invoked. Type 0 gives an OrientationState for the
 * context. Types 1 and 2 resolve a Firebase Sessions data-store file and return it after passing
 * it to abstract_. Any other type runs a key-store reset that returns Unit, in which each step
 * runs in turn and a failure is reported without stopping the next step.
 */
package app.core;

import android.content.Context;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import java.io.File;
import java.security.KeyStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionDataProvider implements Function0
{
    public final int type;
    public final Context context;

    public SessionDataProvider(Context context, int type)
    {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke()
    {
        final Context ctx = this.context;

        // Only 0, 1 and 2 are matched, so any other value, including negatives, falls through to
        // the reset in default.
        switch (type) {
            case 0:
                return new OrientationState(ctx);
            case 1:
                {
                    FirebaseSessionsComponent.MainModule.Companion companion = FirebaseSessionsComponent.MainModule.Companion.else_;

                    File f = EmptyResults.resolveFile(ctx, "firebaseSessions/sessionConfigsDataStore.data");
                    FirebaseSessionsComponent.MainModule.Companion.else_.getClass();
                    // The resolved File is passed to abstract_ before it is returned; case 2
                    // follows the same steps for the session data file.
                    FirebaseSessionsComponent.MainModule.Companion.abstract_(f);

                    return f;
                }
            case 2:
                {
                    FirebaseSessionsComponent.MainModule.Companion companion = FirebaseSessionsComponent.MainModule.Companion.else_;

                    File f = EmptyResults.resolveFile(ctx, "firebaseSessions/sessionDataStore.data");
                    FirebaseSessionsComponent.MainModule.Companion.else_.getClass();
                    FirebaseSessionsComponent.MainModule.Companion.abstract_(f);

                    return f;
                }
            default:
                {
                    String[] encoded = Constants.encodedStrings;
                    // The decoded tag is used only inside the failure message below.
                    String recoveryTag = StringDecoder.decode(-57325783993264L, encoded);

                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // An AndroidKeyStore instance must be loaded, here with a null parameter,
                        // before entries can be deleted.
                        keyStore.load(null);
                        keyStore.deleteEntry("_androidx_security_master_key_");
                    } catch (Throwable throwable) {
                        // Failures pass through rethrowUnlessCancellation and then go to
                        // handleFailure with a message naming the tag and the key alias; execution
                        // then continues with the file cleanup.
                        TypeUtils.rethrowUnlessCancellation(throwable);
                        GenericRecoveryHandler.INSTANCE.handleFailure(
                            throwable,
                            StringUtils.concat(
                                "KEYSTORE_RECOVERY [",
                                recoveryTag,
                                "] deleting master key '_androidx_security_master_key_' failed"
                            )
                        );
                    }

                    EncryptedFileManager.pool.getClass();

                    Context context2 = ctx.getApplicationContext();

                    try {
                        File[] listFiles =
                            new File(
                                context2.getNoBackupFilesDir().getAbsolutePath(),
                                StringDecoder.decode(-44372162628528L, encoded)
                            ).listFiles();

                        // listFiles returns null when the directory is missing or unreadable, so
                        // that case is skipped. Only the entries are deleted and the directory is
                        // kept; File.delete returns false for a non-empty subdirectory, and that
                        // result is ignored.
                        if (listFiles != null) {
                            for (File file : listFiles) {
                                file.delete();
                            }
                        }

                        File[] listFiles2 =
                            new File(
                                context2.getNoBackupFilesDir().getAbsolutePath(),
                                StringDecoder.decode(-44466651909040L, encoded)
                            ).listFiles();

                        if (listFiles2 != null) {
                            for (File file3 : listFiles2) {
                                file3.delete();
                            }
                        }
                    } catch (Throwable throwable) {
                        TypeUtils.rethrowUnlessCancellation(throwable);
                        GenericRecoveryHandler.INSTANCE.handleFailure(
                            throwable,
                            StringDecoder.decode(-47876855942064L, encoded)
                        );
                    }

                    // This deletion runs outside both try blocks, so a failure here is not caught
                    // by them.
                    context2.deleteSharedPreferences(StringDecoder.decode(-48117374110640L, encoded));

                    return Unit.INSTANCE;
                }
        }
    }
}
