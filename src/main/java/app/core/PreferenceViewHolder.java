package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdanex.cashreader.R;

/**
 * Provides access to a preference view's widgets.
 */
public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
  public final Drawable background;
  /**
   * Preloaded with the five standard ids. findViewById may return null, and a null entry makes
   * getView search again.
   */
  public final SparseArray<View> views = new SparseArray<>(4);
  public ColorStateList titleTextColors;
  public boolean pressed;
  public boolean selected;

  public PreferenceViewHolder(View itemView) {
    super(itemView);
    TextView title = (TextView) itemView.findViewById(android.R.id.title);
    views.put(android.R.id.title, title);
    views.put(android.R.id.summary, itemView.findViewById(android.R.id.summary));
    views.put(android.R.id.icon, itemView.findViewById(android.R.id.icon));
    views.put(R.id.icon_frame, itemView.findViewById(R.id.icon_frame));
    views.put(android.R.id.icon_frame, itemView.findViewById(android.R.id.icon_frame));
    // Captures the background and title colors as they are at construction. titleTextColors stays
    // null without a title view.
    background = itemView.getBackground();
    if (title != null) {
      titleTextColors = title.getTextColors();
    }
  }

  /**
   * Get the view with the given id, caching it once found.
   *
   * @param id The id of the view.
   * @return The view, or null if it is not found.
   */
  public final View getView(int id) {
    View result = views.get(id);
    if (result != null) {
      return result;
    }
    result = itemView.findViewById(id);
    // Only views that are found get cached, so an absent id is searched on every call.
    if (result != null) {
      views.put(id, result);
    }
    return result;
  }

}
