/*
 * Mutable notification settings; limitCharSequence caps text length and setStyle links a style to
 * this builder in both directions.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationBuilder
{
    public ArrayList actions;
    public GifState style;
    public int color;
    public PendingIntent contentIntent;
    public ArrayList extras;
    public Context context;
    public ArrayList personList;
    public boolean autoCancel;
    public Notification notification;
    public ArrayList invisibleActions;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Bundle extrasBundle;
    public String channelId;
    public boolean localOnly;
    public boolean silent;
    
    public static CharSequence limitCharSequence(final CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        // Example: 6000 characters are cut to their first 5120; null and shorter text pass through
        // unchanged.
        if (charSequence.length() > 5120) {
            return charSequence.subSequence(0, 5120);
        }
        return charSequence;
    }
    
    public final void setStyle(final GifState gifState) {
        if (this.style != gifState) {
            this.style = gifState;
            // The recursive call finds style already equal to its argument and returns, so the
            // mutual link is made in one extra step.
            if (this.style != null && this.style.builder != this) {
                this.style.builder = this;
                this.setStyle(this.style);
            }
        }
    }
}
