/*
 * A single-method interface that supplies a text string on request.
 */
package app.core;

public interface TextProvider {
    public String getText();
}
