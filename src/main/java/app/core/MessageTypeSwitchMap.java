/*
 * Each slot is filled in its own try block. If the protobuf runtime on the classpath lacks one
 * constant, the resulting NoSuchFieldError is caught and leaves only that slot unset while the
 * rest are still filled.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Maps GeneratedMessageLite.MethodToInvoke ordinals to case numbers 1 to 7. Values that are not listed keep 0, which
 * matches no case.
 */
public abstract class MessageTypeSwitchMap {
    /**
     * The array is sized from the runtime enum's values(), so every ordinal of the loaded library
     * falls inside it even when that library has more constants than are listed here.
     */
    public static final int[] $SwitchMap$o$ProtoMethod = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // NEW_MUTABLE_INSTANCE maps to 1 and the following stores count up to
            // SET_MEMOIZED_IS_INITIALIZED at 7, in the order of the switch cases that read this
            // table.
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$o$ProtoMethod[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
