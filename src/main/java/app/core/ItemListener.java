package app.core;

/**
 * One callback for each change kind: added, moved, removed and updated.
 */
public interface ItemListener {
   void onAdded(Change change);

   void onMoved(Change change);

   void onRemoved(Change change);

   void onUpdated(Change change);
}
