/*
 * Versions ordered by major and then minor number; name and tag must not be null but play no part
 * in ordering.
 */
package app.core;

public final class VersionInfo implements Comparable {
    public final int major;
    public final int minor;
    public final String name;
    public final String tag;

    public VersionInfo(String str, int i, int i2, String str2) {
        str.getClass();
        str2.getClass();
        this.major = i;
        this.minor = i2;
        this.name = str;
        this.tag = str2;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        VersionInfo versionInfo = (VersionInfo) obj;
        versionInfo.getClass();
        int i = this.major;
        int i2 = versionInfo.major;
        // The difference gives the sign: 2.5 against 2.3 yields 2, and 1.9 against 3.0 yields -2.
        return i == i2 ? this.minor - versionInfo.minor : i - i2;
    }
}
