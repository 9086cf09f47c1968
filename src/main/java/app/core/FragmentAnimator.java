/*
 * Picks the enter or exit animation for a fragment's view change, loads it once and caches it.
 * loadAnimation reads the pending animation ids from the owner's animationInfo and resets them. It
 * loads nothing when the container has a layout transition. If no explicit id is set, a transit
 * code is mapped to a built-in resource. The chosen resource is then loaded as a view Animation or
 * as a property Animator and wrapped in a GifState.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valdanex.cashreader.R;

public final class FragmentAnimator extends MemoryAccessor {

    public final boolean isEnter;
    /**
     * Set after the first loadAnimation call. From then on cachedAnimation is returned as it is,
     * even when it is null.
     */
    public boolean animationLoaded;
    public GifState cachedAnimation;

    public FragmentAnimator(VisibilityState fragment, boolean isEnter) {
        super(fragment);
        this.isEnter = isEnter;
    }

    public final GifState loadAnimation(Context context) {
        if (this.animationLoaded) {
            return this.cachedAnimation;
        }
        GifState cachedAnimation;
        VisibilityState fragment = (VisibilityState) this.target;
        ConfigSource2 fragmentManager = fragment.owner;
        // enter is true when the fragment ends up VISIBLE, and it selects the entering half of
        // each resource pair below.
        boolean enter = fragment.finalState == Visibility.VISIBLE;
        ViewState2 anim = fragmentManager.animationInfo;
        int transit = anim == null ? 0 : anim.right;
        // A four-way choice, where a missing animationInfo gives 0. isEnter with enter uses left,
        // isEnter alone uses top, enter alone uses width, and neither uses visibility.
        int nextAnim = isEnter ? enter ? anim != null ? anim.left : 0 : anim != null ? anim.top : 0 : enter ? anim != null ? anim.width : 0 : anim != null ? anim.visibility : 0;
        // This runs after the ids and the transit value are copied into locals, so resetting the
        // owner's animations does not affect this load.
        fragmentManager.setAnimations(0, 0, 0, 0);
        if (fragmentManager.container != null
                && fragmentManager.container.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragmentManager.container.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup container = fragmentManager.container;
        // When the container has its own LayoutTransition, no resource is loaded and null is
        // cached.
        if (container != null && container
                .getLayoutTransition() != null) {
            cachedAnimation = null;
        } else {
            GifState animator = null;
            // The transit code is used only when no explicit id was set. 4097, 4099 and 8194
            // choose the open, fade and close animator pairs. 4100 and 8197 resolve the theme's
            // activity open or close animation attribute.
            if (nextAnim == 0 && transit != 0) {
                switch (transit) {
                    case 4097:
                        nextAnim = enter ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                        break;
                    case 4099:
                        nextAnim = enter ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                        break;
                    case 4100:
                        nextAnim = enter ? EnumEntriesUtils.resolveResourceId(
                                context,
                                android.R.attr.activityOpenEnterAnimation)
                                : EnumEntriesUtils.resolveResourceId(
                                        context,
                                        android.R.attr.activityOpenExitAnimation);
                        break;
                    case 8194:
                        nextAnim = enter ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                        break;
                    case 8197:
                        nextAnim = enter ? EnumEntriesUtils.resolveResourceId(
                                context,
                                android.R.attr.activityCloseEnterAnimation)
                                : EnumEntriesUtils.resolveResourceId(
                                        context,
                                        android.R.attr.activityCloseExitAnimation);
                        break;
                    default:
                        nextAnim = -1;
                        break;
                }
            }

            if (nextAnim != 0) {
                // The resource type name decides the first attempt. anim resources try
                // AnimationUtils first, and every other type goes straight to AnimatorInflater.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(
                        nextAnim));
                boolean successfulLoad = false;
                if (isAnim) {
                    try {
                        Animation animation = AnimationUtils.loadAnimation(context, nextAnim);
                        if (animation != null) {
                            animator = new GifState(animation);
                        }
                        successfulLoad = true;
                    } catch (Resources.NotFoundException e) {
                        // A missing resource is rethrown at once instead of being retried as an
                        // Animator.
                        throw e;
                    } catch (RuntimeException exception) { /* not loaded as an Animation; try it as an Animator below */ }
                }
                if (!successfulLoad) {
                    try {
                        Animator animation = AnimatorInflater.loadAnimator(context, nextAnim);
                        if (animation != null) {
                            animator = new GifState(animation);
                        }
                    } catch (RuntimeException e) {
                        if (isAnim) {
                            // An anim resource that failed both ways is rethrown
                            throw e;
                        }
                        // Otherwise fall back to loading it as an Animation
                        Animation animation = AnimationUtils.loadAnimation(context, nextAnim);
                        if (animation != null) {
                            animator = new GifState(animation);
                        }
                    }
                }
            }
            // Holds null when nextAnim stayed 0 or when the loader returned null.
            cachedAnimation = animator;
        }
        this.cachedAnimation = cachedAnimation;
        this.animationLoaded = true;
        return cachedAnimation;
    }
}
