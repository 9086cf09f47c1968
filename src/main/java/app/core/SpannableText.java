/*
 * Abstract base that declares Spannable but adds no members, so subclasses supply every Spannable
 * method.
 */
package app.core;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {}
