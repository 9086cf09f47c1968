/*
 * Takes one CPU reading from a CpuGaugeCollector at the given Timer and, when the collector
 * returns one, adds it to the collector's else_ collection. Both switch branches do the same
 * thing, so kind has no effect.
 */
package app.core;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

/**
 * Runnable that takes one CPU reading and adds it to the collector.
 */
public final class CpuReadingTask implements Runnable {
  /**
   * Read only by the switch in run, where every value takes identical steps.
   */
  public final int kind;
  public final CpuGaugeCollector collector;
  public final Timer timer;

  public CpuReadingTask(CpuGaugeCollector collector, Timer timer, int kind) {
    this.kind = kind;
    this.collector = collector;
    this.timer = timer;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:

        Timer readingTime = this.timer;
        CpuGaugeCollector cpuGaugeCollector = this.collector;
        AndroidLogger androidLogger = CpuGaugeCollector.continue_;
        // The reading comes from the collector's abstract_ for this timer.
        CpuMetricReading cpuMetricReading = cpuGaugeCollector.abstract_(readingTime);
        // A null reading is skipped, so nothing is added for this run.
        if (cpuMetricReading != null) {
          cpuGaugeCollector.else_.add(cpuMetricReading);
          return;
        }
        return;
      default:

        Timer readingTime2 = this.timer;
        CpuGaugeCollector cpuGaugeCollector2 = this.collector;
        AndroidLogger androidLogger2 = CpuGaugeCollector.continue_;
        CpuMetricReading cpuMetricReading2 = cpuGaugeCollector2.abstract_(readingTime2);
        if (cpuMetricReading2 != null) {
          cpuGaugeCollector2.else_.add(cpuMetricReading2);
          return;
        }
        return;
    }
  }
}
