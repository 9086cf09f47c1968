/*
 * Serves several unrelated roles through one delegate object and one inProgress flag, each method
 * casting delegate to the type it needs: lens checks against ValidationCriteria, sending billing
 * log messages through a Transport, toolbar menu callbacks through a ToolbarActionBar,
 * first-strong text direction, posting resource recycling to a Handler, and quoted text writing
 * into an AlertDialogBuilder buffer. The constructor chosen fixes which role works; a method for
 * another role gets a delegate of the wrong type. inProgress is a disable switch for camera checks
 * and logging, a reentrancy guard for release and setSelected, and the fallback answer for rtl.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class CameraValidator implements SelectionModel {
    public boolean inProgress;
    public Object delegate;

    /**
     * Back is checked only when the device reports android.hardware.camera and the filter's lens
     * facing is null or 1; front only with the front feature and facing null or 0. Example: facing
     * 0 on a device with both cameras gives checkBack false and checkFront true.
     */
    public CameraValidator(Context context, CameraFilter cameraFilter) {
        // getClass on a null context throws a NullPointerException before any lookup.
        context.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        // A non-default device id (API 34+) turns validation off
        this.inProgress = sdkInt >= 34 && Api34Impl.getDeviceId(context) != 0;
        PackageManager packageManager = context.getPackageManager();
        Integer lensFacing;
        if (cameraFilter != null) {
            lensFacing = cameraFilter.getLensFacing();
        } else {
            lensFacing = null;
        }
        boolean hasBackCamera = packageManager.hasSystemFeature("android.hardware.camera");
        boolean hasFrontCamera = packageManager.hasSystemFeature("android.hardware.camera.front");
        boolean checkBack = hasBackCamera && (lensFacing == null || lensFacing.intValue() == 1);
        boolean checkFront = hasFrontCamera && (lensFacing == null || lensFacing.intValue() == 0);
        this.delegate = new ValidationCriteria(checkBack, checkFront);
    }

    public CameraValidator(String str, boolean z) {
        this.inProgress = z;
        this.delegate = str;
    }

    public CameraValidator(Object obj, boolean z) {
        this.delegate = obj;
    }

    /**
     * Starts with inProgress true, so in the Transport role addMessage drops messages until
     * resetFlag is called.
     */
    public CameraValidator(Object obj) {
        this.delegate = obj;
        this.inProgress = true;
    }

    /**
     * The flag becomes the answer rtl gives when no strong directional character is found.
     */
    public CameraValidator(TextDirectionAlgorithm algorithm, boolean z) {
        this((Object) algorithm, false);
        this.inProgress = z;
    }

    public CameraValidator() {
    }

    /**
     * The filter runs on a copy, so the caller's set is untouched; an IllegalArgumentException
     * means no match and yields false, while other exceptions propagate.
     */
    public static boolean trySet(Set<CameraConfig2> set, CameraFilter cameraFilter) {
        try {
            cameraFilter.filter(new LinkedHashSet(set));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * When inProgress is set the message is dropped; otherwise it is wrapped in an Event and sent,
     * and any Throwable from sending is caught so logging never fails the caller.
     */
    public void addMessage(zzkw message) {
        if (this.inProgress) {
            int logLevel = zzc.else_;
            return;
        }
        try {
            ((Transport) this.delegate).send(Event.protected_(message));
        } catch (Throwable unused) {
            int logLevel = zzc.else_;
        }
    }

    public void beginBlock() {
    }

    public void endBlock() {
    }

    public boolean isBusy() {
        return this.inProgress;
    }

    @Override // app.core.SelectionModel
    public boolean isSelected(MenuBuilder menuBuilder) {
        ((ToolbarActionBar) this.delegate).windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    // Scans for the first strong directional character
    public boolean rtl(CharSequence charSequence, int i) {
        int directionality;
        // i counts characters from index 0 and may not exceed the length; null text or a negative
        // or oversized i goes to Checks.throwIllegalArgument.
        if (charSequence != null && i >= 0 && charSequence.length() - i >= 0) {
            // With no algorithm the flag is the answer.
            if (((TextDirectionAlgorithm) this.delegate) == null) {
                return isBusy();
            }
            // State 2 means undecided, 1 left-to-right and 0 right-to-left; the loop stops at the
            // first character that decides it.
            int i2 = 2;
            for (int i3 = 0; i3 < i && i2 == 2; i3++) {
                directionality = Character.getDirectionality(charSequence.charAt(i3));
                CameraValidator defaultHeuristic = WorkerHelper.DEFAULT;
                // Directionality 0, 14 and 15 are LEFT_TO_RIGHT, LRE and LRO; 1, 2, 16 and 17 are
                // RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC, RLE and RLO; every other class leaves the
                // state undecided.
                if (directionality == 0 || directionality == 14 || directionality == 15) {
                    i2 = 1;
                } else if (directionality != 1 && directionality != 2) {
                    switch (directionality) {
                        case 16:
                        case 17:
                            i2 = 0;
                            break;
                        default:
                            i2 = 2;
                            break;
                    }
                } else {
                    i2 = 0;
                }
            }
            // Right-to-left returns true, left-to-right false, and text with no strong character
            // falls back to the flag. Example: "12 abc" skips the digits and the space and returns
            // false at 'a'.
            if (i2 != 0) {
                if (i2 != 1) {
                    return isBusy();
                }
                return false;
            }
            return true;
        }
        Checks.throwIllegalArgument();
        return false;
    }

    /**
     * Recycles inline only when no recycle is running and deferral was not asked; the flag is
     * raised around recycle, so a nested release from inside it (the monitor is reentrant) is
     * posted to the Handler as message 1 instead of recursing.
     */
    public synchronized void release(RecyclableResource resource, boolean deferred) {
        if (!this.inProgress && !deferred) {
            this.inProgress = true;
            resource.recycle();
            this.inProgress = false;
        } else {
            ((Handler) this.delegate).obtainMessage(1, resource).sendToTarget();
        }
    }

    public void resetFlag() {
        this.inProgress = false;
    }

    @Override // app.core.SelectionModel
    public void setSelected(MenuBuilder menuBuilder, boolean z) {
        ToolbarActionBar toolbarActionBar = (ToolbarActionBar) this.delegate;
        if (this.inProgress) {
            return;
        }
        this.inProgress = true;
        ActionMenuView actionMenuView = toolbarActionBar.toolbarWrapper.toolbar.menuView;
        // Closes the overflow menu and, if showing, the action button popup before telling the
        // window callback that panel 108 closed.
        if (actionMenuView != null) {
            OverflowMenuPresenter presenter = actionMenuView.mPresenter;
            if (presenter != null) {
                presenter.hideOverflowMenu();
                SubmenuPopupHelper popupHelper = presenter.actionButtonPopup;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss();
                }
            }
        }
        toolbarActionBar.windowCallback.onPanelClosed(108, menuBuilder);
        this.inProgress = false;
    }

    /**
     * Returns true when a lens that must be checked is found among all cameras but no longer once
     * the cameras named by the entries are left out. Example: back id 0, front id 1, checkFront
     * true and an entry for id 1: the front filter passes on both cameras but fails on camera 0
     * alone, so the result is true. Always false while inProgress is set or neither lens is
     * checked.
     */
    public boolean shouldBlock(LinkedHashSet<CameraConfig2> linkedHashSet, Set<ParsedEntry> set) {
        set.getClass();
        ValidationCriteria validationCriteria = (ValidationCriteria) this.delegate;
        boolean z = validationCriteria.checkFront;
        boolean z2 = validationCriteria.checkBack;
        if (!this.inProgress) {
            if (z2 || z) {
                CameraFilter cameraFilter = CameraFilter.BACK_FILTER;
                cameraFilter.getClass();
                boolean trySet = trySet(linkedHashSet, cameraFilter);
                CameraFilter cameraFilter2 = CameraFilter.FRONT_FILTER;
                cameraFilter2.getClass();
                boolean trySet2 = trySet(linkedHashSet, cameraFilter2);
                // Collects the entries' camera ids; below, a camera is kept only if its
                // characteristics id is not among them.
                ArrayList arrayList = new ArrayList(CapacityHelper.capacity(set, 10));
                Iterator<ParsedEntry> it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getCameraId());
                }
                Set g = CollectionsKt.g(arrayList);
                ArrayList arrayList2 = new ArrayList();
                Iterator<CameraConfig2> it2 = linkedHashSet.iterator();
                while (it2.hasNext()) {
                    CameraConfig2 next = it2.next();
                    if (!g.contains(next.getCharacteristics().getId())) {
                        arrayList2.add(next);
                    }
                }
                Set g2 = CollectionsKt.g(arrayList2);
                CameraFilter cameraFilter3 = CameraFilter.BACK_FILTER;
                cameraFilter3.getClass();
                boolean trySet3 = trySet(g2, cameraFilter3);
                CameraFilter cameraFilter4 = CameraFilter.FRONT_FILTER;
                cameraFilter4.getClass();
                boolean trySet4 = trySet(g2, cameraFilter4);
                // z2 is checkBack and z is checkFront, each paired with its own filter's result
                // before and after removal.
                boolean z3 = z2 && trySet && !trySet3;
                boolean z4 = z && trySet2 && !trySet4;
                if (z3 || z4) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * When inProgress is set only a log line is written. Otherwise each requested lens is checked
     * by running its filter on all cameras, and a RuntimeException counts as that lens missing. A
     * back failure wins over a front one as the cause, and the CameraMissingException carries the
     * camera count. Example: with checkBack true, if the back filter throws, its exception becomes
     * the cause.
     */
    public void validateCameras(CameraSnapshot cameraSnapshot) throws CameraMissingException {
        RuntimeException runtimeException;
        ValidationCriteria validationCriteria = (ValidationCriteria) this.delegate;
        cameraSnapshot.getClass();
        if (this.inProgress) {
            cameraSnapshot.getCameras().size();
            Log2.e("CameraValidator");
            return;
        }
        String str = Build.DEVICE;
        Log2.e("CameraValidator");
        if (validationCriteria.checkBack) {
            try {
                CameraFilter.BACK_FILTER.filter(cameraSnapshot.getCameras()).getClass();
                runtimeException = null;
            } catch (RuntimeException e) {
                runtimeException = e;
                Log2.e("CameraValidator");
            }
        } else {
            runtimeException = null;
        }
        if (validationCriteria.checkFront) {
            try {
                CameraFilter.FRONT_FILTER.filter(cameraSnapshot.getCameras()).getClass();
            } catch (RuntimeException e2) {
                Log2.e("CameraValidator");
                if (runtimeException == null) {
                    runtimeException = e2;
                }
            }
        }
        if (runtimeException != null) {
            throw new CameraMissingException(cameraSnapshot.getCameras().size(), runtimeException);
        }
    }

    /**
     * Bytes, shorts, ints and longs are written as decimal text.
     */
    public void writeByte(byte b) {
        ((AlertDialogBuilder) this.delegate).write(String.valueOf((int) b));
    }

    /**
     * buffer is read only after ensureCapacity returns, so any array that call installs is the one
     * written; position then moves past the char.
     */
    public void writeChar(char c) {
        AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) this.delegate;
        alertDialogBuilder.ensureCapacity(alertDialogBuilder.position, 1);
        char[] cArr = (char[]) alertDialogBuilder.buffer;
        int i = alertDialogBuilder.position;
        alertDialogBuilder.position = i + 1;
        cArr[i] = c;
    }

    public void writeInt(int i) {
        ((AlertDialogBuilder) this.delegate).write(String.valueOf(i));
    }

    public void writeLong(long j) {
        ((AlertDialogBuilder) this.delegate).write(String.valueOf(j));
    }

    /**
     * Reserves length plus two, writes the opening quote, bulk copies the string, then scans the
     * copy. If no char has a nonzero escapeCodes entry (chars past the table never escape), only
     * the closing quote is added. Example: a five-char string at position p fills p through p+6
     * and leaves position at p+7.
     */
    public void writeQuotedString(String str) {
        str.getClass();
        AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) this.delegate;
        int length = str.length() + 2;
        alertDialogBuilder.ensureCapacity(alertDialogBuilder.position, length);
        char[] cArr = (char[]) alertDialogBuilder.buffer;
        int i = alertDialogBuilder.position;
        int i2 = i + 1;
        cArr[i] = '\"';
        int length2 = str.length();
        str.getChars(0, length2, cArr, i2);
        int i3 = i2 + length2;
        int i4 = i2;
        while (true) {
            if (i4 >= i3) {
                cArr[i3] = '\"';
                alertDialogBuilder.position = i3 + 1;
                break;
            } else if (cArr[i4] < JsonEscaper.escapeCodes.length && JsonEscaper.escapeCodes[cArr[i4]] != 0) {
                // Rewrite the rest from the first character that needs escaping
                int length3 = str.length();
                // Rewriting starts at the buffer index of that char, at source index i4 - i2,
                // overwriting the bulk copy while earlier chars stay. Example: if the third char
                // escapes, that is buffer index p+3 and source index 2.
                int i5 = i4;
                for (int i6 = i4 - i2; i6 < length3; i6++) {
                    // Each step reserves two slots, enough for a backslash pair or one plain char.
                    alertDialogBuilder.ensureCapacity(i5, 2);
                    char charAt = str.charAt(i6);
                    if (charAt < JsonEscaper.escapeCodes.length && JsonEscaper.escapeCodes[charAt] != 0) {
                        byte b = JsonEscaper.escapeCodes[charAt];
                        // Code 1 writes the replacement string from escapes, which may be longer
                        // and gets its own reservation; any other nonzero code writes a backslash
                        // followed by the code as a char.
                        if (b == 1) {
                            String str2 = JsonEscaper.escapes[charAt];
                            str2.getClass();
                            alertDialogBuilder.ensureCapacity(i5, str2.length());
                            char[] cArr2 = (char[]) alertDialogBuilder.buffer;
                            str2.getChars(0, str2.length(), cArr2, i5);
                            i5 = str2.length() + i5;
                            alertDialogBuilder.position = i5;
                        } else {
                            char[] cArr2 = (char[]) alertDialogBuilder.buffer;
                            cArr2[i5] = '\\';
                            cArr2[i5 + 1] = (char) b;
                            i5 += 2;
                            alertDialogBuilder.position = i5;
                        }
                    } else {
                        int i7 = i5 + 1;
                        ((char[]) alertDialogBuilder.buffer)[i5] = charAt;
                        i5 = i7;
                    }
                }
                // The closing quote gets its own slot because escaped output can outgrow the
                // length plus two reserved at the start.
                alertDialogBuilder.ensureCapacity(i5, 1);
                ((char[]) alertDialogBuilder.buffer)[i5] = '\"';
                alertDialogBuilder.position = i5 + 1;
                break;
            } else {
                i4++;
            }
        }
    }

    /**
     * Written as is with no quotes or escaping; null is rejected by getClass.
     */
    public void writeRawString(String str) {
        str.getClass();
        ((AlertDialogBuilder) this.delegate).write(str);
    }

    public void writeShort(short s) {
        ((AlertDialogBuilder) this.delegate).write(String.valueOf((int) s));
    }
}
