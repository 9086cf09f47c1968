package app.core;

public final class LazyHolder2 {
    public final CameraDevice2 repository;
    public final IssueResolver source;
    public final LazyValue2 lazyView;

    public LazyHolder2(CameraDevice2 projectRepository, IssueResolver projectIssueResolver) {
        // Throws NullPointerException at once when projectIssueResolver is null.
        projectIssueResolver.getClass();
        this.repository = projectRepository;
        this.source = projectIssueResolver;
        // The view is built through QuirkTask on first access, not here.
        this.lazyView = new LazyValue2(new QuirkTask(5, this), null, 2, null);
    }

    public final ComponentList getView() {
        return (ComponentList) this.lazyView.getValue();
    }
}
