/*
 * Subclass of BaseView that adds no members or behaviour of its own.
 */
package app.core;

public final class PlaceholderView extends BaseView {
}
