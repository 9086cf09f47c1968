/*
 * No-argument function whose behavior depends on kind: 0 removes the file's absolute path from
 * StateHolder4.REGISTRY under StateHolder4.LOCK, 1 disposes the held Disposable2, and any other
 * kind asks a PreferencesProvider for a file and returns its absolute form only when the extension
 * is preferences_pb.
 */
package app.core;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PreferencesFileLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object instance;

    public PreferencesFileLambda(int kind, Object obj) {
        super(0);
        this.kind = kind;
        this.instance = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = StateHolder4.LOCK;
                File file = (File) this.instance;
                synchronized (obj) {
                    StateHolder4.REGISTRY.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 1:
                ((Disposable2) this.instance).dispose();
                return Unit.INSTANCE;
            default:
                File invoke = (File) ((PreferencesProvider) this.instance).invoke();
                String name = invoke.getName();
                name.getClass();
                String substring = "";
                // The extension is the text after the last dot; a name with no dot gets an empty
                // extension and fails. Example: data.preferences_pb passes, data.pb fails.
                int dotIndex = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
                if (dotIndex != -1) {
                    substring = name.substring(dotIndex + 1, name.length());
                }
                if (substring.equals("preferences_pb")) {
                    File absoluteFile = invoke.getAbsoluteFile();
                    absoluteFile.getClass();
                    return absoluteFile;
                }
                // Reports the mismatch through Checks.throwIllegalStateConcat with the file in the
                // message; null is returned only if that call returns.
                Checks.throwIllegalStateConcat(invoke, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                return null;
        }
    }
}
