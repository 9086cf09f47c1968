package app.core;

public final class FalseDefaultsProvider extends ValueSource {
   @Override
   public final void configure(ObserverEmitter emitter) {
      // Sets a no-op disposable before emitting a single FALSE value.
      emitter.setDisposable(NoOpDisposable.INSTANCE);
      emitter.setValue(Boolean.FALSE);
   }
}
