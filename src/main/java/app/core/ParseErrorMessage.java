/*
 * Builds the parse error text naming the string the parser expected and the character actually
 * found. The text is produced only when invoke is called.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation;

public final class ParseErrorMessage implements Function0 {
    public final PlainStringParserOperation parser;
    public final char actual;

    public ParseErrorMessage(PlainStringParserOperation parser, char c) {
        this.parser = parser;
        this.actual = c;
    }

    @Override
    public final Object invoke() {
        return "Expected " + this.parser.getString() + " but got " + this.actual;
    }
}
