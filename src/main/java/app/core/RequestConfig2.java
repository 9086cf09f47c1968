/*
 * Adds public, mutable default value, hint, label and description strings to BaseRequestConfig.
 */
package app.core;

public final class RequestConfig2 extends BaseRequestConfig {
    public String defaultValue;
    public String hint;
    public String label;
    public String description;
}
