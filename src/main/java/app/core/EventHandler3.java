/*
 * Base type for handlers that each receive a MapNode to process.
 */
package app.core;

public abstract class EventHandler3 {
   public abstract void handle(MapNode node);
}
