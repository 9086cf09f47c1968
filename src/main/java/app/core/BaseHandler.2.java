/*
 * Abstract base type that joins the DatabaseHolder and Disposer contracts and adds no members.
 */
package app.core;

public abstract class BaseHandler implements DatabaseHolder, Disposer {}
