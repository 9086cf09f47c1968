/*
 * Three constants naming where a configuration source is taken from.
 */
package app.core;

public enum ConfigSourcePreference {

   FROM_APPLICATION_ONLY,
   FROM_SYSTEM_ONLY,
   PREFER_SYSTEM_OVER_APPLICATION;
}
