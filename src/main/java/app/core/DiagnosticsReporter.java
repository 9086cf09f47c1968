package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DiagnosticsReporter {
    public static final int stability;

    static {
        stability = 0;
        LogTags.tag("DiagnosticsWrkr");
    }

    /**
     * For each work record, looks up its system id, which is null if absent. Related session and
     * capture values are joined with commas into one tab-separated line.
     */
    public static final void logRecords(SessionHolder sessionHolder, CaptureHolder captureHolder, DatabaseHolder databaseHolder, List list) {
        for (WorkRecord workRecord : (List<WorkRecord>) list) {
            // The system id lookup is keyed by both the record id and its generation.
            RecordKey genId = BoundsChecker.generationalIdOf(workRecord);
            String id = workRecord.id;
            SystemIdRecord systemIdRecord = (SystemIdRecord) androidx.room.util.DBUtil.performBlocking(databaseHolder.db, true, false,
                    new SystemIdQuery(genId.recordId, genId.generation, 0));
            Integer systemId = systemIdRecord != null ? Integer.valueOf(systemIdRecord.systemId) : null;
            String sessionValues = CollectionsKt.try_((List) androidx.room.util.DBUtil.performBlocking(sessionHolder.db, true, false, new IdQuery(id, 6)), ",", null,
                    null, null, 62);
            String captureValues = CollectionsKt.try_((List) androidx.room.util.DBUtil.performBlocking(captureHolder.db, true, false, new IdQuery(id, 18)), ",", null,
                    null, null, 62);
            Helpers.builderOf("\n", id, "\t ").append(workRecord.label).append("\t ").append(systemId).append("\t ")
                    .append(workRecord.state.name()).append("\t ").append(sessionValues).append("\t ").append(captureValues).append('\t');
        }
    }
}
