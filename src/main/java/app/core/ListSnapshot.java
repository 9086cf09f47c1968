package app.core;

import java.util.ArrayList;

public final class ListSnapshot extends ListSource {
    public final ChangeListener primary;
    public final ListPair secondary;

    public ListSnapshot(ArrayList list) {
        super(list);
        // Both are captured once at construction, so the overrides always return those same
        // objects.
        this.primary = super.getPrimary();
        this.secondary = super.getSecondary();
    }

    @Override
    public final ListPair getSecondary() {
        return this.secondary;
    }

    @Override
    public final ChangeListener getPrimary() {
        return this.primary;
    }

}
