package com.valdanex.cashreader

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.BehindChecks
import com.appsflyer.AppsFlyerLib
import app.core.CameraFrames
import app.core.Constants
import app.core.SessionRegistry
import app.core.StringDecoder
import app.core.PlayBilling
import app.core.RedeemApi
import app.core.ExchangeRates
import app.core.S3Endpoint
import app.core.S3Server
import app.core.SuspendFunctionState
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric as a phone would and walks it.
 * Arguments: an output folder, then steps: start:<activity class> (first step only: begin there),
 * link:<uri> (first step only: the launcher activity opens with this link),
 * tap:<view id or text, _ for a space>, type:<view id>=<text>, menu:<item id or title>, allow, deny, back, wait:<ms>,
 * codestop (the redemption API stops), models (S3 holds the placeholder model of every currency, newer each time), s3stop (S3 stops),
 * restart (closes the app and starts it again from its launcher; what it stored stays; also after
 * the app closed its last screen or ended its process, which the walk reports and goes on),
 * code:<promo code> (the loopback redemption API, started here, holds that code),
 * rates:<json file> (the S3 stand-in serves it as the exchange rates from the start),
 * frames:<image file> (the camera stand-in makes its frames from this picture from now on),
 * behind (anywhere: the walk begins behind the integrity checks, which refuse on this machine and
 * stay in force: the screens get a reader as its checks would leave it, and the licence check's
 * refusal dialog stays open while the walk goes on under it).
 */
