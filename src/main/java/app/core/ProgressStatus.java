/*
 * Log2 value whose text depends only on the state code.
 */
package app.core;

public final class ProgressStatus extends Log2 {
    public final int state;

    public ProgressStatus(int i) {
        super();
        this.state = i;
    }

    @Override
    public String toString() {
        // Any non-zero state reads as SUCCESS and zero reads as IN_PROGRESS.
        if (this.state != 0) {
            return "SUCCESS";
        }
        return "IN_PROGRESS";
    }
}
