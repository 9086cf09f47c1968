/*
 * Source that, on subscription, first tries the scalar shortcut through ScalarSourceHelper and,
 * failing that, submits one action to the upstream GroupingOperator, the action being chosen by
 * mode.
 */
package app.core;

public final class ModeSourceSubscriber extends NonNullSource {
    public final ElementKey key;
    public final RtType mode;

    public ModeSourceSubscriber(ClassifyingOperator classifyingOperator, ElementKey elementKey, RtType rtType) {
        super(classifyingOperator);
        this.key = elementKey;
        this.mode = rtType;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        GroupingOperator groupingOperator = this.source;
        ElementKey elementKey = this.key;
        // A true result ends subscription here; only a false result submits an action.
        if (!ScalarSourceHelper.trySubscribeScalar(groupingOperator, observer, elementKey)) {
            switch (this.mode) {
                // BOUNDARY and END both use BoundaryAction and differ only in its boolean flag;
                // every other mode uses PlainAction.
                case BOUNDARY:
                    groupingOperator.submit(new BoundaryAction(observer, elementKey, false));
                    return;
                case END:
                    groupingOperator.submit(new BoundaryAction(observer, elementKey, true));
                    return;
                default:
                    groupingOperator.submit(new PlainAction(observer, elementKey));
                    return;
            }
        }
    }
}
