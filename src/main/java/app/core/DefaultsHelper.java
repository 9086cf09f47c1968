/*
 * Supplies a defaults helper for update3A: each set bit in the mask nulls one optional argument
 * before the call goes to the camera config factory.
 */
package app.core;

import java.util.List;

public interface DefaultsHelper {
    public static AsyncRequestSource update3A$default(CaptureSessionInfo captureSession, AeModeSetting aeSetting, AfMode afSetting, AwbMode awbSetting, List aeRegions, List afRegions, List awbRegions, int i) {
        // Bits 1, 2 and 4 clear the AE, AF and AWB settings, and bits 8, 16 and 32 clear the AE,
        // AF and AWB regions; mask 5 nulls the AE and AWB settings.
        if ((i & 1) != 0) {
            aeSetting = null;
        }
        if ((i & 2) != 0) {
            afSetting = null;
        }
        if ((i & 4) != 0) {
            awbSetting = null;
        }
        if ((i & 8) != 0) {
            aeRegions = null;
        }
        if ((i & 16) != 0) {
            afRegions = null;
        }
        if ((i & 32) != 0) {
            awbRegions = null;
        }
        // Only an open session reaches the factory; a closed one goes to the throwing check, whose
        // message names the session.
        if (!captureSession.state.isClosed()) {
            return CameraConfigFactory.create(captureSession.session, aeSetting, afSetting, awbSetting, null, aeRegions, afRegions, awbRegions, 8);
        }
        Checks.throwIllegalStateConcat(captureSession, " after close.", "Cannot call update3A on ");
        return null;
    }
}
