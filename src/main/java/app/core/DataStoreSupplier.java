/*
 * Supplies one of two values for a CardReaderSource, chosen by kind. Kind 0 returns the value held
 * by the owner's lazily created ErrorHandler; any other kind builds a new ErrorHandler for the
 * owner's file. Building resolves the file to its canonical path and records it in a static set
 * under a lock, refusing a second registration of the same path. Checked exceptions, such as the
 * IOException from getCanonicalFile, leave invoke unwrapped.
 */
package app.core;

import java.io.File;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class DataStoreSupplier extends LambdaBase implements Function0 {
    /**
     * Selects the branch in invoke: 0 takes the first, and every other value takes the second.
     */
    public final int kind;
    public final CardReaderSource owner;

    public DataStoreSupplier(CardReaderSource cardReaderSource, int i) {
        super(0);
        this.kind = i;
        this.owner = cardReaderSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return ((ErrorHandler) this.owner.lazyHandler.getValue()).value;
                default:
                    FileStore stateHolder = this.owner.stateHolder;
                    // Canonical resolution makes different spellings of the same file, such as one
                    // with .. segments, register under one key.
                    File canonicalFile = ((File) stateHolder.initializer.invoke()).getCanonicalFile();
                    // Only one DataStore may be active per file at a time
                    synchronized (FileStore.activeFilesLock) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set activeFiles = FileStore.activeFiles;
                        // The check and the add happen inside the same lock, so two threads cannot
                        // both register one path; the second invocation for a path throws
                        // IllegalStateException.
                        if (activeFiles.contains(absolutePath)) {
                            String message = "There are multiple DataStores active for the same file: " + absolutePath
                                    + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(message);
                        }
                        activeFiles.add(absolutePath);
                    }
                    return new ErrorHandler(canonicalFile, stateHolder.owner,
                            (ProcessCoordinator) stateHolder.coordinatorFactory.create(canonicalFile),
                            new PreferencesFileLambda(0, canonicalFile));
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not, without wrapping it in a
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
