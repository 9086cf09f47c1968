/*
 * Wires a dependency graph by hand. Each provider is built from factories that take providers
 * assigned before it, so the assignments follow dependency order, starting with clientProvider.
 * SingleCheckProvider.of wraps every provider except dynamicPresentationProvider, which uses
 * CachingProvider.of. Three providers, espProvider, encodedRequestProvider and throttleProvider,
 * stay constructor locals that only feed later factories.
 */
package app.core;

public final class ServiceModule implements ServiceComponent, ServiceGraph, ServiceInjector, ServiceEntryPoint, ServiceProvision {

    public final StreamHelper sourceProvider;

    public final InstanceProvider clientProvider;
    public final InstanceProvider dynamicPresentationProvider;
    public final InstanceProvider requestKeyProvider;
    public final InstanceProvider statisticsProvider;
    public final InstanceProvider requestRouter;
    public final InstanceProvider duplicateChecker;
    public final InstanceProvider sourceManager;
    public final InstanceProvider requestDistributor;
    public final InstanceProvider pagerProvider;

    /**
     * Assigned during field initialization, before the constructor body runs, so it is already set
     * when the providers are built.
     */
    public final ServiceModule self = this;

    public ServiceModule(ResourceRequest req, RequestAuthorizer ctx, StreamHelper src, BaseParamNameResolver resolver) {
        this.sourceProvider = src;

        InstanceFactory authorizerFactory = new InstanceFactory(1, ctx);
        // Combines the request with a factory over the authorizer. Every provider built after this
        // depends on it, apart from the two built only from src.
        this.clientProvider = SingleCheckProvider.of(new InstanceFactory(req, authorizerFactory));
        this.dynamicPresentationProvider = CachingProvider.of(new DependencyFactory(this.clientProvider));

        InstanceProvider espProvider = SingleCheckProvider.of(new CompositeFactory(req, this.clientProvider, this.dynamicPresentationProvider, 0));
        this.requestKeyProvider = SingleCheckProvider.of(new CompositeFactory(req, this.clientProvider, espProvider, 1));
        this.statisticsProvider = SingleCheckProvider.of(new DependencyFactory(req, this.clientProvider, 1));
        // The router needs four earlier providers, so it has to come after all of them.
        this.requestRouter = SingleCheckProvider.of(new RouterFactory(resolver, this.clientProvider, this.dynamicPresentationProvider, this.statisticsProvider, this.requestKeyProvider));

        InstanceProvider encodedRequestProvider = SingleCheckProvider.of(new InstanceFactory(2, src));
        // Built only from src through encodedRequestProvider, with no link to clientProvider.
        this.duplicateChecker = SingleCheckProvider.of(new CompositeFactory(src, encodedRequestProvider));

        this.sourceManager = SingleCheckProvider.of(new DependencyFactory(req, this.clientProvider, 0));
        // Combines src with the duplicate checker and the statistics provider assigned above.
        this.requestDistributor = SingleCheckProvider.of(new DistributorFactory(src, this.duplicateChecker, this.statisticsProvider));

        InstanceProvider throttleProvider = SingleCheckProvider.of(new DependencyFactory(req, this.clientProvider, 2));
        // Uses the local throttleProvider together with statisticsProvider.
        this.pagerProvider = SingleCheckProvider.of(new CompositeFactory(req, throttleProvider, this.statisticsProvider, 2));
    }
}
