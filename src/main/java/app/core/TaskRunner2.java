/*
 * A Runnable that performs one action on a TaskHost, chosen by kind: 0 pauses its stream, 1
 * resumes it, 2 resets the host, 3 flushes the stream, and any other kind closes it.
 */
package app.core;

public final class TaskRunner2 implements Runnable {

  public final TaskHost owner;

  public final int kind;

  @Override
  public final void run() {
    final int what = this.kind;
    final TaskHost owner = this.owner;
    switch (what) {
      case 0: {
        owner.stream.pause();
        break;
      }
      case 1: {
        owner.stream.resume();
        break;
      }
      case 2: {
        owner.reset();
        break;
      }
      case 3: {
        owner.stream.flush();
        break;
      }
      default: {
        owner.stream.close();
        break;
      }
    }
  }

  public TaskRunner2(final TaskHost owner, final int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
