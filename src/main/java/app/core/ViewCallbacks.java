package app.core;

/**
 * Callbacks for binding, dismissal, events, and enabled and visible state.
 */
public interface ViewCallbacks {
    void bindModel(BindingModel model);
    void onDismiss();
    boolean handleEvent(CaptureSurface surface, EventEmitter emitter);
    void setEnabled(boolean enabled);
    void setVisible(boolean visible);
}
