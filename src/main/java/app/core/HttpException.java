/*
 * Unchecked exception for a failed response, with the message "HTTP <code> <message>" and the
 * status code kept in code.
 */
package app.core;

public final class HttpException extends RuntimeException {

    public final int code;

    public final transient TypedHolder response;

    public HttpException(TypedHolder response) {
        super("HTTP " + response.rawResponse.code() + " " + response.rawResponse.message());
        this.code = response.rawResponse.code();
        this.response = response;
    }

}
