package app.core;

import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.RequestMetadata;

public final class DispatchTask2 implements Runnable {
   public final int kind;
   public final SessionEventListener target;
   public final RequestMetadata key;
   public final long timestamp;
   public final Transformer2 payload;

   public DispatchTask2(SessionEventListener target, RequestMetadata key, long timestamp, Transformer2 payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.key = key;
      this.timestamp = timestamp;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // kind 0 calls onFinish and any other value calls onPause. The payload must be
      // CameraStateProvider or FrameMetadata to match, or the cast throws.
      switch(this.kind) {
      case 0:
         this.target.onFinish(this.key, this.timestamp, (CameraStateProvider)this.payload);
         break;
      default:
         this.target.onPause(this.key, this.timestamp, (FrameMetadata)this.payload);
      }
   }
}
