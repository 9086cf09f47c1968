/*
 * Lists two install scopes, APPLICATION and SYSTEM, with no fields or behavior.
 */
package app.core;

public enum InstallScope
{
    APPLICATION,
    SYSTEM
}
