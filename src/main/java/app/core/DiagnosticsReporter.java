/*
 * Formats WorkManager work records into tab-separated diagnostic rows. For each WorkSpec it
 * resolves the scheduler system id for the record's generational id, joins the record's unique
 * names and its tags with commas, and appends id, worker class, system id, state name, names and
 * tags to a row that starts with a newline.
 */
package app.core;

import androidx.work.Logger;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.model.WorkTagDao;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DiagnosticsReporter {
    public static final int stability;

    static {
        stability = 0;
        Logger.tagWithPrefix("DiagnosticsWrkr");
    }

    public static final void logRecords(WorkNameDao sessionHolder, WorkTagDao captureHolder, SystemIdInfoDao databaseHolder, List list) {
        // The raw list is cast to List<WorkSpec>, so a non-WorkSpec element throws
        // ClassCastException during iteration.
        for (WorkSpec workRecord : (List<WorkSpec>) list) {
            WorkGenerationalId genId = WorkSpecKt.generationalId(workRecord);
            String id = workRecord.id;
            SystemIdInfo systemIdRecord = databaseHolder.getSystemIdInfo(genId.getWorkSpecId(), genId.getGeneration());
            // A record with no SystemIdInfo gives a null id, which StringBuilder.append writes as
            // the text null.
            Integer systemId = systemIdRecord != null ? Integer.valueOf(systemIdRecord.systemId) : null;
            // A limit of -1 means joinToString never truncates, so the "..." marker is not emitted
            // however many names there are.
            String sessionValues = CollectionsKt.joinToString(sessionHolder.getNamesForWorkSpecId(id), ",", "", "", -1, "...", null);
            String captureValues = CollectionsKt.joinToString(captureHolder.getTagsForWorkSpecId(id), ",", "", "", -1, "...", null);
            new StringBuilder("\n").append(id).append("\t ").append(workRecord.workerClassName).append("\t ").append(systemId).append("\t ")
                    .append(workRecord.state.name()).append("\t ").append(sessionValues).append("\t ").append(captureValues).append('\t');
        }
    }
}
