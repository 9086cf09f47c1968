package app.core;

/**
 * Supplies show and hide animations, plus the start and end scale values.
 */
public interface ZoomController {
    AsyncRequestSource animateHide(Fetcher scope);

    AsyncRequestSource animateShow(Fetcher scope);

    float getEndScale();

    float getStartScale();
}
