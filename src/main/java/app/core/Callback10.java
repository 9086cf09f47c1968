package app.core;

public interface Callback10 extends BaseSettings {
}
