/*
 * Node contract for a tree of ServiceLifecycle children: it adds, removes and checks children,
 * tests ancestry and emptiness, and returns the root.
 */
package app.core;

public interface TreeNode {
   void addChild(ServiceLifecycle node);

   boolean containsChild(ServiceLifecycle node);

   TreeNode getRoot();

   boolean hasChild(ServiceLifecycle node);

   boolean isAncestorOf(ServiceLifecycle node);

   boolean isEmpty();

   void removeChild(ServiceLifecycle node);
}
