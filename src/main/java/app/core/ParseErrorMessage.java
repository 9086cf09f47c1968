package app.core;

import kotlin.jvm.functions.Function0;

public final class ParseErrorMessage implements Function0 {
    public final ParserState parser;
    public final char actual;

    /**
     * The expected text is read from parser only when invoke runs, not when this object is built.
     */
    public ParseErrorMessage(ParserState parser, char c) {
        this.parser = parser;
        this.actual = c;
    }

    @Override
    public final Object invoke() {
        return "Expected " + this.parser.expected + " but got " + this.actual;
    }
}
