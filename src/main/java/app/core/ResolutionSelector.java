/*
 * Picks output sizes for a set of child use-case configs on one camera. The constructor classifies
 * the sensor as 4:3 or 16:9 from its active rect, and targetAspect becomes the other one.
 * getSortedSizes takes each child's sorted supported sizes from SupportedOutputSizesSorter, thins
 * them per aspect ratio and caches them in sizeCache, and the other instance methods build on it.
 * mergeResolutionsByAspect groups parent candidate sizes by ratio and runs filterSizesForAspect on
 * the groups. selectResolutions chooses a child's source size and crop rect inside a parent rect,
 * using isAspectMismatch, isLarger and cropRect.
 */
package app.core;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.AspectRatioUtil;
import androidx.camera.core.impl.utils.CompareSizesByArea;
import androidx.camera.core.internal.SupportedOutputSizesSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class ResolutionSelector {

    /**
     * Sensor active-array size in pixels. Its ratio sets sensorAspect and is the reference for the
     * ratio sort in mergeResolutionsByAspect.
     */
    public final Size sensorSize;
    /**
     * Always ASPECT_RATIO_4_3 or ASPECT_RATIO_16_9, chosen by comparing the sensor ratio with
     * aspectThreshold. isAspectMismatch measures sizes against it.
     */
    public final Rational sensorAspect;
    /**
     * Whichever of 4:3 and 16:9 sensorAspect is not.
     */
    public final Rational targetAspect;
    public final CameraInfoInternal sensorConfig;
    /**
     * The only configs getSortedSizes accepts. filterSizesForAspect walks all of them.
     */
    public final HashSet childConfigs;
    public final SupportedOutputSizesSorter sizeCalculator;
    /**
     * Memo from child config to the list getSortedSizes built for it. It is filled on the first
     * request, and later requests return that same list.
     */
    public final HashMap sizeCache;
    /**
     * Cut-off ratio, about 1.54, separating sensors treated as 4:3 from those treated as 16:9.
     */
    public static final double aspectThreshold;

    /**
     * Width over height, so 1920x1080 gives 1920/1080, about 1.78.
     */
    public static Rational toRational(Size size) {
        return new Rational(size.getWidth(), size.getHeight());
    }

    /**
     * Returns the largest centered rectangle inside a frame of target's size whose shape follows
     * source's ratio, placed at origin 0,0 with float edges rounded to whole pixels. Example:
     * target 1600x1200, source 1000x1000: ratio 1.0 is below 1.33, so width becomes 1200*1.0 =
     * 1200 and offsetX is (1600-1200)/2 = 200, giving Rect(200, 0, 1400, 1200).
     */
    public static Rect cropRect(Size target, Size source) {
        Rational targetRatio = toRational(source);
        int w = target.getWidth();
        int h = target.getHeight();
        Rational aspectRatio = toRational(target);
        RectF rect;
        // Equal ratios need no crop, so the whole frame is returned.
        if (targetRatio.floatValue() == aspectRatio.floatValue()) {
            rect = new RectF(0f, 0f, w, h);
        } else {
            // A wider source keeps the full width and trims top and bottom equally. A narrower one
            // keeps the full height and trims both sides.
            if (targetRatio.floatValue() > aspectRatio.floatValue()) {
                float adjustedHeight = w / targetRatio.floatValue();
                float offsetY = (h - adjustedHeight) / 2f;
                rect = new RectF(0f, offsetY, w, adjustedHeight + offsetY);
            } else {
                float adjustedWidth = h * targetRatio.floatValue();
                float offsetX = (w - adjustedWidth) / 2f;
                rect = new RectF(offsetX, 0f, adjustedWidth + offsetX, h);
            }
        }
        Rect rect1 = new Rect();
        rect.round(rect1);
        return rect1;
    }

    /**
     * True when size1 exceeds size2 in either dimension, so false means size1 fits inside size2.
     * Example: 1920x1080 against 1440x1440 is larger because of its width, and equal sizes are not
     * larger.
     */
    public static boolean isLarger(Size size1, Size size2) {
        return size1.getHeight() > size2.getHeight() || size1.getWidth() > size2.getWidth();
    }

    static {
        aspectThreshold = Math.sqrt(2.3703703703703702);
    }

    /**
     * Reads the sensor rect and camera info from cameraConfig2. childConfigs is stored as the same
     * set object that was passed in.
     */
    public ResolutionSelector(CameraInternal cameraConfig2, HashSet childConfigs) {

        Size activeSize = TransformUtils.toSize(cameraConfig2.getCameraInfoInternal().getSensorRect());
        CameraInfoInternal sensorConfig = cameraConfig2.getCameraInfoInternal();
        SupportedOutputSizesSorter sizeCalculator = new SupportedOutputSizesSorter(sensorConfig, activeSize);
        HashMap cache = new HashMap();

        this.sensorSize = activeSize;
        Rational aspect;
        // Example: a 4000x3000 sensor (1.33) stays under the threshold and becomes 4:3, while
        // 1920x1080 (1.78) becomes 16:9.
        if ((double) activeSize.getWidth() / (double) activeSize.getHeight() > aspectThreshold) {
            aspect = AspectRatioUtil.ASPECT_RATIO_16_9;
        } else {
            aspect = AspectRatioUtil.ASPECT_RATIO_4_3;
        }

        Size size = sensorSize;
        Objects.toString(size);
        Objects.toString(aspect);
        Log2.error("ResolutionsMerger");

        sensorAspect = aspect;
        // targetAspect becomes the opposite preset: a 4:3 sensor gives 16:9 and a 16:9 sensor
        // gives 4:3.
        aspect = AspectRatioUtil.ASPECT_RATIO_4_3;
        if (sensorAspect.equals(aspect)) {
            aspect = AspectRatioUtil.ASPECT_RATIO_16_9;
        } else {
            if (!sensorAspect.equals(AspectRatioUtil.ASPECT_RATIO_16_9)) {
                FactoryAdapter.throwIllegalArgument(sensorAspect, "Invalid sensor aspect-ratio: ");
                throw null;
            }
        }
        targetAspect = aspect;
        this.sensorConfig = sensorConfig;
        this.childConfigs = childConfigs;
        this.sizeCalculator = sizeCalculator;
        this.sizeCache = cache;
    }


    /**
     * Buckets sizes by aspect ratio and orders the bucket keys with AspectComparator against the
     * sensor ratio. It then appends filterSizesForAspect results bucket by bucket, passing
     * allowMismatch through unchanged.
     */
    public final ArrayList mergeResolutionsByAspect(List sizes, boolean allowMismatch) {
        HashMap sizesByAspect = new HashMap();
        Rational aspect = AspectRatioUtil.ASPECT_RATIO_4_3;
        // The 4:3 and 16:9 buckets are seeded first, so every size is tested against them before
        // any ratio added later.
        sizesByAspect.put(aspect, new ArrayList());
        aspect = AspectRatioUtil.ASPECT_RATIO_16_9;
        sizesByAspect.put(aspect, new ArrayList());
        Rational aspectTemp = AspectRatioUtil.ASPECT_RATIO_4_3;
        List aspectRatios = (new ArrayList());
        aspectRatios.add(aspectTemp);
        aspectTemp = AspectRatioUtil.ASPECT_RATIO_16_9;
        aspectRatios.add(aspectTemp);
        Iterator iterator = sizes.iterator();

        List group;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Size size = (Size) iterator.next();
            // Sizes with zero or negative height are skipped, so toRational never gets a zero
            // denominator here.
            if (size.getHeight() <= 0) {
                continue;
            }

            // A size joins the first ratio it matches in insertion order. Example: 1440x1080 joins
            // the 4:3 bucket.
            int index = 0;
            int ratiosSize = aspectRatios.size();
            Rational rational = null;
            group = null;

            //Iterate through ratios to match size aspect ratio
            while (index < ratiosSize) {
                rational = (Rational) aspectRatios.get(index);
                if (AspectRatioUtil.hasMatchingAspectRatio(size, rational)) {
                    group = (List) sizesByAspect.get(rational);
                    break;
                }
                ++index;
            }
            // A size that matches no ratio opens a new bucket keyed by its own ratio, and later
            // sizes can then match that bucket.
            if (group == null) {
                group = new ArrayList();
                rational = toRational(size);
                aspectRatios.add(rational);
                sizesByAspect.put(rational, group);
            }

            group.add(size);
        }

        List aspectRatiosFiltered = (new ArrayList(sizesByAspect.keySet()));
        Rational sensorRatio = toRational(this.sensorSize);
        Collections.sort(aspectRatiosFiltered, new AspectComparator(
                2,
                sensorRatio
        ));
        ArrayList finalList = (new ArrayList());
        iterator = aspectRatiosFiltered.iterator();

        while (true) {
            while (true) {
                if (!iterator.hasNext()) {
                    return finalList;
                }

                Rational aspectRatio = (Rational) iterator.next();
                // Only buckets whose key is neither 16:9 nor 4:3 add to the result. The group
                // lookup always succeeds because each key came from sizesByAspect.
                if (!aspectRatio.equals(AspectRatioUtil.ASPECT_RATIO_16_9) && !aspectRatio.equals(AspectRatioUtil.ASPECT_RATIO_4_3)) {
                    group = (List) sizesByAspect.get(aspectRatio);
                    Objects.requireNonNull(group);
                    List nonInclusiveGroup = filterSizesForAspect(aspectRatio, group, allowMismatch);

                    finalList.addAll(nonInclusiveGroup);
                }
            }
        }
    }

    /**
     * Returns the child's supported sizes in the sorter's order, thinned per aspect ratio. Within
     * each ratio, a kept size is no larger in either dimension than the previous kept one and is
     * not equal to it.
     */
    public final List getSortedSizes(UseCaseConfig childConfig) {
        // Any config not in childConfigs goes to FactoryAdapter.throwIllegalArgument, and null is
        // returned if that call returns.
        if (childConfigs.contains(childConfig)) {

            HashMap sizeCacheHashed = sizeCache;
            if (sizeCacheHashed.containsKey(childConfig)) {
                List cachedSize = (List) sizeCacheHashed.get(childConfig);
                Objects.requireNonNull(cachedSize);
                return cachedSize;
            }
            List configSizes = sizeCalculator.getSortedSupportedOutputSizes(childConfig);
            HashMap bodyMap = new HashMap();


            List bodyList = (new ArrayList());

            Iterator iterator = configSizes.iterator();
            while (iterator.hasNext()) {
                Size configSize = (Size) iterator.next();

                // Finds the first ratio already in bodyMap that this size matches. When several
                // match, HashMap key order decides which one is used.
                Iterator keyIterator = bodyMap.keySet().iterator();
                Rational key;
                do {
                    if (!keyIterator.hasNext()) {
                        key = null;
                        break;
                    }
                    key = (Rational) keyIterator.next();
                } while (!AspectRatioUtil.hasMatchingAspectRatio(configSize, key));

                if (key != null) {

                    // Example: with 1920x1080 last kept for 16:9, 1280x720 is kept and replaces
                    // it, while another 1920x1080 or a 2560x1440 is skipped. A size equal in one
                    // dimension and smaller in the other is still kept.
                    Size bodySize = (Size) bodyMap.get(key);
                    Objects.requireNonNull(bodySize);
                    // Keep only sizes strictly smaller than the last one kept for this aspect ratio
                    if (configSize.getHeight() > bodySize.getHeight()
                            || configSize.getWidth() > bodySize.getWidth()
                            || configSize.getWidth() == bodySize.getWidth()
                            && configSize.getHeight() == bodySize.getHeight()) {
                        continue;
                    }
                } else {
                    // The first size of a new ratio is always kept and starts its bucket.
                    key = toRational(configSize);
                }
                bodyList.add(configSize);
                // The map holds the last kept size per ratio, so each later candidate is compared
                // with the most recent kept size, not the first.
                bodyMap.put(key, configSize);
            }
            sizeCacheHashed.put(childConfig, bodyList);
            return bodyList;
        } else {
            FactoryAdapter.throwIllegalArgument(childConfig, "Invalid child config: ");
            return null;
        }
    }

    /**
     * Chooses a source size for one child from getSortedSizes, together with the crop rect that
     * fits it into the parent rect. The result is returned as PreferredChildSize(rect, finalSize,
     * sourceSize).
     */
    public final PreferredChildSize selectResolutions(UseCaseConfig childConfig, Rect rect, int rotation, boolean allowMismatch) {
        Size sourceSize;
        Size finalSize;


        boolean rotationSwapped = TransformUtils.isSwapped(rotation);
        // For a swapped rotation, the rect's axes are exchanged so sizes are compared in the
        // unrotated orientation. The result is swapped back at the end.
        if (rotationSwapped) {
            rect = new Rect(rect.top, rect.left, rect.bottom, rect.right);
        }
        // Each candidate is cropped to the rect's ratio, and the first whose crop fits inside the
        // rect wins; the rect itself is kept unchanged. Example: rect 1000x1000 with candidates
        // 1600x1200 then 800x600: the first crops to 1200x1200 and is too big, and the second
        // crops to 600x600, giving source 800x600 and final size 600x600.
        if (allowMismatch) {
            Size rectSize = TransformUtils.toSize(rect);
            Iterator iterator = getSortedSizes(childConfig).iterator();

            Pair firstFit;
            while (true) {
                if (!iterator.hasNext()) {
                    // When no crop fits, the rect's own size is both the source and the final
                    // size.
                    firstFit = Pair.create(rectSize, rectSize);
                    break;
                }

                Size currentSize = (Size) iterator.next();
                Size shrinkSize = TransformUtils.toSize(cropRect(currentSize, rectSize));
                if (!isLarger(shrinkSize, rectSize)) {
                    firstFit = Pair.create(currentSize, shrinkSize);
                    break;
                }
            }
            sourceSize = (Size) firstFit.first;
            finalSize = (Size) firstFit.second;
        } else {
            // Takes the first candidate that isAspectMismatch accepts for the rect's ratio and
            // that also fits inside the rect.
            Size rectSize = TransformUtils.toSize(rect);
            List sizes = getSortedSizes(childConfig);

            Iterator iterator = sizes.iterator();

            Rational aspectRatio;
            do {
                if (!iterator.hasNext()) {
                    // No crop-free size fits, so take the first size that is not larger than the rect
                    Iterator fallbackIterator = sizes.iterator();
                    do {
                        if (!fallbackIterator.hasNext()) {
                            // When every candidate is larger than the rect, the rect's own size
                            // becomes the source.
                            sourceSize = rectSize;
                            break;
                        }
                        sourceSize = (Size) fallbackIterator.next();
                    } while (isLarger(sourceSize, rectSize));

                    break;
                }

                sourceSize = (Size) iterator.next();
                // The rect's ratio snaps to 4:3 or 16:9 when it matches either, and otherwise is
                // its own ratio. The result is the same on every pass because it depends only on
                // the rect.
                if (AspectRatioUtil.hasMatchingAspectRatio(rectSize, AspectRatioUtil.ASPECT_RATIO_4_3)) {
                    aspectRatio = AspectRatioUtil.ASPECT_RATIO_4_3;
                } else if (AspectRatioUtil.hasMatchingAspectRatio(rectSize, AspectRatioUtil.ASPECT_RATIO_16_9)) {
                    aspectRatio = AspectRatioUtil.ASPECT_RATIO_16_9;
                } else {
                    aspectRatio = toRational(rectSize);
                }

                // If possible, use a size that is crop-free and fits into the rect
            } while (isAspectMismatch(aspectRatio, sourceSize) || isLarger(sourceSize, rectSize));
            // The rect is replaced by a crop with the chosen size's ratio, placed inside a
            // rectSize frame at origin 0,0. Example: rectSize 1920x1440 with source 1920x1080
            // gives Rect(0, 180, 1920, 1260).
            rect = cropRect(rectSize, sourceSize);
            finalSize = sourceSize;
        }

        PreferredChildSize tempPreferredSize = new PreferredChildSize(
                rect,
                finalSize,
                sourceSize
        );
        if (rotationSwapped) {
            // Only rect and finalSize are swapped back. sourceSize stays as it was in the sorted
            // list.
            tempPreferredSize = new PreferredChildSize(
                    new Rect(rect.top, rect.left, rect.bottom, rect.right),
                    new Size(finalSize.getHeight(), finalSize.getWidth()),
                    sourceSize
            );
        }
        return tempPreferredSize;
    }

    /**
     * Keeps the candidates of this ratio that at least one size of each child config fits inside.
     * It then drops those marked by every config, where a config marks candidates that all its
     * sizes fit inside, except the last such candidate in list order. With no child configs, or
     * with any config left without usable sizes, the result is empty.
     */
    public final ArrayList filterSizesForAspect(Rational aspect, List sizes, boolean allowMismatch) {
        ArrayList ratiosList = new ArrayList();
        Iterator iterator = sizes.iterator();

        Size size;
        while (iterator.hasNext()) {
            size = (Size) iterator.next();
            if (AspectRatioUtil.hasMatchingAspectRatio(size, aspect)) {
                ratiosList.add(size);
            }
        }

        // Candidates are sorted with CompareSizesByArea and its reverse flag set. This order
        // decides which candidate counts as last further down.
        Collections.sort(ratiosList, new CompareSizesByArea(true));
        HashSet selectedSizeSet = new HashSet(ratiosList);
        Iterator configIterator = childConfigs.iterator();

        while (configIterator.hasNext()) {
            UseCaseConfig childConfig = (UseCaseConfig) configIterator.next();
            List sizeList = getSortedSizes(childConfig);
            // Without allowMismatch, child sizes that isAspectMismatch rejects for this ratio are
            // removed before any matching.
            if (!allowMismatch) {
                ArrayList matchingSizes = new ArrayList();
                Iterator sizeIterator = sizeList.iterator();

                while (sizeIterator.hasNext()) {
                    size = (Size) sizeIterator.next();

                    if (!isAspectMismatch(aspect, size)) {
                        matchingSizes.add(size);
                    }
                }

                sizeList = matchingSizes;
            }

            // A child with no usable size makes this ratio yield nothing at all.
            if (sizeList.isEmpty()) {
                return new ArrayList();
            }

            // Keep the sizes that at least one child size fits into
            if (!sizeList.isEmpty() && !ratiosList.isEmpty()) {
                // Example: candidates 4000x3000 and 640x480 with the single child size 1920x1440:
                // 1920x1440 fits inside 4000x3000 but not inside 640x480, so only 4000x3000 stays.
                ArrayList coveredSizes = new ArrayList();
                Iterator ratioIterator = ratiosList.iterator();

                while (ratioIterator.hasNext()) {
                    Size size2 = (Size) ratioIterator.next();
                    Iterator childIterator = sizeList.iterator();

                    while (childIterator.hasNext()) {
                        Size size3 = (Size) childIterator.next();
                        if (!isLarger(size3, size2)) {
                            coveredSizes.add(size2);
                            break;
                        }
                    }
                }

                // ratiosList is narrowed config by config, so each later config sees only
                // candidates that every earlier config covered.
                ratiosList = coveredSizes;
            } else {
                ratiosList = new ArrayList();
            }

            ArrayList ratiosFiltered;
            if (!sizeList.isEmpty() && !ratiosList.isEmpty()) {
                ArrayList uniqueSizes;
                if (ratiosList.isEmpty()) {
                    uniqueSizes = ratiosList;
                } else {
                    uniqueSizes = new ArrayList(new LinkedHashSet(ratiosList));
                }

                ratiosFiltered = new ArrayList();
                Iterator uniqueIterator = uniqueSizes.iterator();

                // A candidate joins ratiosFiltered only when no child size is larger than it,
                // meaning all of this child's sizes fit inside it.
                while (true) {
                    if (uniqueIterator.hasNext()) {
                        size = (Size) uniqueIterator.next();
                        Iterator childIterator = sizeList.iterator();

                        do {
                            if (!childIterator.hasNext()) {
                                ratiosFiltered.add(size);
                                break;
                            }
                        } while (!isLarger((Size) childIterator.next(), size));
                    } else {
                        if (!ratiosFiltered.isEmpty()) {
                            // The last such candidate is removed from ratiosFiltered, so it
                            // survives the retainAll below and stays in the result.
                            ratiosFiltered.remove(ratiosFiltered.size() - 1);
                        }
                        break;
                    }
                }
            } else {
                ratiosFiltered = new ArrayList();
            }

            // selectedSizeSet ends as the candidates marked by every config, and these are left
            // out of the output.
            selectedSizeSet.retainAll(ratiosFiltered);
        }

        ArrayList filteredList = (new ArrayList());
        iterator = ratiosList.iterator();

        // The output keeps ratiosList order and skips sizes still in selectedSizeSet.
        while (iterator.hasNext()) {
            size = (Size) iterator.next();
            if (!selectedSizeSet.contains(size)) {
                filteredList.add(size);
            }
        }

        return filteredList;
    }

    /**
     * Reports a mismatch only when aspect differs from sensorAspect, the size does not match
     * aspect, and the size's ratio lies on the sensor's side of aspect. Example: with a 4:3 sensor
     * and a 16:9 aspect, 1000x1000 (1.0) is a mismatch and 2000x1000 (2.0) is not. When aspect
     * equals sensorAspect, no size is a mismatch.
     */
    public final boolean isAspectMismatch(Rational aspect, Size size) {
        Rational sensorAspect = this.sensorAspect;
        if (!sensorAspect.equals(aspect) && !AspectRatioUtil.hasMatchingAspectRatio(size, aspect)) {
            float sensorFloatVal = sensorAspect.floatValue();
            float targetFloatVal = aspect.floatValue();

            // The size's ratio snaps to 4:3 or 16:9 when it matches either, so near-matching sizes
            // are compared as the exact preset ratio.
            Rational aspectRatios = AspectRatioUtil.ASPECT_RATIO_4_3;
            if (!AspectRatioUtil.hasMatchingAspectRatio(size, aspectRatios)) {
                aspectRatios = AspectRatioUtil.ASPECT_RATIO_16_9;
                if (!AspectRatioUtil.hasMatchingAspectRatio(size, aspectRatios)) {
                    aspectRatios = toRational(size);
                }
            }
            float valAspect = aspectRatios.floatValue();

            if (sensorFloatVal != targetFloatVal && targetFloatVal != valAspect
                    && (sensorFloatVal > targetFloatVal ? targetFloatVal < valAspect : targetFloatVal > valAspect)) {
                return true;
            }
        }
        return false;
    }


}
