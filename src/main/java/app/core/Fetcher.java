/*
 * Declares fetch operations that each return an AsyncRequestSource: by position, by argument map,
 * by a set or list of keys, by range, or as a refresh. It also declares close and parse.
 * fetchDefault forwards to fetch with CameraControlMode.DEFAULT and Defaults.defaultMode, so a
 * caller needs to supply only the argument map.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.core.qc3;

public interface Fetcher {
	void close();

	AsyncRequestSource fetchAt(int index);

	AsyncRequestSource fetchAll();

	AsyncRequestSource fetch(Map args, CameraControlMode mainAction, Priority2 execute);

	AsyncRequestSource fetchSet(LinkedHashSet entityCodes, boolean loadRatings);

	AsyncRequestSource fetchList(List entityNumbers, CameraControlMode maxTtl);

	AsyncRequestSource fetchWithArgs(QueryRange range, Map startIndex);

	AsyncRequestSource fetchWith(Map sort, CameraControlMode _execute, Priority2 onWatchlist);

	AsyncRequestSource refresh();

	Object parse(qc3 continuation);

	static AsyncRequestSource fetchDefault(final Fetcher lhsIn, final Map rhsIn) {
		return lhsIn.fetch(rhsIn, CameraControlMode.DEFAULT, Defaults.defaultMode);
	}
}
