/*
 * A Firebase ValueEncoder that adds a single value to the encoder context, chosen by kind: kind 0
 * adds the value as a String, and any other kind adds it as a Boolean.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {

  public final int kind;

  @Override
  public final void encode(final Object o, final Object o2) throws IOException {
    // kind is fixed at construction, and the value is cast before it is added, so a value of the
    // wrong type throws ClassCastException.
    switch (this.kind) {
      case 0: {
        final String value = (String) o;
        final ValueEncoderContext objectEncoderContext = (ValueEncoderContext) o2;
        final EncoderType objectEncoder = JsonDataEncoderBuilder.package__2;
        objectEncoderContext.add(value);
        return;
      }
      default: {
        final Boolean value = (Boolean) o;
        final ValueEncoderContext objectEncoderContext = (ValueEncoderContext) o2;
        final EncoderType objectEncoder = JsonDataEncoderBuilder.package__2;
        objectEncoderContext.add(value);
        return;
      }
    }
  }

  public JsonValueEncoder(final int kind) {
    this.kind = kind;
  }
}
