/*
 * Finishes one recognition pass. It clears the session's busy flag, records how long the frame
 * took, and reports a banknote or "nothing recognised" to the result listener. In single-bitmap
 * mode that report rests on the top result alone. In camera-stream mode it rests on a vote over
 * the timed history that the stream tracker keeps across passes. When a capture listener and a
 * pending bitmap are both set, it writes the frame as a JPEG to the inspection manager's cache
 * directory. The file name encodes device, result, locale, torch, lens facing, versions and time.
 * The private extensions at the end map the names used here onto fields of ImageLoader, Container
 * and CachingClock.
 */
package app.core

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Build
import android.text.format.DateFormat
import com.valdanex.cashreader.R
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the results of one recognition pass: notifies the result listener about the
 * recognised banknote and, when a capture is pending, stores the inspected frame as a JPEG.
 */
class InspectionSaveContinuation(
    @JvmField val requestTime: Long,
    @JvmField val session: BitmapClassifier,
    @JvmField val results: List<RawRecognition>,
    @JvmField val mode: CaptureMode,
) : (CoroutineScope) -> Any? {

    /** Runs the pass (the body of the suspend lambda that ClassifyBitmapCoroutine runs on Main). */
    override fun invoke(scope: CoroutineScope): Any? = invokeSuspend(Unit)

    /**
     * The argument is ignored and the result is always Unit; all effects go through the shared
     * ImageLoader held in session.state.
     */
    fun invokeSuspend(result: Any?): Any? {
        System.currentTimeMillis()
        session.busy.set(false)
        val holder = session.state
        val keys = RecognitionStrings.keys
        // Track how long each frame took, starting from the second one.
        if ((holder.value as ImageLoader).frameCount != 0L) {
            // The elapsed time is measured from frameStart to now and truncated to Int, e.g.
            // frameStart 1000 and now 1250 append 250.
            val elapsed = (System.currentTimeMillis() - (holder.value as ImageLoader).frameStart).toInt()
            (holder.value as ImageLoader).frameDurations.add(elapsed)
        }
        when (mode) {
            CaptureMode.SINGLE_BITMAP -> {
                val state = holder.value as ImageLoader
                // A confidence of exactly 0.8 passes because the test is "not below". A NaN
                // confidence also passes, since NaN < 0.8 is false.
                if (!results.isEmpty() && !(results[0].confidence < 0.8f)) {
                    // A null model, a null map or an id missing from the map all lead to the
                    // "nothing recognised" branch.
                    val banknote = state.model?.banknotes?.get(results[0].id)
                    if (banknote == null) {
                        AppLog.debug(EncodedStrings.decode(-63020910627760L, keys))
                        state.resultListener?.onNothingRecognized()
                    } else {
                        AppLog.debug(EncodedStrings.decode(-62157622201264L, keys) + banknote)
                        state.resultListener?.onRecognized(banknote)
                    }
                } else {
                    AppLog.debug(EncodedStrings.decode(-62866291805104L, keys))
                    state.resultListener?.onNothingRecognized()
                }
            }
            CaptureMode.CAMERA_STREAM -> {
                val state = holder.value as ImageLoader
                val model = state.model
                if (model != null) {
                    val tracker = state.streamTracker
                    // With no results, DEFAULT_LIMIT stands in for the top result, so every stream
                    // frame adds a history entry.
                    val top = results.firstOrNull() ?: ImageLoader.DEFAULT_LIMIT
                    val now = tracker.clock()
                    val history = tracker.history
                    // The history is pruned with the current time and a 2000 ms window before the
                    // new entry is added.
                    history.removeAll(ExpiredEntryFilter(now, 2000L))
                    val last = history.lastOrNull()
                    // A gap of more than 500 ms starts a new burst of frames.
                    if (last == null || now - last.timestamp > 500L) {
                        tracker.burstStart = now
                    }
                    history.add(TimedResult(top, now))

                    val currentModel = state.model
                    if (currentModel != null) {
                        val currentTracker = state.streamTracker
                        val settings = currentModel.settings
                        val currentTime = currentTracker.clock()
                        val entries = currentTracker.history
                        // Frames at most 500 ms old count as recent, with the boundary inclusive.
                        val recent = entries.filter { currentTime - it.timestamp <= 500L }
                        var candidates: List<TimedResult> = recent
                        // A burst younger than 500 ms that already has two recent frames yields no
                        // decision yet. For example, burstStart 1000, now 1300 and three recent
                        // frames give null.
                        val winnerId: Int? = if (recent.size >= 2 && currentTime - currentTracker.burstStart < 500L) {
                            null
                        } else {
                            // With fewer than two recent frames, the vote falls back to the last
                            // two entries from the past 2000 ms.
                            if (recent.size < 2) {
                                candidates = entries.filter { currentTime - it.timestamp <= 2000L }.takeLast(2)
                            }
                            if (candidates.size >= 2) {
                                // Majority vote over the candidate frames, accepted only if the
                                // average confidence of the winner is high enough.
                                val counts = candidates.groupingBy { it.result.id }.eachCount()
                                // On a tie in counts, maxByOrNull keeps the first maximal entry of
                                // the count map.
                                val best = counts.maxByOrNull { it.value }
                                if (best != null) {
                                    val id = best.key!!
                                    val score = candidates
                                        .filter { it.result.id == id }
                                        .sumOf { it.result.confidence.toDouble() }
                                    // The winner's summed confidence is divided by all candidates,
                                    // not only its own frames. With three candidates and two
                                    // winning frames at 0.9, that gives 1.8 / 3 = 0.6, which must
                                    // be strictly above minAverageConfidence.
                                    if (score / candidates.size > settings.minAverageConfidence) id else null
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                        if (winnerId != null) {
                            // The banknote map is asserted non-null here, so a model without one
                            // throws NullPointerException; an unknown id gives a null banknote.
                            val banknote = currentModel.banknotes!![winnerId]
                            AppLog.debug(
                                EncodedStrings.decode(-62346600762288L, keys) + winnerId +
                                    EncodedStrings.decode(-62303651089328L, keys) + banknote
                            )
                            // The tracker is reset after every decision, whether or not the id
                            // maps to a note.
                            if (banknote == null) {
                                state.streamTracker.reset()
                                AppLog.debug(EncodedStrings.decode(-62488334683056L, keys))
                                state.resultListener?.onNothingRecognized()
                            } else {
                                state.streamTracker.reset()
                                AppLog.debug(EncodedStrings.decode(-61625046256560L, keys) + banknote)
                                state.resultListener?.onRecognized(banknote)
                            }
                        }
                    }
                }
            }
        }

        // This capture step runs after recognition in both modes, and only when both a capture
        // listener and a pending bitmap are set.
        val state = holder.value as ImageLoader
        val listener = state.captureListener
        if (listener != null) {
            val bitmap = state.pendingBitmap
            if (bitmap != null) {
                // Empty results give confidence 0 and no banknote; an id missing from the map
                // keeps the top confidence but no banknote.
                val record = if (results.isEmpty()) {
                    InspectionRecord(null, 0.0f, bitmap)
                } else {
                    val top = results[0]
                    val banknote = state.model?.banknotes?.get(results[0].id)
                    if (banknote == null) {
                        InspectionRecord(null, top.confidence, bitmap)
                    } else {
                        InspectionRecord(banknote, top.confidence, bitmap)
                    }
                }
                AppLog.debug("Inspection recognition: $record")
                val fragment = listener.fragment
                val manager = fragment.photoInspectionManager
                val fragmentModel = fragment.model
                val inspectionKeys = InspectionStrings.keys
                EncodedStrings.decode(-25259625852152L, inspectionKeys)
                val photo = record.bitmap
                EncodedStrings.decode(-25311165459704L, inspectionKeys)
                val preferences = manager.preferences
                AppLog.debug(EncodedStrings.decode(-25470079249656L, inspectionKeys) + record)
                val modelPart = Build.MODEL + '_' + fragmentModel?.localeName
                // A confidence of 0.876 becomes 87.6 and then 88; roundToInt throws
                // IllegalArgumentException for NaN.
                val percent = (record.confidence * 100.0f).roundToInt()
                val label = record.banknote?.label ?: EncodedStrings.decode(-25616108137720L, inspectionKeys)
                val resultPart = label + '-' + percent
                val withResult = modelPart + EncodedStrings.decode(-25637582974200L, inspectionKeys) + resultPart
                val language = Locale.getDefault().language
                EncodedStrings.decode(-25663352777976L, inspectionKeys)
                val root = Locale.ROOT
                EncodedStrings.decode(-25736367222008L, inspectionKeys)
                // Locale.ROOT keeps the case mapping independent of device rules such as the
                // Turkish dotted i.
                val languageCode = language.uppercase(root)
                EncodedStrings.decode(-25757842058488L, inspectionKeys)
                val country = Locale.getDefault().country
                EncodedStrings.decode(-25830856502520L, inspectionKeys)
                EncodedStrings.decode(-25899575979256L, inspectionKeys)
                val countryCode = country.uppercase(root)
                EncodedStrings.decode(-25921050815736L, inspectionKeys)
                // A language "en" and country "us" give the segment "EN-US".
                val withLocale = withResult + '_' + languageCode + '-' + countryCode
                // The torch flag reads the torch preference, defaulting to false when it has never
                // been set.
                val torchFlag = EncodedStrings.decode(
                    if (preferences.prefs.getBoolean(preferences.context.getString(R.string.pref_key_torch), false)) {
                        -25994065259768L
                    } else {
                        -26006950161656L
                    },
                    inspectionKeys
                )
                val withTorch = withLocale + EncodedStrings.decode(-26024130030840L, inspectionKeys) + torchFlag
                val facing = EncodedStrings.decode(
                    if (preferences.getCameraFacing() == LensFacing.FRONT) -26058489769208L else -26084259572984L,
                    inspectionKeys
                )
                val withFacing = withTorch + EncodedStrings.decode(-26105734409464L, inspectionKeys) + facing
                // The label of the model type always took its first branch (`if (true)`); the
                // selector and the model types it compared are not in the tree.
                val modelLabel = EncodedStrings.decode(-26131504213240L, inspectionKeys)
                val withModel = withFacing + '_' + modelLabel
                val withSystem = withModel + EncodedStrings.decode(-26346252578040L, inspectionKeys) +
                    Build.VERSION.RELEASE + '-' + manager.context.packageManager.getPackageInfo(manager.context.packageName, 0).versionName
                val timestamp = DateFormat.format(EncodedStrings.decode(-26423561989368L, inspectionKeys), Date())
                // replace substitutes every occurrence in the assembled name, including inside the
                // model and version parts.
                val fileName = (withSystem + EncodedStrings.decode(-26509461335288L, inspectionKeys) + timestamp +
                    EncodedStrings.decode(-26539526106360L, inspectionKeys))
                    .replace(
                        EncodedStrings.decode(-26561000942840L, inspectionKeys),
                        EncodedStrings.decode(-26569590877432L, inspectionKeys)
                    )
                AppLog.debug(EncodedStrings.decode(-26573885844728L, inspectionKeys) + fileName)
                // FileOutputStream truncates any existing cache file with the same name.
                val file = File(manager.cacheDir, fileName)
                // use closes the stream even if compress throws; the JPEG is written at quality
                // 100.
                FileOutputStream(file).use {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                manager.onPhotoSaved()
                // The bitmap is recycled only after compressing and notifying the manager, and
                // cannot be drawn afterwards.
                photo.recycle()
                if (fragment.hostContext() != null) {
                    var player = fragment.sendSound
                    // The player is created once and cached on the fragment; MediaPlayer.create
                    // can return null, hence the safe call.
                    if (player == null) {
                        player = MediaPlayer.create(fragment.hostContext(), R.raw.send)
                        fragment.sendSound = player
                    }
                    player?.start()
                }
                // Clearing both fields limits saving to one frame per capture request until a new
                // bitmap and listener are set.
                state.pendingBitmap = null
                state.captureListener = null
            }
        }
        (holder.value as ImageLoader).frameCount += 1L
        // frameCount is advanced just before this return, so only the very first pass skips the
        // duration step.
        return Unit
    }
}

// The names the pass reads, on the classes that stand for them (see README, "Recognition"): the
// loader holds the recognition state, its clock the stream's history and burst start, the
// currency's definition its notes by model output code.
private var ImageLoader.frameCount: Long get() = bytesRead; set(v) { bytesRead = v }
private val ImageLoader.frameStart: Long get() = startTime
@Suppress("UNCHECKED_CAST")
private val ImageLoader.frameDurations: MutableList<Int> get() = sizeHistory as MutableList<Int>
private val ImageLoader.model: Container? get() = request
private val ImageLoader.streamTracker: CachingClock get() = cacheSync
private var ImageLoader.pendingBitmap: Bitmap? get() = bitmap; set(v) { bitmap = v }
private val ImageLoader.resultListener: ModelLoadListener? get() = callback
private var ImageLoader.captureListener: CurrencyEventHandler? get() = listener; set(v) { listener = v }
private val CurrencyEventHandler.fragment: AppComponent get() = presenter
private fun ModelLoadListener.onRecognized(note: OutputSpec) = onDenominationDetected(note)
private fun ModelLoadListener.onNothingRecognized() = resetResultViews()
@Suppress("UNCHECKED_CAST")
private val Container.banknotes: Map<Int, OutputSpec>? get() = countryNames as Map<Int, OutputSpec>?
private val Container.settings: RecognitionSettings get() = RecognitionSettings
/**
 * Reading the clock casts source to a no-argument function whose result must be a Number; any
 * other type throws ClassCastException.
 */
private fun CachingClock.clock(): Long = ((source as Function0<*>).invoke() as Number).toLong()
@Suppress("UNCHECKED_CAST")
private val CachingClock.history: MutableList<TimedResult> get() = timestampBuffer as MutableList<TimedResult>
/**
 * The burst start shares storage with cachedTimestamp, so anything else writing that field moves
 * the burst boundary.
 */
private var CachingClock.burstStart: Long get() = cachedTimestamp; set(v) { cachedTimestamp = v }
