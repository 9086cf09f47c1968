/*
 * Shared configurer that first runs the base setup, then copies the settings' options into a new
 * builder and adds the built options to the processor.
 */
package app.core;

public final class PreviewRenderer extends CaptureSessionConfigurer {
   public static final PreviewRenderer INSTANCE2 = new PreviewRenderer();

   @Override
   public final void configure(UseCaseSettings settings, CaptureProcessor processor) {
      super.configure(settings, processor);
      OptionsBuilder builder = new OptionsBuilder(0);
      ReflectionInvoker.copyOptions(builder, settings);
      processor.addOptions(builder.build());
   }
}
