/*
 * Abstract base for the app's Android services; it adds no members of its own.
 */
package app.core;

import android.app.Service;

public abstract class BaseService extends Service {}
