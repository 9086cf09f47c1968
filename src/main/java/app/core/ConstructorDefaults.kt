/*
 * An empty class with no members beyond its default no-argument constructor.
 */
package app.core

class ConstructorDefaults
