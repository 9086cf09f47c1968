/*
 * Four content categories, unknown, info, warning and error, with ordinals 0 to 3.
 */
package app.core;

public enum ContentType {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR
}
