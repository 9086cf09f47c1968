package app.core;

/**
 * The application-wide component that injects the application and hands out its singletons.
 */
public interface ApplicationComponent {
}
