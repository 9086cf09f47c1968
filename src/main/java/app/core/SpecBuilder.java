/*
 * SettingsSnapshot subclass that can start empty or be built from an existing snapshot.
 */
package app.core;

public final class SpecBuilder extends SettingsSnapshot {
  public SpecBuilder() {
  }

  public SpecBuilder(SettingsSnapshot snapshot) {
    super(snapshot);
  }
}
