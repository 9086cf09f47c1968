/*
 * Exposes the shared EmitFunction instance as a three-argument Kotlin function, checking its arity
 * once when the class loads.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class Logging {
public final static Function3 LOGGER;

static {
    EmitFunction emit = EmitFunction.EMIT;
    TypeIntrinsics.beforeCheckcastToFunctionOfArity(emit, 3);
    LOGGER = emit;
}
}
