/*
 * Authenticator subclass that supplies one probe in an immutable singleton list. It also supplies
 * two services in a fixed-size list, the second bound to the given executor.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ServiceFactory extends Authenticator {
    @Override
    public final List createProbes() {
        return Collections.singletonList(new AdapterFactory2(1));
    }

    @Override
    public final List createServices(Executor executor) {
        return Arrays.asList(new Service2[]{new DefaultService(), new ExecutorService2(executor)});
    }

    public ServiceFactory(int i) {
        super(i);
    }
}
