package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.core.as0;
import app.core.e13;

/**
 * Parallel lists: names, elements, children and flags share one index per registered entry.
 */
public final class NamedRegistry {
    public final ArrayList children;
    public final ArrayList elements;
    public final ArrayList flags;
    public final String name;
    public final HashSet nameSet;
    public final ArrayList names;
    public List values;

    public NamedRegistry(String name) {
        this.name = name;
        this.values = as0.d;
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.elements = new ArrayList();
        this.children = new ArrayList();
        this.flags = new ArrayList();
    }

    public final void register(String name, e13 descriptor, List annotations) {
        Objects.requireNonNull(name);
        Objects.requireNonNull(descriptor);
        Objects.requireNonNull(annotations);
        // Duplicates are rejected before any list is touched, so a failed register leaves all four
        // lists aligned.
        if (!this.nameSet.add(name)) {
            throw new IllegalArgumentException(("Element with name '" + name + "' is already registered in " + this.name).toString());
        }
        this.names.add(name);
        this.elements.add(descriptor);
        this.children.add(annotations);
        // Every new entry starts with its flag false.
        this.flags.add(Boolean.FALSE);
    }
}
