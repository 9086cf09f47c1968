/*
 * Keeps a reference to the WorkManager database it is given, in a final field.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
   public final WorkDatabase database;

   public WorkDatabaseHolder(WorkDatabase database) {
      this.database = database;
   }
}
