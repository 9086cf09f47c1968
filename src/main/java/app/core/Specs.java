/*
 * Holds one shared default SpecEntry, built from SpecDefaults.DEFAULT and a helper object created
 * with argument 12.
 */
package app.core;

public abstract class Specs {
    public static final SpecEntry defaultSpec = new SpecEntry(SpecDefaults.DEFAULT, new com.appsflyer.internal.com3(12));
}
