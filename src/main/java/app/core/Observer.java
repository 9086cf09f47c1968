/*
 * Receives a subscription, then items, then ends with an error or completion.
 */
package app.core;

import org.reactivestreams.Subscription;

public interface Observer {

	void onSubscribe(Subscription subscription);

	void onNext(Object item);

	void onError(Throwable error);

	void onComplete();
}
