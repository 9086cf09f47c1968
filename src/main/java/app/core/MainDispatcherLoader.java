/*
 * Creates the Android main-thread coroutine dispatcher once, at class load, and publishes it as
 * MAIN_DISPATCHER. A one-element list holding an AndroidDispatcherFactory is run through a
 * once-only sequence into a list, and the first factory is taken. If that factory and the main
 * Looper both exist, a Handler for the Looper is wrapped in a HandlerContext.
 */
package app.core;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;

public abstract class MainDispatcherLoader {

    public static final HandlerContext MAIN_DISPATCHER;

    static {
        Object obj = null;
        int i = CpuCount.processorCount;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the factory list is rethrown as
            // ServiceConfigurationError, which aborts class initialization.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }

        Sequence sourceSequence = SequencesKt.asSequence(factories);

        final AndroidDispatcherFactory mainDispatcherFactory;

        // constrainOnce allows the sequence to be consumed a single time, and toList drains it at
        // once. The loop below walks any further factories, but obj keeps the first one.
        Iterator it = SequencesKt.toList(SequencesKt.constrainOnce(sourceSequence)).iterator();
        if (it.hasNext()) {
            obj = it.next();
            if (it.hasNext()) {
                ((AndroidDispatcherFactory) obj).getClass();
                do {
                    Object next = it.next();
                    ((AndroidDispatcherFactory) next).getClass();
                } while (it.hasNext());
            }
        }
        mainDispatcherFactory = (AndroidDispatcherFactory) obj;
        HandlerContext dispatcher = null;
        // Both failure paths report through failIllegalStateMessage. A HandlerContext is created
        // only when a factory and the main looper both exist.
        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new HandlerContext(MainThreadHandler.createHandler(mainLooper), null);
            } else {
                ErrorThrower.failIllegalStateMessage("The main looper is not available");
            }
        } else {
            ErrorThrower.failIllegalStateMessage("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // MAIN_DISPATCHER holds null unless the HandlerContext above was built.
        MAIN_DISPATCHER = dispatcher;
    }
}
