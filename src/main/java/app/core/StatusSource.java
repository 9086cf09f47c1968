package app.core;

/**
 * Read-only status view with a count, indexed items, a name and a default value.
 */
public interface StatusSource {
    ObserverCounter getState();

    int getCount();

    int getItemAt(int index);

    String getName();

    int getDefaultValue();
}
