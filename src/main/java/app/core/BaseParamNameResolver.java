package app.core;

/**
 * Kind 0 is the application's crash reporter, injected at start.
 */
public class BaseParamNameResolver {
    public final int kind;

    public BaseParamNameResolver(int kind) {
        this.kind = kind;
    }
}
