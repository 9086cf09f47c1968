/*
 * A protobuf-lite message with one map field, preferences_, under field number 1. The static
 * initializer creates the shared default instance and registers it with GeneratedMessageLite.
 * parseFrom builds a new mutable instance from that default and fills it from a file stream
 * through the schema the SchemaRegistry gives for its class. dynamicMethod answers the runtime's
 * requests for instances, builders, message info and the parser. The map is read through an
 * unmodifiable view and changed through a copy-on-write accessor.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class PreferencesProto extends GeneratedMessageLite {
  public static final int PREFERENCES_FIELD_NUMBER = 1;
  /**
   * Template that parseFrom, newBuilder and dynamicMethod all build from; it is assigned once in
   * the static block.
   */
  private static final PreferencesProto DEFAULT_INSTANCE;
  /**
   * Volatile so the double-checked creation in GET_PARSER publishes the parser safely across
   * threads.
   */
  private static volatile MessageParser PARSER;

  static {
    PreferencesProto preferencesProto = new PreferencesProto();
    DEFAULT_INSTANCE = preferencesProto;
    GeneratedMessageLite.registerDefaultInstance(PreferencesProto.class, preferencesProto);
  }

  // Field name is looked up by name through the message info.
  private FieldMap preferences_ = FieldMap.EMPTY;

  public static PreferencesProto parseFrom(FileInputStream fileInputStream) {
    try {
      GeneratedMessageLite defaultInstance = DEFAULT_INSTANCE;
      CodedInput codedInput = new StreamCodedInput(fileInputStream);
      ExtensionRegistryHolder2 extensionRegistry = ExtensionRegistryHolder2.getExtensionRegistry();
      GeneratedMessageLite message = defaultInstance.newMutableInstance();
      try {
        SchemaRegistry schemaRegistry = SchemaRegistry.instance;
        schemaRegistry.getClass();
        // The schema is chosen from the runtime class of the fresh mutable message.
        NodeIndex schemaFor = schemaRegistry.schemaFor(message.getClass());
        ParseContext parseContext = (ParseContext) codedInput.parseContext;
        // A parse context already attached to the input is reused; otherwise a new one is created
        // around it.
        schemaFor.write(message, (parseContext == null) ? new ParseContext(codedInput) : parseContext, extensionRegistry);
        schemaFor.remove(message);
      } catch (InvalidProtocolBufferException invalidMessageException) {
        // Exceptions flagged needsWrapping are rethrown as a new InvalidProtocolBufferException
        // with the original as cause; others propagate unchanged.
        if (invalidMessageException.needsWrapping)
          throw new InvalidProtocolBufferException(invalidMessageException.getMessage(), invalidMessageException);
        throw invalidMessageException;
      } catch (MissingRequiredFieldsException missingRequiredFieldsException) {
        throw new InvalidProtocolBufferException(missingRequiredFieldsException.getMessage());
      } catch (IOException ioException) {
        // An IOException caused by an InvalidProtocolBufferException is unwrapped to that cause;
        // any other IOException is converted into one.
        if (ioException.getCause() instanceof InvalidProtocolBufferException)
          throw (InvalidProtocolBufferException) ioException.getCause();
        throw new InvalidProtocolBufferException(ioException.getMessage(), ioException);
      } catch (RuntimeException runtimeException) {
        if (runtimeException.getCause() instanceof InvalidProtocolBufferException)
          throw (InvalidProtocolBufferException) runtimeException.getCause();
        throw runtimeException;
      }
      // A message that isInitialized reports as incomplete is rejected even though parsing
      // succeeded.
      if (!GeneratedMessageLite.isInitialized(message, true))
        throw new InvalidProtocolBufferException(((new MissingRequiredFieldsException()).getMessage()));
      return (PreferencesProto) message;
    } catch (Throwable t) {
      // Every throwable, checked ones included, leaves through sneakyThrow, so parseFrom declares
      // no checked exceptions.
      throw sneakyThrow(t);
    }
  }

  public static ProxyWrapper newBuilder() {
    PreferencesProto preferencesProto = DEFAULT_INSTANCE;
    preferencesProto.getClass();
    return (ProxyWrapper) (MessageBuilder) preferencesProto.dynamicMethod(DynamicMethodType.NEW_BUILDER);
  }

  @Override
  public final Object dynamicMethod(DynamicMethodType dynamicMethodType) {
    switch (dynamicMethodType) {
      case NEW_MUTABLE_INSTANCE:
        return new PreferencesProto();
      case NEW_BUILDER:
        return new ProxyWrapper(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[] {"preferences_", MessageParsers.messageParser });
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        MessageParser parser = PARSER;
        // Double-checked locking: a second read under the class lock ensures that racing threads
        // create only one ClassInitHolder.
        if (parser == null) {
          synchronized (PreferencesProto.class) {
            MessageParser parser1 = PARSER;
            if (parser1 == null) {
              parser1 = new ClassInitHolder();
              PARSER = parser1;
            }
            return parser1;
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports the message as initialized, which matches SET_MEMOIZED_IS_INITIALIZED
        // doing nothing.
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        break;
      default:
        // If throwUnsupported returns, the method falls through and returns null.
        Errors.throwUnsupported();
        break;
    }
    return null;
  }

  public final Map getPreferencesMap() {
    // The view wraps the current FieldMap object, so a later getMutablePreferences that swaps in a
    // copy is not reflected in a view taken before it.
    return Collections.unmodifiableMap(this.preferences_);
  }

  public final FieldMap getMutablePreferences() {
    FieldMap fieldMap1 = this.preferences_;
    FieldMap fieldMap2 = fieldMap1;
    // On the first call the immutable map, such as FieldMap.EMPTY, is replaced by a mutable copy;
    // later calls return that same instance.
    if (!fieldMap1.isMutable) {
      FieldMap copy = this.preferences_.mutableCopy();
      this.preferences_ = copy;
      fieldMap2 = copy;
    }
    return fieldMap2;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the unchecked cast lets the original
    // throwable propagate, and the return type allows writing throw sneakyThrow(t).
    throw (T) thrown;
  }
}
