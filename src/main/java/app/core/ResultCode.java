/*
 * Wraps one immutable integer code, set once in the constructor.
 */
package app.core;

public final class ResultCode {
public final int code;

public ResultCode(int codeTop) {
	this.code = codeTop;}
	
}
