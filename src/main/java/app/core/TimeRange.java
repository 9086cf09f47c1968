/*
 * Mutable pair of use-case configs, one for the start and one for the end.
 */
package app.core;

import androidx.camera.core.impl.UseCaseConfig;

public final class TimeRange {
    public UseCaseConfig start;
    public UseCaseConfig end;
}
