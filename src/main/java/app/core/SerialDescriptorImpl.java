/*
 * Describes the JSON object shape to kotlinx.serialization as a map from strings to JSON elements.
 * The shared INSTANCE reports the JsonObject serial name, the MAP kind and no annotations of its
 * own. Element descriptors, element annotations and name lookups are handed to an inner map
 * descriptor built from the string and JSON element descriptors.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

public final class SerialDescriptorImpl implements SerialDescriptor {
  public static final SerialDescriptorImpl INSTANCE = new SerialDescriptorImpl();
  /**
   * Element 0 is the key descriptor from StringSerializer and element 1 is the value descriptor
   * from JsonElementSerializer, matching the two elements reported below.
   */
  public final LinkedHashMapClassDesc descriptor;

  public SerialDescriptorImpl() {
    Intrinsics.checkNotNull(StringCompanionObject.INSTANCE);
    descriptor = new LinkedHashMapClassDesc(
        StringSerializer.INSTANCE.getDescriptor(),
        JsonElementSerializer.INSTANCE.getDescriptor());
  }

  @Override public String getSerialName() {
    return JSON_OBJECT_NAME;
  }

  @Override public SerialKind getKind() {
    return StructureKind.MAP.INSTANCE;
  }

  @Override public List getAnnotations() {
    return CollectionsKt.emptyList();
  }

  @Override public int getElementsCount() {
    return 2;
  }

  /**
   * Names are the index as decimal text, so index 1 yields "1".
   */
  @Override public String getElementName(int index) {
    return String.valueOf(index);
  }

  @Override public SerialDescriptor getElementDescriptor(int index) {
    return descriptor.getElementDescriptor(index);
  }

  @Override public List getElementAnnotations(int index) {
    return descriptor.getElementAnnotations(index);
  }

  @Override public int getElementIndex(String name) {
    // Throws NullPointerException on a null name before the inner descriptor is consulted.
    name.getClass();
    return descriptor.getElementIndex(name);
  }

  @Override public boolean isElementOptional(int index) {
    descriptor.isElementOptional(index);
    return false;
  }

  @Override public boolean isNullable() {
    return false;
  }

  @Override public boolean isInline() {
    return false;
  }

  public static final String JSON_OBJECT_NAME = "kotlinx.serialization.json.JsonObject";
}
