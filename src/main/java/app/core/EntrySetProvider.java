/*
 * Declares one accessor that returns a set of entries.
 */
package app.core;

import java.util.Set;

public interface EntrySetProvider {
   Set getEntries();
}
