package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

/**
 * Returns the same result for every call and ignores pickArgs. Null is rejected at construction.
 */
public final class ConstantRequestFactory extends RequestFactory {
    public final PickResult result;

    public ConstantRequestFactory(PickResult pickResult) {
        this.result = Preconditions.checkNotNull(pickResult, "result");
    }

    @Override // app.core.RequestFactory
    public final PickResult create(PickArgs pickArgs) {
        return this.result;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper toStringHelper = new MoreObjects.ToStringHelper(ConstantRequestFactory.class.getSimpleName());
        toStringHelper.package__2(this.result, "result");
        return toStringHelper.toString();
    }
}
