/*
 * Describes a dialog by four fixed string resource ids, which toString labels as message, title,
 * continue button and ignore-upcoming button. The class holds no fields, so it carries no
 * per-instance data.
 */
package app.core;

import com.valdanex.cashreader.R;

public final class DialogSetting {

    @Override
    public final boolean equals(Object other) {
        // There is no state to compare, so any two instances are equal, and hashCode likewise
        // reads no instance data.
        return this == other || other instanceof DialogSetting;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.history_donotshow_button)
                + Helpers.combineHash(
                        R.string.alert_button_continue,
                        Helpers.combineHash(
                                R.string.whatsnew_title,
                                Integer.hashCode(R.string.news_alert_text) * 31,
                                31),
                        31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DialogSetting(messageRes=");
        sb.append(R.string.news_alert_text);
        sb.append(", titleRes=");
        sb.append(R.string.whatsnew_title);
        sb.append(", buttonContinueRes=");
        sb.append(R.string.alert_button_continue);
        sb.append(", buttonIgnoreUpcoming=");
        sb.append(R.string.history_donotshow_button);
        sb.append(')');
        return sb.toString();
    }
}
