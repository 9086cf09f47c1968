/*
 * Supplies process data for a ProcessDataManagerImpl as a Function0, with two modes chosen by
 * kind. Kind 0 reads the else_ field of the ProcessDetails held in the manager's package__2. Any
 * other kind asks ProcessDetailsProvider about the manager's context.
 */
package app.core;

import android.content.Context;

import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.ProcessDetails;
import com.google.firebase.sessions.ProcessDetailsProvider;

import kotlin.jvm.functions.Function0;

public final class ProcessInfoSupplier implements Function0 {
    public final int kind;
    public final ProcessDataManagerImpl manager;

    public ProcessInfoSupplier(ProcessDataManagerImpl manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final ProcessDataManagerImpl manager = this.manager;
        switch (kind) {
            case 0:
                return ((ProcessDetails) manager.package__2.getValue()).else_;
            default: {
                final ProcessDetailsProvider provider = ProcessDetailsProvider.else_;
                final Context instance = manager.else_;
                // getClass only dereferences the provider singleton, because the call that follows
                // is static.
                provider.getClass();
                return ProcessDetailsProvider.abstract_(instance);
            }
        }
    }
}
