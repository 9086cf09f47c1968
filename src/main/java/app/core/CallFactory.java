/*
 * Builds a ProviderImpl for each request, taking its executor, state manager, scheduler, callback
 * and loop from the channel's shared registry. The description is the channel's authority.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class CallFactory extends ProviderFactory2 {

    public final RegistryChannel channel;

    @Override
    public final String getDescription() {
        return this.channel.authority;
    }

    @Override
    public final io.grpc.ClientCall createProvider(
            Request request,
            CallOptions options) {
        Object delegate = ProviderImpl.self;
        Executor executor_option = options.executor;
        Executor effective_executor;
        ScheduledExecutorService effective_scheduler;
        Dispatcher2 registry = this.channel.registry;
        Logger logger = Dispatcher2.logger;
        // An executor set in the call options takes precedence; otherwise the registry's default
        // executor runs the call.
        if (executor_option != null) {
            effective_executor = executor_option;
        } else {
            effective_executor = registry.defaultExecutor;
        }
        StateManager stateManager = registry.stateManager;
        // Once the registry is terminated the provider gets a null scheduler instead of the
        // configured one.
        if (registry.terminated) {
            effective_scheduler = null;
        } else {
            effective_scheduler = this.channel.registry.config.settings.scheduler;
        }
        Callback4 callback = this.channel.registry.callback;
        ProviderImpl provider = new ProviderImpl
                (request, effective_executor, options, stateManager, effective_scheduler, callback);
        // The loop is assigned after construction, so the constructor never sees it.
        provider.loop = this.channel.registry.superValue;
        return provider;
    }

    public CallFactory(RegistryChannel channel) {
        this.channel = channel;
    }

}
