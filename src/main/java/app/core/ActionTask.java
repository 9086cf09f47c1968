package app.core;

/**
 * Runnable that passes its task to the processor.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Processor target;

    public final Task2 item;

    public ActionTask(Processor processor, Task2 task, int kind) {
        this.kind = kind;
        this.target = processor;
        this.item = task;
    }

    @Override
    public final void run() {
        // Both branches call process with the same task, so kind does not change what runs.
        switch (this.kind) {
            case 0:
                this.target.process(this.item);
                return;
            default:
                this.target.process(this.item);
                return;
        }
    }
}
