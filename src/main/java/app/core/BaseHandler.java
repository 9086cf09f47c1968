/*
 * Bundles many unrelated callbacks into one adapter: each instance holds a kind and one target
 * object, and every interface method casts target to the single type it needs and forwards to it
 * or reads from it. The constructor that built an instance therefore decides which methods may be
 * called; a method whose cast does not match the target throws ClassCastException.
 * filterPreferences is the one method that branches on kind itself, choosing between two
 * currency-picker screens. The static buildConstraint and the recursive resolveFeatureGroup check
 * camera feature sets against use cases and against the CameraInfoProvider held in target.
 */
package app.core;

import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.valdanex.cashreader.setting.conversion.ChooseConversionCurrencyActivity;
import com.valdanex.cashreader.setting.conversion.ChooseConversionCurrencyFragment;
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity;
import com.valdanex.cashreader.setting.currency.ChooseCurrencyFragment;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public class BaseHandler implements SelectionModel, WindowCallback, Frame, EventListener, ConfigProvider2, SearchListener, PlaneProvider, Subscriber, ErrorHandler, ContextProvider
{
    /**
     * Second entry of the factory chain whenever the reflective lookup in the int constructor
     * fails.
     */
    public static final MessageFactoryImpl EMPTY_SENTINEL = new MessageFactoryImpl(1);
    public final int kind;
    public final Object target;
    
    /**
     * Every kind without its own case, the listed ones included, gets a FactoryChain as target;
     * kinds 8, 9, 17, 20, 22, 24, 26 and 27 each build one specific object instead.
     */
    public BaseHandler(final int n) {
        kind = n;
        switch (n) {
            case 0:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 23:
            case 25:
            case 28:
            default: {
                MessageFactory instance = EMPTY_SENTINEL;
                final SchemaRegistry schemaRegistry = SchemaRegistry.instance;
                try {
                    // getInstance is invoked as a static method with no arguments, hence the null
                    // receiver passed to invoke.
                    instance = (MessageFactory)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", (Class[])new Class[0]).invoke(null, new Object[0]);
                }
                catch (Exception ignore) {
                    // The descriptor-based factory is optional; the empty one stays in place.
                }
                final FactoryChain chain = new FactoryChain();
                // DEFAULT_FACTORY always comes first; the second slot holds the reflective
                // instance or EMPTY_SENTINEL.
                chain.factories = new MessageFactory[] { MessageFactoryImpl.DEFAULT_FACTORY, instance };
                final Charset utf8 = Bytes.UTF8;
                target = chain;
                break;
            }
            case 17: {
                final ComponentList companion = CameraRegistry.sharedInstance;
                // Target is the quirk of that class looked up in the shared camera registry.
                target = (CloseCameraDeviceOnCameraGraphCloseQuirk)CameraRegistry.getSharedInstance().findByClass(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                break;
            }
            case 20: {
                // The getClass calls only force a NullPointerException if either value is null.
                TimeUnit.MINUTES.getClass();
                final Dns system = Dns.SYSTEM;
                system.getClass();
                final ConnectionPool2 connectionPool = new ConnectionPool2(system);
                target = connectionPool;
                break;
            }
            case 27: {
                target = new ConcurrentHashMap(16);
                break;
            }
            case 22: {
                target = new MutableState();
                break;
            }
            case 9: {
                target = new AtomicReference<Object>(null);
                break;
            }
            case 26: {
                target = CertificateChainCleaner.forLooper(Looper.getMainLooper());
                break;
            }
            case 8: {
                target = new AtomicInteger(0);
                break;
            }
            case 24: {
                target = new StreamHelper(11);
                break;
            }
        }
    }
    
    /**
     * Links the output back to this handler through owner, which writeGroup later passes to
     * NodeIndex.writeTo.
     */
    public BaseHandler(final CodedOutput target) {
        kind = 18;
        final Charset utf8 = Bytes.UTF8;
        this.target = target;
        target.owner = this;
    }
    
    /**
     * Only the subscriber is kept; onSubscribe, onComplete and onError forward to it.
     */
    public BaseHandler(final Source source, final Subscriber target) {
        kind = 19;
        this.target = target;
    }
    
    public BaseHandler(final boolean b) {
        kind = 7;
        target = new AtomicBoolean(b);
    }
    
    /**
     * Used for kinds whose target comes from outside; nothing checks that target suits kind.
     */
    public BaseHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    public BaseHandler(final List<?> list) {
        kind = 29;
        // getClass rejects a null list with NullPointerException before it is stored.
        list.getClass();
        target = list;
    }
    
    // Names the use case that the feature needs when none of the given ones provides it, otherwise null.
    public static UseCaseMissing buildConstraint(final AppBootstrap feature, final List<Change> useCases) {
        // Four passes over useCases set one flag per kind of use case a feature may need, each
        // pass stopping at its first match; Log2.isCaptureUseCase counts toward every flag except
        // the image-capture one.
        boolean hasImageCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (final Change useCase : useCases) {
                if (useCase instanceof ImageCaptureUseCase) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        boolean hasPreviewOrVideo = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (final Change useCase : useCases) {
                if (useCase instanceof CameraSelectorHolder || Log2.isCaptureUseCase(useCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        boolean hasPreviewVideoOrAnalysis = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (final Change useCase : useCases) {
                if (useCase instanceof CameraSelectorHolder || useCase instanceof ImageAnalysisUseCase || Log2.isCaptureUseCase(useCase)) {
                    hasPreviewVideoOrAnalysis = true;
                    break;
                }
            }
        }
        boolean hasVideoCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (final Change useCase : useCases) {
                if (Log2.isCaptureUseCase(useCase)) {
                    hasVideoCapture = true;
                    break;
                }
            }
        }
        final QuirkType scheduler = feature.getScheduler();
        String string;
        // Each case stores the needed use-case description, then leaves the labeled block when its
        // flag is false so the string survives; when the flag is true the plain break falls
        // through to the null assignment. Example: an FPS_RANGE feature with only an image-capture
        // use case leaves hasPreviewVideoOrAnalysis false, so a UseCaseMissing naming preview,
        // video capture or image analysis is returned.
        check: {
            switch (scheduler) {
                case IMAGE_FORMAT:
                    string = UseCaseType.IMAGE_CAPTURE.toString();
                    if (!hasImageCapture) {
                        break check;
                    }
                    break;
                case DYNAMIC_RANGE:
                    string = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                    if (!hasPreviewOrVideo) {
                        break check;
                    }
                    break;
                case FPS_RANGE:
                    string = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                    if (!hasPreviewVideoOrAnalysis) {
                        break check;
                    }
                    break;
                case VIDEO_STABILIZATION: {
                    final FlashMode2 mode = ((VideoStabilizationFeature)feature).mode;
                    // Only the PREVIEW and ON stabilization modes require a use case; any other
                    // mode reaches the null assignment and needs nothing.
                    switch (mode) {
                        case PREVIEW:
                            string = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                            if (!hasPreviewVideoOrAnalysis) {
                                break check;
                            }
                            break;
                        case ON:
                            string = UseCaseType.VIDEO_CAPTURE.toString();
                            if (!hasVideoCapture) {
                                break check;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case RECORDING_QUALITY:
                    string = UseCaseType.VIDEO_CAPTURE.toString();
                    if (!hasVideoCapture) {
                        break check;
                    }
                    break;
                // Unknown feature types go to MultiModeCallback.throwDefault; null is returned
                // only if that call returns.
                default:
                    MultiModeCallback.throwDefault();
                    return null;
            }
            string = null;
        }
        if (string != null) {
            return new UseCaseMissing(string, feature);
        }
        return null;
    }
    
    /**
     * Depth-first search over candidates from index onward: at each position it first recurses
     * with candidates[index] combined into chosen by CollectionsKt.switch_, and only if that
     * branch is not FeatureGroupSupported recurses without it, so the first supported group in
     * that order is returned. With n candidates there are up to 2^n leaf checks; two candidates
     * give at most four.
     */
    public FeatureGroupResult resolveFeatureGroup(final FeatureRequest request, final ArrayList candidates, final int index, final List chosen) {
        // Leaf: the group is the request's required features plus chosen, checked in three stages
        // where any failure gives FeatureGroupUnsupported: no two features share a scheduler type,
        // every feature passes isSupportedBy against target, then FeatureValidator.validate
        // accepts the set.
        if (index >= candidates.size()) {
            final LinkedHashSet features = SetUtils.plus((Set)request.requiredFeatures, chosen);
            features.toString();
            Objects.toString((List)request.useCases);
            Log2.isDebugEnabled("DefaultFeatureGroupResolver");
            final ArrayList types = new ArrayList<>(CollectionUtils.sizeOrDefault(features, 10));
            final Iterator iterator = features.iterator();
            while (iterator.hasNext()) {
                types.add(((AppBootstrap)iterator.next()).getScheduler());
            }
            // A group holding two features of the same type is unsupported.
            final Iterator typeIterator = CollectionsKt.c(CollectionsKt.f(types)).iterator();
            ArrayList sameType;
            do {
                if (!typeIterator.hasNext()) {
                    // Reached only once every type has been seen with at most one feature.
                    final CameraInfoProvider cameraInfo = (CameraInfoProvider)target;
                    final FeatureSet featureSet = new FeatureSet(features);
                    final Iterator featureIterator = features.iterator();
                    AppBootstrap feature;
                    do {
                        if (!featureIterator.hasNext()) {
                            try {
                                FeatureValidator.validate(cameraInfo, request, featureSet);
                            }
                            catch (IllegalArgumentException | FeatureUnsupportedException e) {
                                Log2.isDebugEnabled("CameraInfoInternal");
                                return FeatureGroupUnsupported.INSTANCE;
                            }
                            return new FeatureGroupSupported(new FeatureSet(features));
                        }
                        feature = (AppBootstrap)featureIterator.next();
                    } while (feature.isSupportedBy(cameraInfo, request));
                    feature.toString();
                    Log2.isDebugEnabled("CameraInfoInternal");
                    // Leaves the outer do-while, landing on the unsupported return that follows
                    // it.
                    break;
                }
                final QuirkType type = (QuirkType)typeIterator.next();
                sameType = new ArrayList<>();
                final Iterator featureIterator = features.iterator();
                while (featureIterator.hasNext()) {
                    final Object candidate = featureIterator.next();
                    if (((AppBootstrap)candidate).getScheduler() == type) {
                        sameType.add(candidate);
                    }
                }
            } while (sameType.size() <= 1);
            return FeatureGroupUnsupported.INSTANCE;
        }
        final int next = index + 1;
        final FeatureGroupResult result = resolveFeatureGroup(request, candidates, next, CollectionsKt.switch_(candidates.get(index), chosen));
        if (result instanceof FeatureGroupSupported) {
            return result;
        }
        return resolveFeatureGroup(request, candidates, next, chosen);
    }
    
    @Override
    public void filterPreferences(final String s) {
        final int kind = this.kind;
        final Object target = this.target;
        // Both branches run the same filter on a different screen: kind 13 uses the
        // conversion-currency activity's fragment, any other kind the currency activity's
        // viewModel value cast to ChooseCurrencyFragment.
        switch (kind) {
            case 13: {
                s.getClass();
                final ChooseConversionCurrencyActivity activity = (ChooseConversionCurrencyActivity)target;
                final int requestCode = ChooseConversionCurrencyActivity.REQUEST_CODE;
                final ChooseConversionCurrencyFragment chooseConversionCurrencyFragment = (ChooseConversionCurrencyFragment)activity.fragment.getValue();
                chooseConversionCurrencyFragment.getClass();
                // The query is normalized once and each title the same way below, so both sides
                // are compared in normalized form.
                final String normalize = AccessibilityUtils.normalize(s);
                AppLog.tree.log(TimeCalculatorKt.format("Query unaccent: ", normalize));
                // Only the fragment's top-level entries and one level inside each
                // PreferenceCategory are visited.
                final int n = chooseConversionCurrencyFragment.w0.continue_.g0.size();
                // Stays true until some category child matches; it is passed to the no-results
                // entry at the end.
                boolean b3 = true;
                for (int n2 = 0; n2 < n; n2++) {
                    final Preference preference = chooseConversionCurrencyFragment.w0.continue_.b(n2);
                    preference.getClass();
                    if (preference instanceof PreferenceCategory) {
                        final PreferenceCategory preferenceCategory = (PreferenceCategory)preference;
                        final int n4 = preferenceCategory.g0.size();
                        boolean b5 = false;
                        for (int i = 0; i < n4; i++) {
                            final Preference child = preferenceCategory.b(i);
                            child.getClass();
                            final boolean matches;
                            // When StringsKt.catch_(s) holds, every child counts as matching
                            // without looking at titles.
                            if (StringsKt.catch_(s)) {
                                matches = true;
                            }
                            else {
                                final CharSequence title = child.y;
                                String normalizedTitle;
                                Iterable words;
                                String match = null;
                                // Titles are split on single spaces by StringsKt.native_ and
                                // one-character words are skipped, so a lone letter never matches;
                                // with no matching title word, the child's currency_code extra is
                                // checked against the query through StringsKt.while_, and a
                                // missing code means no match.
                                if (title != null && (normalizedTitle = AccessibilityUtils.normalize(title)) != null
                                        && (words = StringsKt.native_(normalizedTitle, new String[] { " " })) != null) {
                                    for (final Object word : words) {
                                        final String candidate = (String)word;
                                        if (candidate.length() > 1 && kotlin.text.COm7.throws_(candidate, normalize, true)) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                }
                                if (match == null) {
                                    final String code = child.continue_().getString("currency_code", null);
                                    matches = code != null && StringsKt.while_(code, normalize, true);
                                }
                                else {
                                    matches = true;
                                }
                            }
                            if (matches) {
                                b5 = true;
                                b3 = false;
                            }
                            // Every child receives its own result through switch_, and its
                            // category then receives whether any child matched.
                            child.switch_(matches);
                        }
                        preferenceCategory.switch_(b5);
                    }
                    else {
                        // Entries outside categories get only the StringsKt.catch_(s) result and
                        // never change b3.
                        preference.switch_(StringsKt.catch_(s));
                    }
                }
                ((Preference)chooseConversionCurrencyFragment.noResultsPreference.getValue()).switch_(b3);
                return;
            }
            default: {
                s.getClass();
                final ChooseCurrencyActivity activity = (ChooseCurrencyActivity)target;
                final int requestCode = ChooseCurrencyActivity.REQUEST_CODE;
                final ChooseCurrencyFragment chooseCurrencyFragment = (ChooseCurrencyFragment)activity.viewModel.getValue();
                chooseCurrencyFragment.getClass();
                final String normalize2 = AccessibilityUtils.normalize(s);
                AppLog.tree.log(TimeCalculatorKt.format("Query unaccent: ", normalize2));
                final int n6 = chooseCurrencyFragment.w0.continue_.g0.size();
                boolean b7 = true;
                for (int j = 0; j < n6; j++) {
                    final Preference preference = chooseCurrencyFragment.w0.continue_.b(j);
                    preference.getClass();
                    if (preference instanceof PreferenceCategory) {
                        final PreferenceCategory preferenceCategory2 = (PreferenceCategory)preference;
                        final int n7 = preferenceCategory2.g0.size();
                        boolean b9 = false;
                        for (int k = 0; k < n7; k++) {
                            final Preference child = preferenceCategory2.b(k);
                            child.getClass();
                            final boolean matches;
                            // Same per-child rule as kind 13 with the branches swapped; b7 plays
                            // the role of b3.
                            if (!StringsKt.catch_(s)) {
                                final CharSequence title = child.y;
                                String normalizedTitle;
                                Iterable words;
                                String match = null;
                                if (title != null && (normalizedTitle = AccessibilityUtils.normalize(title)) != null
                                        && (words = StringsKt.native_(normalizedTitle, new String[] { " " })) != null) {
                                    for (final Object word : words) {
                                        final String candidate = (String)word;
                                        if (candidate.length() > 1 && kotlin.text.COm7.throws_(candidate, normalize2, true)) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                }
                                if (match == null) {
                                    final String code = child.continue_().getString("currency_code", null);
                                    matches = code != null && StringsKt.while_(code, normalize2, true);
                                }
                                else {
                                    matches = true;
                                }
                            }
                            else {
                                matches = true;
                            }
                            if (matches) {
                                b9 = true;
                                b7 = false;
                            }
                            child.switch_(matches);
                        }
                        preferenceCategory2.switch_(b9);
                    }
                    else {
                        preference.switch_(StringsKt.catch_(s));
                    }
                }
                ((Preference)chooseCurrencyFragment.noResultsPreference.getValue()).switch_(b7);
                return;
            }
        }
    }
    
    /**
     * This, onComplete and onError forward to the subscriber stored by the Source, Subscriber
     * constructor.
     */
    @Override
    public void onSubscribe(final CompletionEvent completionEvent) {
        ((Subscriber)target).onSubscribe(completionEvent);
    }
    
    public void writeMessage(final int n, final ByteString byteString) throws IOException {
        ((CodedOutput)target).writeEntry(n, byteString);
    }
    
    @Override
    public void setSelected(final MenuBuilder menuBuilder, final boolean selected) {
        // A submenu first calls setDismissing(false) on its parent menu's holder; the call then
        // goes to the presenter's callback when one is set.
        if (menuBuilder instanceof SubMenuBuilder) {
            ((SubMenuBuilder)menuBuilder).parentMenu.getMenuHolder().setDismissing(false);
        }
        final SelectionModel callback = ((ActionMenuPresenter)target).callback;
        if (callback != null) {
            callback.setSelected(menuBuilder, selected);
        }
    }
    
    public void writeGroup(final int n, final Object o, final NodeIndex nodeIndex) throws IOException {
        final CodedOutput codedOutput = (CodedOutput)target;
        final Message2 message2 = (Message2)o;
        // Brackets the message between tags of wire types 3 and 4, which protobuf uses to start
        // and end a group, both under field number n; the body is written through
        // codedOutput.owner, set by the CodedOutput constructor.
        codedOutput.writeTag(n, 3);
        nodeIndex.writeTo(message2, codedOutput.owner);
        codedOutput.writeTag(n, 4);
    }
    
    @Override
    public void onComplete() {
        ((Subscriber)target).onComplete();
    }
    
    @Override
    public void onError(final Throwable t) {
        ((Subscriber)target).onError(t);
    }
    
    @Override
    public void onMenuClosed(final MenuBuilder menuBuilder) {
        // Forwards only when the ActionMenuView has a listener in N.
        final WindowCallback n = ((ActionMenuView)target).N;
        if (n != null) {
            n.onMenuClosed(menuBuilder);
        }
    }
    
    @Override
    public void onNewText(final String s) {
        final int kind = this.kind;
        // Does nothing beyond the null check on s.
        s.getClass();
    }
    
    @Override
    public void onPageSelected(final int n) {
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final WindowInsetsHelper helper = windowInsetsCompat.helper;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)target;
        final WindowInsetsCompat f = coordinatorLayout.F;
        boolean b = true;
        // Work is done only when the insets differ from those stored in F, so repeated identical
        // dispatches skip the relayout.
        if (!Objects.equals(f, windowInsetsCompat)) {
            coordinatorLayout.F = windowInsetsCompat;
            int n = 0;
            int n2;
            // G records whether a top system-window inset exists, and the layout draws when there
            // is such an inset or a background. Example: top inset 0 with no background leaves b
            // false, so setWillNotDraw(true).
            if (windowInsetsCompat.getSystemWindowInsetTop() > 0) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            coordinatorLayout.G = (n2 != 0);
            if (n2 == 0 && coordinatorLayout.getBackground() == null) {
                b = false;
            }
            coordinatorLayout.setWillNotDraw(b ^ true);
            if (!helper.isVisible()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = n; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap viewHelpers = ViewCompat.viewHelpers;
                    if (child.getFitsSystemWindows() && ((ChildLayoutParams)child.getLayoutParams()).behavior != null && helper.isVisible()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as received, none consumed.
        return windowInsetsCompat;
    }
    
    @Override
    public void onMenuItemRemoved(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        ((CascadingMenuPopup)target).handler.removeCallbacksAndMessages((Object)menuBuilder);
    }
    
    @Override
    public boolean isSelected(final MenuBuilder menuBuilder) {
        final ActionMenuPresenter actionMenuPresenter = (ActionMenuPresenter)target;
        // The presenter's root menu never reports selected; other menus defer to the callback, and
        // false is returned when none is set.
        if (menuBuilder != actionMenuPresenter.menu) {
            final int itemId = ((SubMenuBuilder)menuBuilder).item.id;
            final SelectionModel callback = actionMenuPresenter.callback;
            if (callback != null) {
                return callback.isSelected(menuBuilder);
            }
        }
        return false;
    }
    
    @Override
    public void onProgress(final int n, final float n2) {
    }
    
    @Override
    public void onCountChanged(final int n) {
    }
    
    @Override
    public void postDelayedCallback(final MenuBuilder menuBuilder, final MenuItemData menuItemData) {
        final CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup)target;
        final Handler handler = cascadingMenuPopup.handler;
        // A null token makes Handler drop every pending callback and message before the new one is
        // posted.
        handler.removeCallbacksAndMessages((Object)null);
        final ArrayList<Triplet> showingPopups = cascadingMenuPopup.showingPopups;
        int index = -1;
        // Finds the showing popup whose second element is this menu; if none, nothing is posted.
        for (int n = showingPopups.size(), i = 0; i < n; ++i) {
            if (menuBuilder == ((Triplet)showingPopups.get(i)).second) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        // The popup after it, or null when it is the last, is handed to DispatchRunnable3.
        final int index2 = index + 1;
        Triplet triplet;
        if (index2 < showingPopups.size()) {
            triplet = (Triplet)showingPopups.get(index2);
        }
        else {
            triplet = null;
        }
        // Posted 200 ms ahead on the uptime clock with the menu as token, so onMenuItemRemoved can
        // cancel it.
        handler.postAtTime((Runnable)new DispatchRunnable3(this, triplet, menuItemData, menuBuilder, 1), (Object)menuBuilder, SystemClock.uptimeMillis() + 200L);
    }
    
    @Override
    public boolean onMenuItemSelected(final MenuBuilder menuBuilder, final MenuItem menuItem) {
        // The first provider in the toolbar's list that reports isHandled wins; otherwise the
        // toolbar's d0 callback, when present, decides through its window callback with feature id
        // 0. Without a listener on the ActionMenuView the result is false.
        final MenuItemClickListener listener = ((ActionMenuView)target).S;
        if (listener != null) {
            final Toolbar toolbar = ((ToolbarHolder)listener).toolbar;
            // A CopyOnWriteArrayList iterator walks a snapshot, so providers added or removed
            // during the scan do not disturb it.
            final Iterator iterator = ((CopyOnWriteArrayList)toolbar.b0.v).iterator();
            boolean b;
            while (true) {
                if (!iterator.hasNext()) {
                    final MenuCallback d2 = toolbar.d0;
                    b = d2 != null && ((MenuCallbackAdapter)d2).delegate.windowCallback.onMenuItemSelected(0, menuItem);
                    break;
                }
                if (((MenuProviderEntry)iterator.next()).provider.isHandled()) {
                    b = true;
                    break;
                }
            }
            if (b) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public ByteBuffer getBuffer() {
        // This and the two stride getters read straight from the wrapped Image.Plane.
        return ((Image.Plane)target).getBuffer();
    }
    
    @Override
    public int getPixelStride() {
        return ((Image.Plane)target).getPixelStride();
    }
    
    @Override
    public ValueCodec createSink(final Callback4 callback4) {
        // The loader wraps target, which the int constructor sets to a StreamHelper for kind 24.
        return new MultiTypeLoader(1, (StreamHelper)target);
    }
    
    @Override
    public int getRowStride() {
        return ((Image.Plane)target).getRowStride();
    }
    
    @Override
    public MergeableMap getMap() {
        return (MergeableMap)target;
    }
}
