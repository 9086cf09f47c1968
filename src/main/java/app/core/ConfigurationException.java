/*
 * Abstract unchecked exception carrying the Fragment it concerns; a null fragment fails with
 * NullPointerException.
 */
package app.core;

public abstract class ConfigurationException extends RuntimeException {
   public final androidx.fragment.app.Fragment config;

   public ConfigurationException(androidx.fragment.app.Fragment config, String message) {
      super(message);
      config.getClass();
      this.config = config;
   }
}
