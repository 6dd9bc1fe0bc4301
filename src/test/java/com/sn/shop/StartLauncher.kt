/*
 * Serves as a launcher rather than a check. It starts StandInServer and brings MainActivity up
 * under native graphics on a 360×640 dp xhdpi screen. It runs the main looper past the splash and
 * lets network replies land, then prints the screen's visible texts and any dialog's and renders
 * both into a PNG. It asserts nothing.
 */
package com.sn.shop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.sn.shop.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -q test -Dtest=StartLauncher`): the host's part only. Starts the shop API
 * stand-in, opens MainActivity through the manifest's App, lets the looper run past the splash, prints the texts
 * of the screen now shown and saves it as target/start-screen.png. `-Dstart.agreed=true` skips the first-run
 * agreement dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {
    @Test
    fun start() {
        StandInServer.start()
        // Stored before the activity exists, so the activity finds it already set.
        if (System.getProperty("start.agreed") == "true") SPUtils.getInstance().put("SP_USER_HAS_AGREE", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the splash waits 2 s; the pages' requests come back from Rx's io threads in real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Then 2 s of real time, idling every 50 ms, so replies from io threads reach the main
        // thread and are rendered.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val screen = activity.window.decorView
        // Only a dialog that is still showing is printed and drawn.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("Screen: " + activity.javaClass.simpleName + " / " +
            activity.getNavController()?.currentDestination?.displayName)
        texts(screen).forEach { println("  " + it) }
        dialog?.window?.decorView?.let { view ->
            println("Dialog:")
            texts(view).forEach { println("  " + it) }
        }

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // The dialog is drawn centred over a half-transparent black layer (alpha 128 of 255); on
        // the 720 px wide xhdpi screen a 600 px dialog starts at x = 60.
        dialog?.window?.decorView?.let { view ->
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            // save and restore keep the translation from reaching anything drawn later.
            canvas.save()
            canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start-screen.png")
        // PNG is lossless, so the quality of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + png.absolutePath)
    }

    /** Every shown TextView's text, in drawing order. */
    private fun texts(view: View): List<String> = when {
        // isShown also checks ancestors, so a hidden view drops its whole subtree.
        !view.isShown -> emptyList()
        // Blank texts are left out.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
