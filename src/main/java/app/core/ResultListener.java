package app.core;

public interface ResultListener extends StateListener {

    void onResult(StateOwner owner, StateEvent event);
}
