/*
 * Builds the parse error text for a number span only when invoked: the input string, what the
 * consumer at index in the schema expects, and valueType's own error message.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.datetime.internal.format.parser.NumberConsumer;
import kotlinx.datetime.internal.format.parser.NumberConsumptionError;
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation;

public final class InterpretErrorMessage implements Function0 {

  public InterpretErrorMessage(String input, NumberSpanParserOperation schema, int index, NumberConsumptionError valueType) {
    this.input = input;
    this.schema = schema;
    this.index = index;
    this.valueType = valueType;
  }

  public final String input;
  public final NumberSpanParserOperation schema;
  public final int index;
  public final NumberConsumptionError valueType;

  @Override
  public final Object invoke() {
    // index must lie within schema.getConsumers(), or the get() call throws before any text is
    // returned.
    return "Can not interpret the string '" + input + "' as "
        + ((NumberConsumer) schema.getConsumers().get(index)).getWhatThisExpects()
        + ": " + valueType.errorMessage();
  }
}
