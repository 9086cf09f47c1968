/*
 * Holds twelve lazily created providers tied to one UseCaseCameraConfig. Each field wraps a
 * ProviderFactory3 built from the same module container, token registry and this registry, and the
 * factories differ only in an integer selector from 0 to 11. Because this is handed out from the
 * constructor, a factory must not read the registry's fields before construction ends; the fields
 * are also assigned in a different order from their selectors.
 */
package app.core;

public final class LazyRegistry {

    /**
     * The configuration this registry was built for; factories can reach it through the registry
     * reference they are given.
     */
    public final UseCaseCameraConfig owner;
    public final ScopedMarker lazyAbstract;
    public final ScopedMarker lazyBreak;
    public final ScopedMarker lazyCase;
    public final ScopedMarker lazyContinue;
    public final ScopedMarker lazyDefault;
    public final ScopedMarker lazyGoto;
    public final ScopedMarker lazyInstanceof;
    public final ScopedMarker lazyPackage;
    public final ScopedMarker lazyProtected;
    public final ScopedMarker lazyPublic;
    public final ScopedMarker lazyReturn;
    public final ScopedMarker lazyThrows;

    public LazyRegistry(ModuleContainer moduleContainer, TokenRegistry tokenRegistry, UseCaseCameraConfig useCaseCameraConfig) {
        this.owner = useCaseCameraConfig;
        // Each selector from 0 to 11 is used exactly once across these twelve assignments; keep
        // them unique when adding or changing a provider.
        this.lazyAbstract = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 1));
        this.lazyDefault = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 2));
        this.lazyInstanceof = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 7));
        this.lazyPackage = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 8));
        this.lazyProtected = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 6));
        this.lazyContinue = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 9));
        this.lazyCase = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 5));
        this.lazyGoto = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 11));
        this.lazyBreak = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 10));
        this.lazyThrows = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 4));
        this.lazyPublic = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 3));
        this.lazyReturn = SingleCheckProvider.of(new ProviderFactory3(moduleContainer, tokenRegistry, this, 0));
    }
}
