/*
 * Offers status results onto the bus, either alone or paired with a list in a DispatchAllCommand.
 * Both paths reject null arguments before offering.
 */
package app.core;

import java.util.List;
import java.util.Objects;

public final class EventPublisher {
    public Buffer2 bus;

    public void dispatchAll(StatusResult statusResult, List list) {
        this.bus.offer(new DispatchAllCommand(Objects.requireNonNull(statusResult), Objects.requireNonNull(list)));
    }

    public void dispatch(StatusResult statusResult) {
        Buffer2 bus = this.bus;
        statusResult.getClass();
        bus.offer(statusResult);
    }
}
