/*
 * Base class holding a fixed priority and label; subclasses implement create to build a Named from
 * a value, a name and two ints.
 */
package app.core;

public abstract class RequestTemplate {
   public final Integer priority;
   public final String label;

   public RequestTemplate(Integer priority, String label) {
      this.priority = priority;
      this.label = label;
   }

   public abstract Named create(Object value, String name, int first, int second);
}
