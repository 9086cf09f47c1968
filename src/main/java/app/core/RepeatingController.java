/*
 * Abstract holder of static helpers, plus two abstract hooks for subclasses. The header helpers
 * treat Headers.namesAndValues as a flat array of alternating names and values. addHeader appends
 * in that order, toBuilder and buildHeaders copy the array to and from a NetworkConstraintSet
 * list, and getNameAt and getValueAt index into it. Other helpers cover camera rotation math,
 * column lookup, argument checks, walking a datetime format tree, accumulating values, and
 * starting a coroutine and settling its result.
 */
package app.core;

import io.grpc.LoadBalancer;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class RepeatingController {

   public static final ValueSupplier2 INSTANCE = new ValueSupplier2();

   public static final MiscHelper sqlDoubleCode = new MiscHelper(28);
   public static final DefaultResolver defaultResolver = new DefaultResolver(1);
   public static final MiscHelper typeCode27 = new MiscHelper(27);
   public static final StreamHelper typeCode28Holder = new StreamHelper(28);

    public static final byte[] statusCode015 = new byte[] {48, 49, 53, 0};
    public static final byte[] statusCode010 = new byte[] {48, 49, 48, 0};
    public static final byte[] statusCode009 = new byte[] {48, 48, 57, 0};
    public static final byte[] statusCode005 = new byte[] {48, 48, 53, 0};
    public static final byte[] statusCode001 = new byte[] {48, 48, 49, 0};
    public static final byte[] statusCode001Alt = new byte[] {48, 48, 49, 0};
    public static final byte[] statusCode002 = new byte[] {48, 48, 50, 0};

   /**
    * Subclasses supply the LoadBalancer built from the given CoreUtils.
    */
   public abstract LoadBalancer createDelegate(CoreUtils utils);

    /**
     * Subclasses decide how a failure under the given name is reported.
     */
    public abstract void logFailure(String name);

    public static final void boxInt(int i) {
       new Integer(i);
    }

    /**
     * Returns the index found by CoreUtils.findColumnIndex. On a negative result it collects every
     * column name from the statement into the message given to ErrorThrower.failWithParts, so the
     * caller sees which columns exist.
     */
    public static final int getColumnIndexOrThrow(ColumnSource statement, String str) {
        // Dereferences the statement so that a null one fails here, before the lookup.
        statement.getClass();
        int index = CoreUtils.findColumnIndex(statement, str);
        if (index >= 0) {
            return index;
        }
        int columnCount = statement.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(statement.getColumnName(i));
        }
        ErrorThrower.failWithParts("Column '", str, "' does not exist. Available columns: [",
                CollectionsKt.try_(arrayList, null, null, null, null, 63), 93);
        return 0;
    }

    /**
     * Combines two rotations in degrees and wraps the result into 0–359: for opposite-facing it
     * subtracts dest from source, otherwise it adds them. Example: dest 90 and source 270 give
     * (270-90+360)%360 = 180 when opposite, and (90+270)%360 = 0 when not.
     */
    public static int getRelativeImageRotation(int i, int i2, boolean z) {
        // The +360 keeps the difference non-negative before the modulo when source is smaller than
        // dest, as long as both are within 0–359.
        int i3 = z ? ((i2 - i) + 360) % 360 : (i + i2) % 360;
        if (Log2.isLoggable(2, Log2.createTag("CameraOrientationUtil"))) {
            StringBuilder sb = new StringBuilder("getRelativeImageRotation: destRotationDegrees=");
            sb.append(i);
            sb.append(", sourceRotationDegrees=");
            sb.append(i2);
            sb.append(", isOppositeFacing=");
            sb.append(z);
            sb.append(", result=");
            sb.append(i3);
            Log2.createTag("CameraOrientationUtil");
        }
        return i3;
    }

    /**
     * Maps rotation constants 0, 1, 2 and 3 to 0, 90, 180 and 270 degrees; any other value goes to
     * ErrorThrower.requireArgument with the value in the message.
     */
    public static int toDegrees(int i) {
        if (i != 0) {
            int i2 = 90;
            if (i != 1) {
                i2 = 180;
                if (i != 2) {
                    if (i == 3) {
                        return 270;
                    }
                    ErrorThrower.requireArgument(StringUtils.concatWithInt(i, "Unsupported surface rotation: "));

                    return 0;
                }
            }
            return i2;
        }
        return 0;
    }

    /**
     * Accepts only visible ASCII from '!' (0x21) to '~' (0x7E). Spaces, tabs, control characters
     * and non-ASCII characters throw IllegalArgumentException naming the hex code and position.
     */
    public static final void checkHeaderName(String str) {
        str.getClass();
        // An empty name is rejected through ErrorThrower.requireArgument; the loop alone would
        // accept it, because it never runs.
        if (str.length() <= 0) {
            ErrorThrower.requireArgument("name is empty");
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (!('!' <= charAt && charAt < 127)) {
                StringBuilder sb = new StringBuilder("Unexpected char 0x");
                String num = Integer.toString(charAt, CharsKt.checkRadix(16));
                num.getClass();
                // Pads to two hex digits, so a character such as 0x9 is reported as "09".
                if (num.length() < 2) {
                    num = "0".concat(num);
                }
                sb.append(num);
                sb.append(" at ");
                sb.append(i);
                sb.append(" in header name: ");
                sb.append(str);
                String sb2 = sb.toString();
                throw new IllegalArgumentException(sb2.toString());
            }
        }
    }

    /**
     * Values sit at odd slots: value i is at index 2i+1, so i = 1 reads slot 3. A null from
     * Collections2.elementAt, such as past the end, becomes IndexOutOfBoundsException.
     */
    public static final String getValueAt(Headers headers, int i) {
        headers.getClass();
        String str = (String) Collections2.elementAt(((i * 2) + 2) - 1, headers.namesAndValues);
        if (str != null) {
            return str;
        }
        throw new IndexOutOfBoundsException("value[" + i + "]");
    }

    /**
     * String.format runs only when the check fails, so a passing check does no formatting.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {

        if (!expression) {

            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));

        }
    }

    /**
     * Rejects zero and negatives; e.g. checkPositive(0, "count") throws with "count > 0 required
     * but it was 0".
     */
    public static void checkPositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(new StringBuilder(str).append(" > 0 required but it was ").append(i).toString());
        }
    }

    /**
     * Names sit at even slots: name i is at index 2i, so name 1 reads slot 2 and its value is at
     * slot 3.
     */
    public static final String getNameAt(Headers headers, int i) {
        headers.getClass();
        String str = (String) Collections2.elementAt(i * 2, headers.namesAndValues);
        if (str != null) {
            return str;
        }
        throw new IndexOutOfBoundsException("name[" + i + "]");
    }

    /**
     * Maps each listed DataType to a type word. INT8 and UINT8 both give "byte", and any unlisted
     * type goes to Console.throwNotSupported.
     */
    public static String describeDataType(DataType type) {
        switch (type) {
            case INT8:
            case UINT8:
                return "byte";

            case INT16:
                return "short";

            case INT32:
                return "int";

            case INT64:
                return "long";

            case FLOAT32:
                return "float";

            case STRING:
                return "string";

            case BOOL:
                return "bool";

            default:
                Console.throwNotSupported(type, " is not supported yet", "DataType error: DataType ");
                return null;
        }
    }


    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            ErrorThrower.failNullPointer(str);
        }
    }

    /**
     * Walks a format structure depth-first and appends each LeafNode's value to rootList in the
     * order found. Concatenated structures visit every part in order, and wrapper and group nodes
     * descend into their child. Alternatives visit first and then each alternative, and empty
     * nodes add nothing. Any other node type goes to MultiModeCallback.throwDefault.
     */
    public static final void collectLeafNodes(kotlin.collections.builders.ListBuilder rootList, ProviderSource providerSource) {
        if (providerSource instanceof LeafNode) {
            rootList.add(((LeafNode) providerSource).value);
            return;
        }
        if (providerSource instanceof kotlinx.datetime.internal.format.ConcatenatedFormatStructure) {
            kotlinx.datetime.internal.format.ConcatenatedFormatStructure listSource = (kotlinx.datetime.internal.format.ConcatenatedFormatStructure) providerSource;
            java.util.List arrayList = listSource.getFormats();
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Each format from getFormats() is cast to ChildNode before recursion, so every
                // part must be of that type.
                collectLeafNodes(rootList, (ChildNode) arrayList.get(i));
            }
            return;
        }
        if (providerSource instanceof EmptyNode) {
            return;
        }
        if (providerSource instanceof WrapperNode) {
            collectLeafNodes(rootList, ((WrapperNode) providerSource).child);
            return;
        }
        if (providerSource instanceof AlternativesParsing) {
            AlternativesParsing alternativesParsing = (AlternativesParsing) providerSource;
            collectLeafNodes(rootList, alternativesParsing.first);
            ArrayList arrayList2 = alternativesParsing.alternatives;
            int size2 = arrayList2.size();
            for (int i2 = 0; i2 < size2; i2++) {
                collectLeafNodes(rootList, (ProviderSource) arrayList2.get(i2));
            }
            return;
        }
        if (providerSource instanceof GroupNode) {
            collectLeafNodes(rootList, ((GroupNode) providerSource).child);
        } else {
            MultiModeCallback.throwDefault();
        }
    }

    /**
     * Copies the flat name/value array into a new NetworkConstraintSet's constraints list, keeping
     * pair order so that later addHeader calls extend it correctly.
     */
    public static final NetworkConstraintSet toBuilder(Headers headers) {
        headers.getClass();
        NetworkConstraintSet networkConstraintSet = new NetworkConstraintSet(2);
        CollectionUtilsKt.addAllArray(networkConstraintSet.constraints, headers.namesAndValues);
        return networkConstraintSet;
    }



    /**
     * Reverse of toBuilder: the list's entries become the Headers array in the same order.
     */
    public static final Headers buildHeaders(NetworkConstraintSet networkConstraintSet) {
        networkConstraintSet.getClass();
        return new Headers((String[]) networkConstraintSet.constraints.toArray(new String[0]));
    }

    /**
     * Accepts tab and the characters from space (0x20) to '~' (0x7E). Anything else throws
     * IllegalArgumentException naming the hex code, the position and the header name.
     */
    public static final void checkHeaderValue(String str, String str2) {
        str.getClass();
        str2.getClass();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= 127)) {
                StringBuilder sb = new StringBuilder("Unexpected char 0x");
                String num = Integer.toString(charAt, CharsKt.checkRadix(16));
                num.getClass();
                if (num.length() < 2) {
                    num = "0" + num;
                }
                sb.append(num);
                sb.append(" at ");
                sb.append(i);
                sb.append(" in ");
                sb.append(str2);
                sb.append(" value");
                // When ByteUtil.isBinaryName reports the name as binary, the value is left out of
                // the message; otherwise it is appended after ": ".
                sb.append(ByteUtil.isBinaryName(str2) ? "" : ": ".concat(str));
                String sb2 = sb.toString();
                throw new IllegalArgumentException(sb2.toString());
            }
        }
    }

    /**
     * Unwraps ValueProvider2 holders recursively until it reaches a Closeable2, then casts that to
     * cls. A holder that is neither throws IllegalStateException, and a cast to the wrong class
     * throws ClassCastException.
     */
    public static Object castComponent(Class cls, Object obj) {
        if (obj instanceof Closeable2) {
            return cls.cast(obj);
        }
        if (obj instanceof ValueProvider2) {
            return castComponent(cls, ((ValueProvider2) obj).getValue());
        }
        throw new IllegalStateException("Given component holder " + obj.getClass() + " does not implement " + Closeable2.class + " or " + ValueProvider2.class);
    }

    public static final void throwMissingSubclass(String str, ClassReference classReference) {
        String str2;
        classReference.getClass();
        String str3 = "in the polymorphic scope of '" + classReference.computeSimpleName() + "'";
        if (str == null) {
            str2 = Helpers.formatMessage("Class discriminator was missing and no default serializers were registered ", str3, '.');
        } else {
            StringBuilder buildStartMessage = Helpers.buildStartMessage("Serializer for subclass '", str, "' is not found ", str3, ".\nCheck if class with serial name '");
            Helpers.appendDetails(buildStartMessage, str, "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '", str, "' has to be '@Serializable', and the base class '");
            buildStartMessage.append(classReference.computeSimpleName());
            buildStartMessage.append("' has to be sealed and '@Serializable'.");
            str2 = buildStartMessage.toString();
        }
        throw new InvalidArgumentException2(str2);
    }

    /**
     * Accumulates values: null yields the new value alone, a lone value becomes a two-element
     * ArrayList, and an existing ArrayList is appended to. Example: appendValue(null, a) = a, then
     * appendValue(a, b) = [a, b], then appendValue([a, b], c) adds c in place. A first value that
     * is itself an ArrayList is treated as the accumulator.
     */
    public static final Object appendValue(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }

        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        } else {
            Object arrayList = new ArrayList(4);
            ((ArrayList) arrayList).add(obj);
            ((ArrayList) arrayList).add(obj2);
            return arrayList;
        }
    }

    /**
     * Appends the name and then the value, keeping the alternating layout that getNameAt and
     * getValueAt index into; the value passes through StringsKt.synchronized_ and is stored as its
     * string.
     */
    public static final void addHeader(NetworkConstraintSet networkConstraintSet, String str, String str2) {
        networkConstraintSet.getClass();
        str.getClass();
        str2.getClass();
        ArrayList arrayList = networkConstraintSet.constraints;
        arrayList.add(str);
        arrayList.add(StringsKt.synchronized_(str2).toString());
    }

    /**
     * Starts function2 with obj as receiver and the given continuation, then settles the immediate
     * result. A suspension returns COROUTINE_SUSPENDED. Otherwise processResult decides, and an
     * UNDEFINED result is also returned as suspended. For a completed state onCancellation runs
     * first, then the value is unwrapped by resultOf or its throwable is thrown.
     */
    public static final Object executeCoroutine(DelegatingContinuation3 delegatingContinuation3, boolean z, Object obj, Function2 function2) {
        try {
            Object startCoroutine;
            try {
                // never runs; lets the catch below name DispatcherException
                if (false) {
                    throw (DispatcherException) null;
                }
                // Suspend lambdas are invoked directly after confirming they take two arguments;
                // other functions go through CoroutineIntrinsicsKt.startCoroutine.
                if (function2 instanceof SuspendLambda) {
                    Casts.checkFunctionArity(2, function2);
                    startCoroutine = function2.invoke(obj, delegatingContinuation3);
                } else {
                    startCoroutine = CoroutineIntrinsicsKt.startCoroutine(function2, obj, delegatingContinuation3);
                }
            } catch (DispatcherException e) {
                // A DispatcherException first hands its cause to the continuation as an exception
                // state; the cause is then rethrown to the caller.
                delegatingContinuation3.resumeWithState(new ExceptionState(e.cause, false));
                throw e.cause;
            } catch (Throwable th2) {
                // Any other failure while starting is not thrown here; it becomes an
                // ExceptionState that processResult handles like a normal outcome.
                startCoroutine = new ExceptionState(th2, false);
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (startCoroutine != coroutineSingletons) {
                Object processResult = delegatingContinuation3.processResult(startCoroutine);
                if (processResult != BaseAdapter2.UNDEFINED) {
                    delegatingContinuation3.onCancellation();
                    if (processResult instanceof ExceptionState) {
                        Throwable th = ((ExceptionState) processResult).throwable;
                        // When z is false and the failure is a TaskCancellationException raised
                        // for this same continuation, the original start result wins: its own
                        // throwable is thrown, or its value is returned unchanged.
                        if (!z && (th instanceof TaskCancellationException) && ((TaskCancellationException) th).reason == delegatingContinuation3) {
                            if (startCoroutine instanceof ExceptionState) {
                                throw ((ExceptionState) startCoroutine).throwable;
                            }
                            return startCoroutine;
                        }
                        throw ((ExceptionState) processResult).throwable;
                    }
                    return BaseAdapter2.resultOf(processResult);
                }
            }
            return coroutineSingletons;
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow, so checked throwables from the coroutine escape
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
