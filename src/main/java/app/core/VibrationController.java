/*
 * Plays the vibration for a tier's OutputSpec and records when it should end. vibrate cancels any
 * running vibration, then takes one of three paths. If the haptic preference is on and the device
 * has amplitude control on API 26 or later, it plays a haptic effect. Otherwise it plays a
 * VibrationEffect on API 26 or later, or a pattern on older devices. Each path first passes the
 * duration, scaled by the vibration speed setting, to updateDeadline.
 */
package app.core;

import android.os.Build;
import android.os.Vibrator;

import com.valdanex.cashreader.R;

public final class VibrationController {

    public final Vibrator vibrator;

    public final AppPreferences settings;

    /**
     * Starts at Long.MIN_VALUE, earlier than any real time, until the first vibration sets it.
     */
    public long nextVibrationTime;

    public VibrationController(Vibrator vibrator, AppPreferences settings) {
        this.vibrator = vibrator;
        this.settings = settings;
        nextVibrationTime = Long.MIN_VALUE;
    }

    public final void updateDeadline(long deadlineOffset) {
        // Example: at time 10000 with an offset of 500, the deadline becomes 11750, because a
        // fixed 1250 is always added.
        this.nextVibrationTime = (System.currentTimeMillis() + deadlineOffset) + 1250;
        ChannelRegistry.EMPTY_SLOT.debug("Upcoming vibration: " + nextVibrationTime);
    }

    public final void vibrate(OutputSpec tieredData) {
        TierLevel tier = tieredData.tier;
        if (tier == null) {
            // A spec without a tier produces no vibration.
            return;
        }

        if (!vibrator.hasVibrator()) {
            return;
        }
        if (tier == null) {
            return;
        }
        /* Cancel any outstanding vibrations. */
        vibrator.cancel();

        // The haptic preference counts as false when it has not been set.
        if (settings.getPrefs().getBoolean(settings.getContext().getString(R.string.pref_key_vibrate_haptic), false)
                && supportsAmplitude()
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            updateDeadline(tier.getHapticSpeedWithSpeed(settings.getVibrationSpeed()
                    .getScaleFactor()));

            vibrator.vibrate(tier.changeHapticSpeed(settings.getVibrationSpeed()
                    .getScaleFactor()));

        } else {
            updateDeadline(tier.getPatternDurationWithSpeed(settings.getVibrationSpeed().getScaleFactor()));

            // Vibrate using the specified pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                vibrator.vibrate(tier.changeVibrationEffectSpeed(settings.getVibrationSpeed()
                        .getScaleFactor()));
            } else {
                // A repeat index of -1 plays the pattern once without repeating.
                vibrator.vibrate(tier.changePatternSpeed(settings.getVibrationSpeed()
                        .getScaleFactor()), -1);
            }
        }
    }

    public final boolean supportsAmplitude() {
        // hasAmplitudeControl exists only from API 26, so older devices report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return vibrator.hasAmplitudeControl();
        }
        return false;
    }
}
