/*
 * Exposes the supported dynamic range profiles, the profile set for a given DynamicRange key, and
 * the platform DynamicRangeProfiles object.
 */
package app.core;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeCapabilities {
  Set getProfiles();

  Set getProfilesFor(androidx.camera.core.DynamicRange key);

  DynamicRangeProfiles getDynamicRangeProfiles();
}
