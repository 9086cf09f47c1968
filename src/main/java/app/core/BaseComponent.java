/*
 * Declares an empty abstract subtype of CoreHelpers that adds no members.
 */
package app.core;

public abstract class BaseComponent extends CoreHelpers {
}
