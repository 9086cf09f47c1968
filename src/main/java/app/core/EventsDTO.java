/*
 * An immutable value for one accessibility service; all three fields are set once in the
 * constructor and read directly.
 */
package app.core;

/** One enabled accessibility service: its package, its label and whether it gives spoken feedback. */
public final class EventsDTO {
    public final String packageName;
    public final String label;
    public final boolean spokenFeedback;

    public EventsDTO(String packageName, String label, boolean spokenFeedback) {
        this.packageName = packageName;
        this.label = label;
        this.spokenFeedback = spokenFeedback;
    }
}
