package com.dalmetro.dictionary

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.StubServer
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command, not a test (surefire's default includes skip this name):
 * `mvn -q test -Dtest=AppStart`. It does the host's part only: sets the clock to today, starts the stub lesson server on
 * 127.0.0.1 (which sets api.host), gives MediaPlayer media info, launches the manifest's launcher
 * activity in the manifest's Application, lets the main looper run and writes PNGs of the window to
 * target/screens/: splash.png (a new user's first screen), home.png once the lessons show (with the
 * home guide over them), then, the guide closed, dictionary.png, reviews.png and me.png after
 * tapping each tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        // Robolectric's clock starts in 1970; the host's clock is today (the Me tab's calendar reads it)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        StubServer.start()
        Media.allowAll()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()

        // Activities the app starts are only recorded by Robolectric: the host starts them.
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component != null }.forEach { started ->
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(started.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(cls, started).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            save(splash, cls.simpleName.removeSuffix("Activity").lowercase())
            runLooper(15_000) { splash.isFinishing }
        }

        runLooper(30_000) {
            (main.findViewById<RecyclerView>(R.id.lesson_list)?.childCount ?: 0) > 0
        }
        save(main, "home")
        // A new user's home guide covers the window; a tap beside its lesson area closes it.
        main.findViewById<View>(R.id.home_guide).takeIf { it.isShown }?.performClick()
        val tabs = main.findViewById<TabLayout>(R.id.bottom_tab_layout)
        listOf("dictionary", "reviews", "me").forEachIndexed { i, name ->
            tabs.getTabAt(i + 1)!!.view.performClick()
            runLooper(3000)
            save(main, name)
        }
    }

    /** Runs the main looper in 50 ms steps while real time passes, until [done] or [millis] have passed. */
    private fun runLooper(millis: Long, done: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) break
            Thread.sleep(50)
        }
    }

    private fun save(activity: Activity, name: String) {
        val view: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: wrote ${file.path}")
    }
}
