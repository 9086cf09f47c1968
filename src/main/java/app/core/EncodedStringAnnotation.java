/*
 * Annotation kept at runtime that carries a string value and an encoded flag, false unless set.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedStringAnnotation {
  public abstract boolean encoded() default false;

  public abstract String value();
}