object Launch {
    @JvmStatic
    fun main(args: Array<String>) {
        // As on a phone, an exception that no thread catches stops the app: the walk says which.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            // The AppsFlyer SDK's background work defines its classes from code it decrypts at run
            // time, which a JVM can't load: that failure belongs to this host, not to the app.
            if (e.stackTrace.firstOrNull()?.className?.startsWith("com.appsflyer.internal.") == true) {
                return@setDefaultUncaughtExceptionHandler println("(host) AppsFlyer's background work can't run on this JVM: $e")
            }
            println("the app stopped (thread ${t.name}): ${e.stackTraceToString()}")
            exitProcess(1)
        }
        // The app fetches from S3 as it starts (exchange rates): the S3 stand-in serves it here,
        // with the rates object of a rates:<json file> step from the start.
        val s3 = S3Server()
        System.setProperty(S3Endpoint.URL_SETTING, s3.url)
        val (rates, steps) = args.drop(1).filter { it != "behind" }.partition { it.startsWith("rates:") }
        System.setProperty("launch.behind", (args.contains("behind")).toString())
        rates.forEach { s3.put(ExchangeRates.bucket, ExchangeRates.key, File(it.removePrefix("rates:")).readBytes()) }
        // The walk runs in Robolectric's own class loader: it reaches this server through the properties.
        System.getProperties()[S3_SERVER] = s3
        // The test runs in Robolectric's own class loader: hand the arguments over as properties.
        System.setProperty("launch.out", args.firstOrNull() ?: "target/launch")
        System.setProperty("launch.steps", steps.joinToString("\n"))
        val result = JUnitCore.runClasses(LaunchScreen::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

private const val S3_SERVER = "launch.s3.server"

/** A step the walk can't take (the app did nothing wrong). */
class StepError(message: String) : Exception(message)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (Robolectric's default is smaller), so that long lists show more rows.
@Config(qualifiers = "w411dp-h891dp")
class LaunchScreen {
    private val outDir = File(System.getProperty("launch.out", "target/launch"))
    private val steps = System.getProperty("launch.steps", "").lines().filter { it.isNotBlank() }
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private var spoken = 0
    private var announced = 0
    private var vibrated: LongArray? = null
    private var billingFlow: Any? = null
    private var toast: android.widget.Toast? = null
    private var shot = 0
    private val speech = mutableSetOf<TextToSpeech>()
    private val sent = mutableListOf<String>()
    private val redeemApi by lazy { RedeemApi().also { System.setProperty(SuspendFunctionState.URL_SETTING, it.url) } }

    private val front get() = stack.lastOrNull()?.get() ?: throw StepError("no screen in front")
    private val behind = System.getProperty("launch.behind") == "true"
    /** The licence check's refusals that a walk begun behind the checks goes on under. */
    private val setAside = mutableMapOf<android.app.Dialog, Activity>()

    @Test
    fun walk() {
        outDir.mkdirs()
        if (behind) BehindChecks.install(app)
        // Waits before start: let the app's start-up work run before the first screen opens.
        val leading = steps.takeWhile { it.startsWith("wait:") }
        leading.forEach { perform(it) }
        val first = steps.drop(leading.size).firstOrNull()
        val intent = if (first != null && first.startsWith("link:")) {
            // A link opened on the phone: the launcher activity gets it as a VIEW intent.
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(first.removePrefix("link:")))
        } else if (first != null && first.startsWith("start:")) {
            Intent().setClassName(app, first.removePrefix("start:").let { if (it.startsWith(".")) app.packageName + it else it })
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }
        // AppsFlyer resolves the link for the listener the app subscribed (which does nothing with
        // it): the walk's listener, in its place, prints what the app's would get.
        if (first?.startsWith("link:") == true) AppsFlyerLib.getInstance().subscribeForDeepLink { println("deep link, AppsFlyer's result for the app: ${it.status} ${it.deepLink}") }
        open(intent)
        report("start")
        for (step in steps.drop(leading.size).filterNot { it.startsWith("start:") || it.startsWith("link:") }) {
            try {
                perform(step)
            } catch (e: Throwable) {
                // As on a phone, an exception the app does not catch stops it.
                if (e is StepError) throw e
                return println("== $step\nthe app stopped: $e")
            }
            report(step)
        }
    }

    private fun open(intent: Intent) {
        val shown = ShadowDialog.getShownDialogs().size
        stack.lastOrNull()?.pause()?.stop()
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).create()
        // As on a phone, an activity that finishes in onCreate is never shown.
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible().topActivityResumed(true)
        stack.addLast(controller)
        // The licence check runs as its activity starts (the field the injection fills).
        if (behind && controller.get().javaClass.declaredFields.any { it.name == "piracyCheck" }) {
            ShadowLooper.idleMainLooper()
            ShadowDialog.getShownDialogs().drop(shown).forEach { setAside[it] = controller.get() }
        }
        follow()
    }

    /** Opens what the front activity started, and drops the activities that finished. */
    private fun follow() {
        ShadowLooper.idleMainLooper()
        // The speech engine a screen asked for starts, as on a phone (Robolectric's never answers).
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { speech.add(it) }?.let { shadowOf(it).onInitListener?.onInit(TextToSpeech.SUCCESS) }
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: stack.firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
            if (next != null) {
                if (next.component?.packageName == app.packageName) {
                    val finishing = stack.filter { it.get().isFinishing }
                    open(next)
                    // An activity opened on the way may have closed them already.
                    finishing.filter { it in stack }.forEach { it.pause().stop().destroy(); stack.remove(it) }
                } else {
                    sent += "intent sent: $next"
                }
                continue
            }
            val done = stack.lastOrNull()?.takeIf { it.get().isFinishing } ?: break
            val shadow = shadowOf(done.get())
            done.pause().stop().destroy()
            stack.removeLast()
            val back = stack.lastOrNull() ?: break
            back.restart().start().resume()
            shadowOf(back.get()).receiveResult(done.intent, shadow.resultCode, shadow.resultIntent)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun perform(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            // A touch goes to the first clickable view under the finger (a list row holds its texts).
            "tap" -> {
                val chain = generateSequence(find(arg)) { it.parent as? View }.toList()
                // A row of a list (a dialog's choices) is picked through its list.
                val row = chain.indexOfFirst { it.parent is android.widget.AdapterView<*> }
                if (row >= 0 && chain.take(row).none { it.isClickable }) {
                    val list = chain[row].parent as android.widget.AdapterView<*>
                    val position = list.getPositionForView(chain[row])
                    list.performItemClick(chain[row], position, list.getItemIdAtPosition(position))
                } else chain.firstOrNull { it.isClickable }?.let {
                    // As on a phone, a disabled control takes no touch.
                    if (!it.isEnabled) throw StepError("'$arg' is disabled")
                    it.performClick()
                }
            }
            "type" -> (find(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "menu" -> {
                // A toolbar's menu (its overflow too) is picked there, as a touch would.
                val toolbar = views(front.window.decorView).filterIsInstance<androidx.appcompat.widget.Toolbar>().firstOrNull()
                if (toolbar != null) {
                    val id = idOf(arg)
                    val item = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }
                        .firstOrNull { it.itemId == id || it.title.toString().equals(arg.replace('_', ' '), true) }
                        ?: throw StepError("no menu item '$arg'")
                    if (!item.isVisible || !item.isEnabled) throw StepError("menu item '$arg' is not shown")
                    toolbar.menu.performIdentifierAction(item.itemId, 0)
                    return follow()
                }
                val menu = RoboMenu(front)
                front.onCreateOptionsMenu(menu)
                front.onPrepareOptionsMenu(menu)
                val id = idOf(arg)
                val item = (0 until menu.size()).map { menu.getItem(it) }
                    .first { it.itemId == id || it.title.toString().equals(arg, true) }
                front.onOptionsItemSelected(item)
            }
            "allow", "deny" -> {
                val request = shadowOf(front).lastRequestedPermission ?: throw StepError("no permission prompt")
                if (verb == "allow") shadowOf(app).grantPermissions(*request.requestedPermissions)
                val result = if (verb == "allow") 0 else -1
                front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            }
            // A dialog that can't be dismissed (the licence refusal) stays, as on a phone.
            "back" -> dialog()?.onBackPressed() ?: front.onBackPressed()
            "code" -> redeemApi.add(arg)
            "codestop" -> redeemApi.stop()
            // S3 holds (again, so newer) the placeholder model of every currency, where the app fetches it.
            "models" -> {
                val server = System.getProperties()[S3_SERVER]!!
                val put = server.javaClass.getMethod("put", String::class.java, String::class.java, ByteArray::class.java)
                val model = File("src/main/assets/placeholder_model.tflite").readBytes()
                for (currency in SessionRegistry(1).allSessions.value) {
                    put.invoke(server, currency.formatter.second.toString(), currency.localeName + StringDecoder.decode(-53949939698608L, Constants.setUp), model)
                }
            }
            "s3stop" -> System.getProperties()[S3_SERVER]!!.let { it.javaClass.getMethod("stop").invoke(it) }
            // The app is closed and started again from its launcher; what it stored stays.
            "restart" -> {
                closeAll()
                open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            }
            "frames" -> System.setProperty(CameraFrames.FRAMES_SETTING, File(arg).absolutePath)
            "wait" -> {
                // Background work runs on real threads, the main looper on the test's clock: both
                // go on, in steps of 50 ms, so that each sees the other's work as on a phone.
                var left = arg.toLong()
                while (left > 0) {
                    val slice = minOf(left, 50L)
                    Thread.sleep(slice)
                    ShadowLooper.idleMainLooper(slice, java.util.concurrent.TimeUnit.MILLISECONDS)
                    left -= slice
                }
            }
            else -> throw StepError("unknown step $step")
        }
        follow()
    }

    private fun closeAll() {
        while (stack.isNotEmpty()) stack.removeLast().apply { if (!get().isFinishing) get().finish() }.pause().stop().destroy()
    }

    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !in setAside }

    /** A dialog that is showing takes every tap, as on a phone. */
    private fun roots(): List<View> = listOf(dialog()?.window?.decorView ?: front.window.decorView)

    private fun idOf(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
        .takeIf { it != 0 } ?: app.resources.getIdentifier(name, "id", "android")

    private fun find(key: String): View {
        val id = idOf(key)
        for (root in roots()) {
            if (id != 0) root.findViewById<View>(id)?.let { return it }
            views(root).firstOrNull { it is TextView && it.isShown && it.text.toString().let { t -> t.equals(key, true) || t.equals(key.replace('_', ' '), true) } }?.let { return it }
        }
        throw StepError("no view '$key' on ${front.javaClass.simpleName}")
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(root: View) = views(root).filter { it is TextView && it.isShown && (it.text.isNotEmpty() || it is EditText) }.map {
        val name = if (it.id > 0) runCatching { it.resources.getResourceEntryName(it.id) }.getOrDefault("-") else "-"
        val text = (it as TextView).text.ifEmpty { "(empty; hint: ${it.hint ?: ""})" }
        "${it.javaClass.simpleName}#$name: $text" + if (it.isEnabled) "" else " (disabled)"
    }

    private fun report(step: String) {
        println("== $step")
        // The host ignores Process.killProcess but records it: as on a phone, the screens go with the process.
        if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
            ShadowProcess.clearKilledProcesses()
            closeAll()
            return println("the app ended its process: no screen in front")
        }
        if (stack.isEmpty()) return println("no screen in front: the app closed its last screen")
        println("activity: ${front.javaClass.name} (title: ${(front as? AppCompatActivity)?.supportActionBar?.title ?: front.title})")
        texts(front.window.decorView).forEach { println("  $it") }
        sent.forEach(::println)
        sent.clear()
        setAside.filter { (d, owner) -> d.isShowing && owner == front }.keys.forEach { d -> println("licence refusal (the walk is behind it):"); texts(d.window!!.decorView).forEach { println("  $it") } }
        dialog()?.let { d -> println("dialog:"); texts(d.window!!.decorView).forEach { println("  $it") } }
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts ->
            val list = shadowOf(tts).spokenTextList
            list.drop(spoken).forEach { println("spoken: $it") }
            spoken = list.size
        }
        org.robolectric.shadows.ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let {
            toast = it
            println("toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        }
        // A purchase sheet the app asked the billing stand-in for (it opens none: the user leaves unpaid).
        val flow = PlayBilling.client?.lastFlow
        if (flow != null && flow !== billingFlow) println("billing flow launched (the stand-in answers: user left, unpaid)")
        billingFlow = flow
        // The vibrator's last pattern (its timings, ms), when it vibrated in this step.
        val pattern = shadowOf(app.getSystemService(android.os.Vibrator::class.java)).pattern
        if (pattern != null && pattern !== vibrated) println("vibrated: ${pattern.contentToString()}")
        vibrated = pattern
        val events = shadowOf(app.getSystemService(AccessibilityManager::class.java)).sentAccessibilityEvents
        events.drop(announced).filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }.forEach { println("announced: ${it.text}") }
        announced = events.size
        screenshot()
    }

    private fun screenshot() {
        val decor = front.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((bitmap.width - d.width) / 2f, (bitmap.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val file = File(outDir, "screen-%02d.png".format(shot++))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file (${bitmap.width}x${bitmap.height})")
    }
}
