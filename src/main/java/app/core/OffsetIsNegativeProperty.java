/*
 * Provides one shared mutable property reference named offsetIsNegative on SettingsSnapshot, whose
 * get and set read and write the sign field directly.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OffsetIsNegativeProperty extends MutablePropertyReference1Impl {
  public static final OffsetIsNegativeProperty OFFSET_IS_NEGATIVE = new OffsetIsNegativeProperty(SettingsSnapshot.class, "offsetIsNegative", "getOffsetIsNegative()Ljava/lang/Boolean;");

  public OffsetIsNegativeProperty(Class ownerClass, String name, String signature) {
    super(ownerClass, name, signature, 0);
  }

  @Override
  public final Object get(Object receiver) {
    // The receiver is cast to SettingsSnapshot, so any other object throws ClassCastException.
    return ((SettingsSnapshot) receiver).sign;
  }

  @Override
  public final void set(Object receiver, Object value) {
    ((SettingsSnapshot) receiver).sign = (Boolean) value;
  }
}
