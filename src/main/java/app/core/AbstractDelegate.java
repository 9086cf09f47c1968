/*
 * Empty abstract base that marks a subclass as an Observer without adding members.
 */
package app.core;

public abstract class AbstractDelegate implements Observer {}
