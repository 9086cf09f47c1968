package app.core;

public abstract class Logging {
public final static Function32 LOGGER;

static {
    EmitFunction emit = EmitFunction.EMIT;
    // The check runs before LOGGER is assigned, so a failure aborts class initialization.
    FunctionArity.require(3, emit);
    LOGGER = emit;
}
}
