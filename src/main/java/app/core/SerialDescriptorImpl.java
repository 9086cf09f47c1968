package app.core;

import java.util.List;
import app.core.eo1;
import app.core.s93;

public final class SerialDescriptorImpl implements SerialDescriptor {
  /**
   * Shared single instance.
   */
  public static final SerialDescriptorImpl INSTANCE = new SerialDescriptorImpl();
  public final ElementDescriptors descriptor;

  public SerialDescriptorImpl() {
    ActivityOptionsBase.checkNotNull(CoreSerializers.INSTANCE);
    descriptor = new ElementDescriptors(
        KeySerializer.INSTANCE.getDescriptor(),
        eo1.else_.getDescriptor());
  }

  @Override public String getSerialName() {
    return JSON_OBJECT_NAME;
  }

  @Override public StringDecoder getKind() {
    return s93.goto_;
  }

  @Override public List getAnnotations() {
    return ImmutableLists.EMPTY;
  }

  /**
   * Fixed at two elements, indices 0 and 1.
   */
  @Override public int getElementsCount() {
    return 2;
  }

  @Override public String getElementName(int index) {
    // Names are the index as text, so index 1 gives "1".
    return String.valueOf(index);
  }

  @Override public SerialDescriptor getElementDescriptor(int index) {
    return descriptor.getElementDescriptor(index);
  }

  @Override public List getElementAnnotations(int index) {
    return descriptor.getElementAnnotations(index);
  }

  @Override public int getElementIndex(String name) {
    // Throws NullPointerException for a null name before delegating.
    name.getClass();
    return descriptor.getElementIndex(name);
  }

  @Override public boolean isElementOptional(int index) {
    // The delegate's answer is discarded, and both elements always report non-optional.
    descriptor.isElementOptional(index);
    return false;
  }

  @Override public boolean case_() {
    return false;
  }

  @Override public boolean default_() {
    return false;
  }

  public static final String JSON_OBJECT_NAME = "kotlinx.serialization.json.JsonObject";
}
