/*
 * Drives RecyclerView item animations by keeping each holder in lists, either queued
 * (pendingMoves, pendingAdds, pendingRemovalChanges, pendingRemovals) or grouped once in flight
 * (moveLists, changeLists, moveAnimations and others). animateMove and animateChange set the
 * starting offsets on the view and queue a record. endAnimation and endAnimations pull holders out
 * of the lists, snap the views to final translation and alpha, and report each one through
 * dispatchFinished. isRunning stays true while any list holds an entry, and prepareAndEnd runs
 * before a new record is queued so older animations of that holder end first.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public final class ItemAnimatorImpl extends BaseItemAnimator {
    public ArrayList addAnimations;
    public ArrayList addAnimationsQueue;
    public ArrayList changeAnimations;
    public ArrayList changeLists;
    public ArrayList moveAnimations;
    public ArrayList moveLists;
    public ArrayList pendingAdds;
    public boolean pendingChanges;
    /**
     * SliceRange records: buffer is the holder, startIndex and endIndex the start x and y, offset
     * and length the target x and y.
     */
    public ArrayList pendingMoves;
    /**
     * ChangeInfo records from animateChange; a record stays here until both of its holders are
     * ended.
     */
    public ArrayList pendingRemovalChanges;
    public ArrayList pendingRemovals;
    public ArrayList removeAnimations;
    /**
     * Static, so once prepareAndEnd sets it, every instance shares it.
     */
    public static TimeInterpolator sharedInterpolator;

    public static void cancelAnimations(ArrayList holders){
        // Cancels each view's animator, walking backwards; the entries stay in the list.
        for(int i = holders.size() - 1; i >= 0; i--){
            ((ViewHolder)holders.get(i)).itemView.animate().cancel();
        }
    }

    public final void removeMatchingPending(ArrayList arrayList, ViewHolder holder){
        // Walks backwards so a removal does not shift entries still to be visited. Each record
        // loses only the side that matches holder, and it is dropped once both sides are null.
        for(int i = arrayList.size() - 1; i >= 0; i--){
            ChangeInfo info = (ChangeInfo)arrayList.get(i);
            if(this.endChangeAnimation(info, holder) && info.oldHolder == null && info.newHolder == null){
                arrayList.remove(info);
            }
        }
    }

    public final boolean animateMove(ViewHolder holder, int fromX, int fromY, int toX, int toY){
        View view = holder.itemView;
        // The start includes the current translation, so an interrupted move continues from where
        // the view is drawn: fromX 100 with translationX -20 gives startX 80.
        int startX = fromX + (int)view.getTranslationX();
        int startY = fromY + (int)holder.itemView.getTranslationY();
        // Runs after the translation is read, because ending a pending move resets the translation
        // to zero.
        this.prepareAndEnd(holder);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // A move of zero finishes at once and returns false, with nothing queued.
        if(deltaX == 0 && deltaY == 0){
            this.dispatchFinished(holder);
            return false;
        }else{
            if(deltaX != 0){
                // Draws the view back at its start: with startX 80 and toX 120, deltaX is 40 and
                // the view sits 40 pixels left of its new layout position.
                view.setTranslationX((float)(-deltaX));
            }

            if(deltaY != 0){
                view.setTranslationY((float)(-deltaY));
            }

            ArrayList moves = this.pendingMoves;
            SliceRange move = new SliceRange();
            move.buffer = holder;
            move.startIndex = startX;
            move.endIndex = startY;
            move.offset = toX;
            move.length = toY;
            moves.add(move);
            return true;
        }
    }

    @Override
    public final boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, ItemBounds preInfo, ItemBounds postInfo){
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toX;
        int toY;
        // A removed new holder keeps the old position, so there is no movement.
        if(newHolder.isRemovedItem()){
            toX = preInfo.left;
            toY = preInfo.top;
        }else{
            toX = postInfo.left;
            toY = postInfo.top;
        }

        // The same holder on both sides is a plain move, not a crossfade.
        if(oldHolder == newHolder){
            return this.animateMove(oldHolder, fromX, fromY, toX, toY);
        }else{
            View view = oldHolder.itemView;
            float translationX = view.getTranslationX();
            float translationY = view.getTranslationY();
            float alpha = view.getAlpha();
            // Ending earlier animations may reset the old view, so its saved translation and alpha
            // are put back afterwards.
            this.prepareAndEnd(oldHolder);
            view.setTranslationX(translationX);
            view.setTranslationY(translationY);
            view.setAlpha(alpha);
            view = newHolder.itemView;
            this.prepareAndEnd(newHolder);
            // The new view starts where the old one is drawn and then fades in from alpha 0: fromX
            // 0, toX 50 and an old translationX of 10 give -40.
            view.setTranslationX(-(int)((float)(toX - fromX) - translationX));
            view.setTranslationY(-(int)((float)(toY - fromY) - translationY));
            view.setAlpha(0.0F);
            ArrayList changes = this.pendingRemovalChanges;
            ChangeInfo change = new ChangeInfo();
            change.oldHolder = oldHolder;
            change.newHolder = newHolder;
            change.fromX = fromX;
            change.fromY = fromY;
            change.toX = toX;
            change.toY = toY;
            changes.add(change);
            return true;
        }
    }

    public final void dispatchPending(){
        // Acts only after every list that isRunning checks is empty.
        if(this.isRunning()){
            return;
        }else{
            ArrayList holders = this.pendingHolders;
            if(holders.size() <= 0){
                holders.clear();
            }else{
                holders.get(0).getClass();
                CastErrors.fail();
            }
        }
    }

    @Override
    public final void endAnimation(ViewHolder holder){
        ArrayList moveAnimations = this.moveAnimations;
        ArrayList moveLists = this.moveLists;
        ArrayList changeLists = this.changeLists;
        View view = holder.itemView;
        // Cancels the view's running animation first. The holder is then removed from each list,
        // and every match resets the view and reports it finished.
        view.animate().cancel();
        ArrayList moves = this.pendingMoves;
        // Every pending move for this holder is removed, not only the first one.
        for(int i = moves.size() - 1; i >= 0; i--){
            if(((SliceRange)moves.get(i)).buffer == holder){
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                this.dispatchFinished(holder);
                moves.remove(i);
            }
        }

        this.removeMatchingPending(this.pendingRemovalChanges, holder);
        if(this.pendingAdds.remove(holder)){
            view.setAlpha(1.0F);
            this.dispatchFinished(holder);
        }

        if(this.addAnimations.remove(holder)){
            view.setAlpha(1.0F);
            this.dispatchFinished(holder);
        }

        for(int i = changeLists.size() - 1; i >= 0; i--){
            ArrayList changes = (ArrayList)changeLists.get(i);
            this.removeMatchingPending(changes, holder);
            if(changes.isEmpty()){
                changeLists.remove(i);
            }
        }

        for(int i = moveLists.size() - 1; i >= 0; i--){
            ArrayList list = (ArrayList)moveLists.get(i);
            // Within each group only the first match is handled before the break moves on to the
            // next group, and a group left empty is dropped.
            int j = list.size() - 1;
            while(j >= 0){
                if(((SliceRange)list.get(j)).buffer != holder){
                    j--;
                    continue;
                }
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                this.dispatchFinished(holder);
                list.remove(j);
                if(list.isEmpty()){
                    moveLists.remove(i);
                }
                break;
            }
        }

        for(int i = moveAnimations.size() - 1; i >= 0; i--){
            ArrayList list = (ArrayList)moveAnimations.get(i);
            if(list.remove(holder)){
                view.setAlpha(1.0F);
                this.dispatchFinished(holder);
                if(list.isEmpty()){
                    moveAnimations.remove(i);
                }
            }
        }

        this.removeAnimations.remove(holder);
        this.changeAnimations.remove(holder);
        this.addAnimationsQueue.remove(holder);
        this.pendingRemovals.remove(holder);
        // Called last, so it sees the lists after this holder is gone.
        this.dispatchPending();
    }

    @Override
    public final void endAnimations(){
        ArrayList changes = this.pendingRemovalChanges;
        ArrayList changeLists = this.changeLists;
        ArrayList moveAnimations = this.moveAnimations;
        ArrayList moveLists = this.moveLists;
        ArrayList addAnimations = this.addAnimations;
        ArrayList adds = this.pendingAdds;
        ArrayList moves = this.pendingMoves;
        // Queued work goes first: pending moves, adds and changes are snapped to their end state
        // and reported finished.
        for(int i = moves.size() - 1; i >= 0; i--){
            SliceRange move = (SliceRange)moves.get(i);
            View view = move.buffer.itemView;
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            this.dispatchFinished(move.buffer);
            moves.remove(i);
        }

        for(int i = adds.size() - 1; i >= 0; i--){
            this.dispatchFinished((ViewHolder)adds.get(i));
            adds.remove(i);
        }

        for(int i = addAnimations.size() - 1; i >= 0; i--){
            ViewHolder holder = (ViewHolder)addAnimations.get(i);
            holder.itemView.setAlpha(1.0F);
            this.dispatchFinished(holder);
            addAnimations.remove(i);
        }

        for(int i = changes.size() - 1; i >= 0; i--){
            ChangeInfo change = (ChangeInfo)changes.get(i);
            ViewHolder holder = change.oldHolder;
            if(holder != null){
                this.endChangeAnimation(change, holder);
            }

            holder = change.newHolder;
            if(holder != null){
                this.endChangeAnimation(change, holder);
            }
        }

        // Cleared after both sides of every record are ended, whether or not each record was
        // emptied.
        changes.clear();
        // If nothing is left in flight, the grouped lists below are already empty.
        if(!this.isRunning()){
            return;
        }

        for(int i = moveLists.size() - 1; i >= 0; i--){
            ArrayList list = (ArrayList)moveLists.get(i);
            for(int j = list.size() - 1; j >= 0; j--){
                SliceRange move = (SliceRange)list.get(j);
                View view = move.buffer.itemView;
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                this.dispatchFinished(move.buffer);
                list.remove(j);
                if(list.isEmpty()){
                    moveLists.remove(list);
                }
            }
        }

        for(int i = moveAnimations.size() - 1; i >= 0; i--){
            ArrayList list = (ArrayList)moveAnimations.get(i);
            for(int j = list.size() - 1; j >= 0; j--){
                ViewHolder holder = (ViewHolder)list.get(j);
                holder.itemView.setAlpha(1.0F);
                this.dispatchFinished(holder);
                list.remove(j);
                if(list.isEmpty()){
                    moveAnimations.remove(list);
                }
            }
        }

        for(int i = changeLists.size() - 1; i >= 0; i--){
            ArrayList list = (ArrayList)changeLists.get(i);
            for(int j = list.size() - 1; j >= 0; j--){
                ChangeInfo change = (ChangeInfo)list.get(j);
                ViewHolder holder = change.oldHolder;
                if(holder != null){
                    this.endChangeAnimation(change, holder);
                }

                holder = change.newHolder;
                if(holder != null){
                    this.endChangeAnimation(change, holder);
                }

                if(list.isEmpty()){
                    changeLists.remove(list);
                }
            }
        }

        // These four lists hold started animations; only their view animators are cancelled here,
        // and the entries stay in the lists.
        cancelAnimations(this.removeAnimations);
        cancelAnimations(this.pendingRemovals);
        cancelAnimations(this.changeAnimations);
        cancelAnimations(this.addAnimationsQueue);
        ArrayList holders = this.pendingHolders;
        if(holders.size() <= 0){
            holders.clear();
        }else{
            holders.get(0).getClass();
            CastErrors.fail();
        }
    }

    @Override
    public final boolean isRunning(){
        // True while any of the eleven lists has an entry; pendingHolders is not part of this
        // check.
        return this.addAnimations.isEmpty() ^ true ||
        this.pendingRemovalChanges.isEmpty() ^ true ||
        this.pendingMoves.isEmpty() ^ true ||
        this.pendingAdds.isEmpty() ^ true ||
        this.pendingRemovals.isEmpty() ^ true ||
        this.removeAnimations.isEmpty() ^ true ||
        this.changeAnimations.isEmpty() ^ true ||
        this.addAnimationsQueue.isEmpty() ^ true ||
        this.moveLists.isEmpty() ^ true ||
        this.moveAnimations.isEmpty() ^ true ||
        this.changeLists.isEmpty() ^ true;
    }

    public final void prepareAndEnd(ViewHolder holder){
        // Takes the default interpolator of a fresh ValueAnimator once, on the first call of any
        // instance.
        if(sharedInterpolator == null){
            ValueAnimator v = new ValueAnimator();
            sharedInterpolator = v.getInterpolator();
        }

        View view = holder.itemView;
        view.animate().setInterpolator(sharedInterpolator);
        this.endAnimation(holder);
    }

    public final boolean endChangeAnimation(ChangeInfo info, ViewHolder item){
        // Checks the new side first. A holder that matches neither side returns false and changes
        // nothing.
        if(info.newHolder == item){
            info.newHolder = null;
        }else{
            if(info.oldHolder != item){
                return false;
            }

            info.oldHolder = null;
        }

        View view = item.itemView;
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        this.dispatchFinished(item);
        return true;
    }
}
