/*
 * Two helpers that send a zero-padding FormatElement to a handler, one wrapped in ModeKey and one
 * in PaddedNumberFormat; the handler must be an EventHandler4 or the cast throws.
 */
package app.core;

public interface SignalHandler extends BaseHandler {

    static void sendZeroViaModeKey(SignalHandler shh) {
        PaddingMode pm = PaddingMode.ZERO;
        EventHandler4 mH = (EventHandler4)shh;
        pm.getClass();
        ModeKey mod = new ModeKey(pm);
        mH.handle(new FormatElement(mod));
    }

    static void sendZeroViaPaddedFormat(SignalHandler sh) {
        PaddingMode pMode = PaddingMode.ZERO;
        EventHandler4 mHand = (EventHandler4)sh;
        pMode.getClass();

        PaddedNumberFormat paddFormat = new PaddedNumberFormat(pMode);
        mHand.handle(new FormatElement(paddFormat));
    }

}
