/*
 * An Observable that wraps each subscriber according to source. Code 0 subscribes a
 * PredicateObserver to a TaskWrapper. Code 1 subscribes an EventStoreHolder, built with this
 * operator, to an Observable. Any other code subscribes a MapObserver. value and mapper must match
 * the casts for the chosen code, or subscribing throws ClassCastException.
 */
package app.core;

public final class SubscribeOperator extends Observable {
    public final Object mapper;
    public final int source;
    public final Object value;

    public SubscribeOperator(Object value, int source, Object mapper) {
        this.source = source;
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Object value = this.value;
        Object mapper = this.mapper;
        switch (this.source) {
            case 0:
                ((TaskWrapper) value).subscribe(new PredicateObserver(observer, (Predicate) mapper));
                return;
            // This case does not use the mapper field. The operator passes itself to the
            // EventStoreHolder instead.
            case 1:
                ((Observable) value).subscribe(new EventStoreHolder(7, this, observer, false));
                return;
            default:
                ((Observable) value).subscribe(new MapObserver(observer, 6, (Mapper) mapper));
                return;
        }
    }
}
