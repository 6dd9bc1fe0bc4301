/*
 * Drives the update-check listeners of UpdateDialogActivity through Robolectric. Each test either
 * builds an UpdateData with newer(), a version above the server's with a chosen download URL and
 * forced flag, or fetches the server's own answer with serverAnswer(). It then reads the dialog
 * ShadowDialog last recorded, through shown(). Replies and downloads finish on io threads, so
 * every wait goes through idleUntil, which keeps the main looper running. start() builds a fresh
 * activity before each test, and stop() takes it down in lifecycle order afterwards.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.api.ApiService
import app.api.RequestParams
import app.event.ConsumableEvent
import app.network.ApiClient
import app.rx.SchedulerTransformers
import com.blankj.utilcode.util.GsonUtils
import com.sn.library.api.ApiObserver
import com.sn.library.api.ApiResult
import com.sn.library.data.SNErrorHandler
import com.sn.library.data.UpdateData
import com.sn.library.rx.RxBus
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The update flows of the screens' base class against the stand-in server (its latest version is the app's 1.0.0). */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own controller and activity.
     */
    private val controller = Robolectric.buildActivity(UpdateDialogActivity::class.java)
    private lateinit var activity: UpdateDialogActivity
    /**
     * The download the server serves; the first test compares the saved file's length with the
     * local stubs/server/shop-1.0.0.apk.
     */
    private val apk = StandInServer.baseUrl + "download/shop-1.0.0.apk"

    @Before
    fun start() {
        // Returns at once if the server already listens, so calling it before every test costs
        // little.
        StandInServer.start()
        // FileProvider keeps its roots in a static cache; each test's app has its own data folder.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
        // setup() runs create, start and resume in order, so whatever the base class subscribes
        // during the lifecycle is in place before a test body runs.
        activity = controller.setup().get()
    }

    /** Leaves no subscription on the app-wide RxBus for the next test. */
    @After
    fun stop() {
        controller.pause().stop().destroy()
    }

    /**
     * 9.0.0 is above 1.0.0 in its first component, so isNeedUpdate holds for it; forced = 1 gives
     * the forced variant used in the 3002 test.
     */
    private fun newer(url: String = apk, forced: Int = 0) =
        UpdateData("9.0.0", forced, "", "Fresh fruit", url, "9", isUserCheck = false)

    /**
     * Null both when no dialog was ever shown and when the latest one was dismissed, so
     * assertNull(shown()) checks that a flow ended.
     */
    private fun shown(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Asks the server for its update data through the app's own Retrofit service and Rx
     * schedulers, and returns only once the observer has it.
     */
    private fun serverAnswer(): UpdateData {
        var answer: UpdateData? = null
        ApiClient.getInstance().getService(ApiService::class.java).checkUpdate(RequestParams.appInfoParams())
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(object : ApiObserver<UpdateData>() {
                override fun doSuccess(data: UpdateData?) { answer = data }
                override fun doError(throwable: Throwable) = throw throwable
            })
        // The observer is called on the main looper, which idleUntil keeps running.
        idleUntil { answer != null }
        return answer!!
    }

    @Test
    fun startUpCheckDownloadsTheNewerVersionAndHandsItToTheInstaller() {
        // With 9.0.0 above 1.0.0 the observer shows the version dialog at once.
        UpdateCheckObserver(activity).onChanged(ConsumableEvent(newer()))
        val dialog = shown()!!
        assertEquals("Fresh fruit", dialog.findViewById<TextView>(R.id.dialog_update_content).text)
        // Commit starts the download, and the dialog then shown holds the progress view.
        dialog.findViewById<View>(R.id.versionchecklib_version_dialog_commit).performClick()
        assertNotNull(shown()!!.findViewById(R.id.update_loading_progress))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The installer is started only after the download finishes on another thread.
        idleUntil { app.peekNextStartedActivity() != null }
        val install = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.sn.shop.versionProvider", install.data!!.authority)
        // The file lands in the external files directory if it exists there, otherwise in internal
        // files; either way its length must equal the served apk's.
        val saved = File(activity.getExternalFilesDir(null), "AllenVersionPath/update.apk")
            .takeIf { it.exists() } ?: File(activity.filesDir, "AllenVersionPath/update.apk")
        assertEquals(File("stubs/server/shop-1.0.0.apk").length(), saved.length())
        assertNull(shown())
    }

    @Test
    fun startUpCheckShowsNothingWhenTheServerHasNoNewerVersion() {
        // The server's version equals the app's, so no dialog is even created, which is why
        // getLatestDialog is checked rather than shown().
        UpdateCheckObserver(activity).onChanged(ConsumableEvent(serverAnswer()))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun failedDownloadShowsTheFailedDialogWhoseRetryDownloadsAgain() {
        // The server has no file at this path, so the download fails.
        activity.update(newer(url = StandInServer.baseUrl + "download/missing.apk"))
        shown()!!.findViewById<View>(R.id.versionchecklib_version_dialog_commit).performClick()
        idleUntil { shown()?.findViewById<View>(R.id.versionchecklib_failed_dialog_retry) != null }

        // Retry downloads the same missing file again, which fails again and brings the failed
        // dialog back.
        shown()!!.findViewById<View>(R.id.versionchecklib_failed_dialog_retry).performClick()
        assertNotNull(shown()!!.findViewById(R.id.update_loading_progress))
        idleUntil { shown()?.findViewById<View>(R.id.versionchecklib_failed_dialog_cancel) != null }
        shown()!!.findViewById<View>(R.id.versionchecklib_failed_dialog_cancel).performClick()
        assertNull(shown())
        // Cancelling a failure that is not forced closes the dialog but leaves the activity
        // running, unlike the forced case below.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun code3002ForcesAnUpdateThatCannotBeLeftWithoutClosingTheApp() {
        // A reply with code 3002 carrying the forced update data serialised by Gson.
        val reply = ApiResult<Any?>(200, "3002", GsonUtils.toJson(newer(forced = 1)), null)
        // handleBusinessError returns null for this code; the dialog appears only once the looper
        // has run.
        assertNull(SNErrorHandler().handleBusinessError(reply))
        idleUntil { shown() != null }
        val dialog = shown()!!
        // A forced dialog cannot be cancelled, and its cancel button is hidden, so commit is the
        // only way on.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.versionchecklib_version_dialog_cancel).visibility)

        dialog.findViewById<View>(R.id.versionchecklib_version_dialog_commit).performClick()
        // Cancelling the forced download finishes the activity, the only exit left.
        shown()!!.findViewById<View>(R.id.versionchecklib_loading_dialog_cancel).performClick()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun settingsCheckSaysNoUpdateIsNeededWhenTheServerHasNoNewerVersion() {
        // The settings check, unlike the start-up check, answers an equal version with the
        // no-update dialog.
        UpdateResultObserver(activity).onChanged(ConsumableEvent(serverAnswer()))
        assertNotNull(shown()!!.findViewById(R.id.dialog_no_need_update_dialog_quit_btn))
    }

    @Test
    fun isNeedUpdateComparesComponentByComponent() {
        // Each component is compared in turn. 1.0.1 wins on its third part (1 > 0) and 1.1 on its
        // second. 1.0 counts as equal to 1.0.0. For 0.9.10 the first part (0 < 1) decides before
        // 10 is reached.
        assertTrue(activity.isNeedUpdate("1.0.1"))
        assertTrue(activity.isNeedUpdate("1.1"))
        assertFalse(activity.isNeedUpdate("1.0"))
        assertFalse(activity.isNeedUpdate("1.0.0"))
        assertFalse(activity.isNeedUpdate("0.9.10"))
    }

    @Test
    fun aPauseWithoutStopDoesNotSubscribeTwice() {
        // Pause then resume skips onStop; a second subscription made on resume would make one post
        // show two dialogs.
        controller.pause().resume()
        Thread.sleep(500) // the bus subscriptions are made on an io thread
        RxBus.getInstance().post(newer())
        idleUntil { shown() != null }
        // Exactly one shown dialog means the post reached a single subscriber.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
