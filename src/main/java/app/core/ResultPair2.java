/*
 * Immutable holder pairing a ParseError with a ResultState, exposed as first and second.
 */
package app.core;

public final class ResultPair2 {
    public final ParseError first;
    public final ResultState second;

    public ResultPair2(ParseError parseError, ResultState resultState) {
        this.first = parseError;
        this.second = resultState;
    }
}
