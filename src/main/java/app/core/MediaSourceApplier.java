package app.core;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Applies a data source to a {@link MediaExtractor} or {@link MediaMetadataRetriever}.
 */
public interface MediaSourceApplier {
  void applyMetadata(MediaMetadataRetriever metadataRetriever, Object dataSource);

  /**
   * Only the extractor path declares IOException. Applying metadata throws no checked exception.
   */
  void applyExtractor(MediaExtractor extractor, Object dataSource) throws IOException;
}
