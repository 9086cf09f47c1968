/*
 * Runs one batch of pending RecyclerView item animations on the shared ItemAnimatorImpl, with the
 * branch chosen by mode. Mode 0 slides moved items back to zero translation. Mode 1 animates old
 * and new holders of a change pair. Any other mode fades plain holders in. Each entry's holder
 * goes into a tracking list on the animator before its ViewPropertyAnimator starts, and a listener
 * gets the holder and animator. Once every entry has started, the batch list is cleared and
 * removed from its batch list on the animator, so a second run finds nothing to do.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public final class AnimationRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for SliceRange moves, 1 for ChangeInfo pairs, anything else for
     * bare ViewHolders.
     */
    public final int mode;
    public final ItemAnimatorImpl itemAnimator;
    /**
     * Raw list whose element type must match mode, since each branch casts every element and a
     * mismatch throws ClassCastException.
     */
    public final ArrayList items;

    public AnimationRunnable(ItemAnimatorImpl itemAnimatorImpl, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.itemAnimator = itemAnimatorImpl;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int index = 0;
        ArrayList arrayList = this.items;
        switch (mode) {
            case 0:
                int size = arrayList.size();
                while (index < size) {
                    Object obj = arrayList.get(index);
                    index++;
                    SliceRange sliceRange = (SliceRange) obj;
                    ItemAnimatorImpl itemAnimatorImpl = this.itemAnimator;
                    ViewHolder itemHolder = sliceRange.buffer;
                    int startIndex = sliceRange.startIndex;
                    int endIndex = sliceRange.endIndex;
                    int offset = sliceRange.offset;
                    int length = sliceRange.length;
                    View view = itemHolder.itemView;
                    // Only axes whose delta is nonzero get a translation target; for example
                    // offset 40 and startIndex 10 give deltaX 30, and if length equals endIndex
                    // then deltaY is 0 and only translationX is animated back to 0.
                    int deltaX = offset - startIndex;
                    int deltaY = length - endIndex;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    // View.animate() returns the view's single animator, so the translation
                    // targets set above belong to this same animator.
                    ViewPropertyAnimator animate = view.animate();
                    // The holder is tracked in pendingRemovals before start, so it is already
                    // listed when the animation begins.
                    itemAnimatorImpl.pendingRemovals.add(itemHolder);
                    animate.setDuration(itemAnimatorImpl.moveDuration).setListener(new FadeOutListener(itemAnimatorImpl, itemHolder, deltaX, view, deltaY, animate)).start();
                }
                // Clearing before removal leaves the batch empty, so a stray second run loops zero
                // times.
                arrayList.clear();
                this.itemAnimator.moveLists.remove(arrayList);
                return;
            case 1:
                int size2 = arrayList.size();
                while (index < size2) {
                    Object obj2 = arrayList.get(index);
                    index++;
                    ChangeInfo changeInfo = (ChangeInfo) obj2;
                    ItemAnimatorImpl itemAnimatorImpl2 = this.itemAnimator;
                    ArrayList arrayList2 = itemAnimatorImpl2.addAnimationsQueue;
                    // Both halves of a change pair use changeDuration, so they run for the same
                    // time.
                    long duration = itemAnimatorImpl2.changeDuration;
                    ViewHolder itemHolder2 = changeInfo.oldHolder;
                    View view2 = itemHolder2 == null ? null : itemHolder2.itemView;
                    ViewHolder itemHolder3 = changeInfo.newHolder;
                    View newView = itemHolder3 != null ? itemHolder3.itemView : null;
                    // A null holder on either side is skipped; the old view moves by the target
                    // minus source position, for example fromX 0 and toX 50 gives translationX 50,
                    // while fading to alpha 0.
                    if (view2 != null) {
                        ViewPropertyAnimator listener = view2.animate().setDuration(duration);
                        arrayList2.add(changeInfo.oldHolder);
                        listener.translationX(changeInfo.toX - changeInfo.fromX);
                        listener.translationY(changeInfo.toY - changeInfo.fromY);
                        listener.alpha(0.0f).setListener(new ItemRemovalAnimatorListener(itemAnimatorImpl2, changeInfo, listener, view2, 0)).start();
                    }
                    // The new view slides from its current translation to 0 and fades to alpha 1;
                    // the final listener argument, 0 for old and 1 for new, tells the listener
                    // which side it serves.
                    if (newView != null) {
                        ViewPropertyAnimator listener2 = newView.animate();
                        arrayList2.add(changeInfo.newHolder);
                        listener2.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ItemRemovalAnimatorListener(itemAnimatorImpl2, changeInfo, listener2, newView, 1)).start();
                    }
                }
                arrayList.clear();
                this.itemAnimator.changeLists.remove(arrayList);
                return;
            default:
                int size3 = arrayList.size();
                while (index < size3) {
                    Object obj3 = arrayList.get(index);
                    index++;
                    ViewHolder itemHolder4 = (ViewHolder) obj3;
                    ItemAnimatorImpl itemAnimatorImpl3 = this.itemAnimator;
                    View view3 = itemHolder4.itemView;
                    ViewPropertyAnimator animate2 = view3.animate();
                    // Each bare holder is tracked in changeAnimations and fades to alpha 1 over
                    // addDuration.
                    itemAnimatorImpl3.changeAnimations.add(itemHolder4);
                    animate2.alpha(1.0f).setDuration(itemAnimatorImpl3.addDuration).setListener(new FadeInListener(itemAnimatorImpl3, itemHolder4, view3, animate2)).start();
                }
                arrayList.clear();
                this.itemAnimator.moveAnimations.remove(arrayList);
                return;
        }
    }
}
