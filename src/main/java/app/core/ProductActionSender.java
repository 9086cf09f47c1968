/*
 * Sends one request signal: a TokenSignal wrapping a ZERO-padded WhitespaceToken, passed to the
 * sender viewed as a FilterCallback.
 */
package app.core;

public interface ProductActionSender extends SignalHandler {
    static void sendActionRequest(ProductActionSender productActionSender) {
        PaddingMode paddingMode = PaddingMode.ZERO;
        ((FilterCallback) productActionSender).handle(new TokenSignal(new WhitespaceToken(paddingMode)));
    }
}
