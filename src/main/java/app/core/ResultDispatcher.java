/*
 * Delivers a result to the Fragment that made a request, with kind choosing how. Kind 0 turns a
 * map from permission name to granted flag into parallel key and grant arrays for
 * onRequestPermissionsResult. Any other kind forwards an ActivityResult to onActivityResult. Each
 * call consumes one PendingRequest from chain.pending: the newest for kind 1 and the oldest
 * otherwise. Nothing is delivered when the queue is empty or no fragment matches the stored name.
 */
package app.core;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

public final class ResultDispatcher implements ResultCallback {

    public final int kind;
    public final Chain owner;

    public ResultDispatcher(Chain chain, int kind) {
        this.kind = kind;
        this.owner = chain;
    }

    @Override
    public final void accept(Object result) {
        int kind = this.kind;
        Chain chain = this.owner;
        switch (kind) {
            case 0:
                Map map = (Map) result;
                // Keys and values come from the same map, so their iteration orders line up index
                // by index.
                String[] keys = (String[]) map.keySet().toArray(new String[0]);
                ArrayList values = new ArrayList(map.values());
                int[] grants = new int[values.size()];
                for (int i = 0; i < values.size(); i++) {
                    // A granted flag becomes 0 and a refusal becomes -1, so {camera=true,
                    // mic=false} yields grants [0, -1].
                    grants[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
                }
                PendingRequest pendingRequest = (PendingRequest) chain.pending.pollFirst();
                if (pendingRequest != null) {
                    Fragment permissionTarget = chain.managers.findByName(pendingRequest.name);
                    if (permissionTarget != null) {
                        permissionTarget.onRequestPermissionsResult(pendingRequest.requestCode, keys, grants);
                    }
                    break;
                }
                break;
            case 1:
                ActivityResult activityResult = (ActivityResult) result;
                // Kind 1 takes the most recently queued request, unlike the other kinds, which
                // take the oldest.
                PendingRequest pendingRequest2 = (PendingRequest) chain.pending.pollLast();
                if (pendingRequest2 != null) {
                    String name = pendingRequest2.name;
                    int requestCode = pendingRequest2.requestCode;
                    Fragment target = chain.managers.findByName(name);
                    if (target != null) {
                        target.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
                    }
                }
                break;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                PendingRequest pendingRequest3 = (PendingRequest) chain.pending.pollFirst();
                if (pendingRequest3 != null) {
                    String name2 = pendingRequest3.name;
                    int requestCode2 = pendingRequest3.requestCode;
                    Fragment target2 = chain.managers.findByName(name2);
                    if (target2 != null) {
                        target2.onActivityResult(requestCode2, activityResult2.resultCode, activityResult2.data);
                    }
                }
        }
    }
}
