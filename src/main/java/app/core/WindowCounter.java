/*
 * Serves two roles through the same fields. As a counter it tracks total and acknowledged amounts
 * for a stream, and update changes them under the object's lock while keeping both non-negative
 * and acknowledged no greater than total. As a sun-time calculator, computeSunTimes overwrites
 * total, acknowledged and streamId with sunset, sunrise and a day or night marker. streamType
 * records which constructor ran and decides what toString prints.
 */
package app.core;

public final class WindowCounter {
    public static WindowCounter sharedInstance;
    public final int streamType;
    public long total;
    public int streamId;
    public long acknowledged;

    public final synchronized long getUnacknowledged() {
        // Synchronized like update, so both fields are read as one consistent pair; total 1000 and
        // acknowledged 400 give 600.
        return this.total - this.acknowledged;
    }

    public WindowCounter() {
        this.streamType = 0;
    }

    public static void update(WindowCounter counter, long delta, long acknowledged, int flags) {
        // Bit 1 drops delta and bit 2 drops acknowledged, so a caller can change one side only;
        // flags 1 adds just to acknowledged.
        if ((flags & 1) != 0) {
            delta = 0;
        }
        if ((flags & 2) != 0) {
            acknowledged = 0;
        }
        synchronized (counter) {
            // Negative amounts are rejected with IllegalStateException before either field is
            // touched.
            if (!(delta >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            } else if (!(acknowledged >= 0)) {
                throw new IllegalStateException("Check failed.".toString());
            } else {
                counter.total += delta;
                counter.acknowledged += acknowledged;
                // Acknowledged may never exceed total: with total 100 and acknowledged 80, adding
                // 30 acknowledged throws.
                if (!(counter.acknowledged <= counter.total)) {
                    throw new IllegalStateException("Check failed.".toString());
                }
            }
        }
    }

    public WindowCounter(int streamId) {
        this.streamType = 1;
        this.streamId = streamId;
    }

    // Stores sunset in total and sunrise in acknowledged; streamId becomes 0 by day and 1 by night.
    public void computeSunTimes(long date, double latitude, double longitude) {
        // Converts date to fractional days after the reference instant 946728000000 ms, dividing
        // by 86,400,000 ms per day.
        float daysSince2000 = (date - 946728000000L) / 8.64E07F;
        // Mean anomaly in radians grows 0.01720197 per day, about one full turn (2π) every 365.26
        // days.
        float meanAnomaly = 0.01720197F * daysSince2000 + 6.24006F;
        double anomaly = meanAnomaly;
        double firstCenterTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double secondCenterTerm = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + firstCenterTerm;
        // Three sine terms of the anomaly plus two constants give the longitude used for noon and
        // declination below.
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + secondCenterTerm + 1.796593063 + 3.141592653589793;
        double longitudeFraction = -longitude / 360.0;
        // -longitude/360 shifts the day by the location, so 90 degrees east gives -0.25; rounding
        // picks the nearest whole transit day.
        double approximateTransit = Math.round(daysSince2000 - 0.0009F - longitudeFraction) + 0.0009F + longitudeFraction;
        double anomalyTransit = Math.sin(anomaly) * 0.0053 + approximateTransit;
        double julianSolarNoon = Math.sin(2.0 * eclipticLongitude) * -0.0069 + anomalyTransit;
        double sunMeanLongitudeSine = Math.sin(eclipticLongitude);
        double sunDeclination = Math.asin(Math.sin(0.4092797040939331) * sunMeanLongitudeSine);
        double latitudeRadians = 0.01745329238474369 * latitude;
        double refractionSine = Math.sin(-0.10471975803375244);
        double latitudeSine = Math.sin(latitudeRadians);
        double hourAngleNumerator = refractionSine - Math.sin(sunDeclination) * latitudeSine;
        double latitudeCosine = Math.cos(latitudeRadians);
        // Cosine of the hour angle at which the sun crosses the angle in refractionSine; values
        // outside (-1, 1) have no crossing that day.
        double cosHourAngle = hourAngleNumerator / (Math.cos(sunDeclination) * latitudeCosine);
        // No crossing with the cosine at 1 or above: streamId 1 (night) and both times -1.
        if (cosHourAngle >= 1.0) {
            this.streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // No crossing with the cosine at -1 or below: streamId 0 (day) and both times -1.
        if (cosHourAngle <= -1.0) {
            this.streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // Hour angle as a fraction of a day: acos = π/2 gives 0.25, putting sunrise and sunset six
        // hours either side of noon.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        // Days are turned back into milliseconds from the same reference instant used at the
        // start.
        this.total = Math.round((julianSolarNoon + hourAngle) * 8.64E07) + 946728000000L;
        long sunriseTime = Math.round((julianSolarNoon - hourAngle) * 8.64E07) + 946728000000L;
        this.acknowledged = sunriseTime;
        // Day only when date lies strictly between sunrise and sunset; a date equal to either time
        // counts as night.
        if (sunriseTime < date && this.total > date) {
            this.streamId = 0;
            return;
        }
        this.streamId = 1;
    }

    @Override
    public String toString() {
        // Only instances from the stream-id constructor (streamType 1) print the counter fields;
        // the no-argument constructor leaves streamType 0 and falls back to Object's toString.
        switch (this.streamType) {
            case 1:
                long total = this.total;
                long acknowledged = this.acknowledged;
                return "WindowCounter(streamId=" + this.streamId + ", total=" + total + ", acknowledged=" + acknowledged + ", unacknowledged=" + getUnacknowledged() + ')';
            default:
                return super.toString();
        }
    }

}
