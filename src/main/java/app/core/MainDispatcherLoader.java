package app.core;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Resolves the main-thread dispatcher once, during class initialization.
 */
public abstract class MainDispatcherLoader {

    public static final HandlerWrapper MAIN_DISPATCHER;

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
            factories = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            // Any failure building the factory list is rethrown as ServiceConfigurationError with
            // the original cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }

        SourceSequence sourceSequence = new SourceSequence(3, factories);

        final MainDispatcherFactory mainDispatcherFactory;

        Iterator it = SequenceUtilsKt.toList(new FlatSequence(sourceSequence)).iterator();
        // When several factories are found, the first one is the one used.
        if (it.hasNext()) {
            obj = it.next();
            if (it.hasNext()) {
                ((MainDispatcherFactory) obj).getClass();
                do {
                    Object next = it.next();
                    ((MainDispatcherFactory) next).getClass();
                } while (it.hasNext());
            }
        }
        mainDispatcherFactory = (MainDispatcherFactory) obj;
        HandlerWrapper dispatcher = null;
        // Both failure paths report through failIllegalStateMessage. A HandlerWrapper is created
        // only when a factory and the main looper both exist.
        if (mainDispatcherFactory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new HandlerWrapper(MainThreadHandler.createHandler(mainLooper), false);
            } else {
                Preconditions2.failIllegalStateMessage("The main looper is not available");
            }
        } else {
            Preconditions2.failIllegalStateMessage("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        MAIN_DISPATCHER = dispatcher;
    }
}
