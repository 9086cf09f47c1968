package app.core;

import kotlin.jvm.functions.Function0;

public final class InterpretErrorMessage implements Function0 {

  public InterpretErrorMessage(String input, Schema schema, int index, Named valueType) {
    this.input = input;
    this.schema = schema;
    this.index = index;
    this.valueType = valueType;
  }

  public final String input;
  public final Schema schema;
  public final int index;
  public final Named valueType;

  @Override
  public final Object invoke() {
    return "Can not interpret the string '" + input + "' as "
        + ((SchemaField) schema.fields.get(index)).typeName
        + ": " + valueType.getName2();
  }
}
