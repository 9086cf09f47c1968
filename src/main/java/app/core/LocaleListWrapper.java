/*
 * Holds an Android LocaleList and delegates equals, hashCode and toString to it, so two wrappers
 * match exactly when their locale lists do.
 */
package app.core;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public final LocaleList locales;

    public LocaleListWrapper(LocaleList localeList) {
        this.locales = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped lists rather than the wrappers themselves, which keeps equals
        // consistent with hashCode.
        LocaleList other = ((LocaleListWrapper) obj).locales;
        return this.locales.equals(other);
    }

    @Override
    public int hashCode() {
        return this.locales.hashCode();
    }

    @Override
    public String toString() {
        return this.locales.toString();
    }
}
