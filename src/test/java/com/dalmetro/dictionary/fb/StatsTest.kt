/*
 * Checks what Stats sends by reading Robolectric's ShadowLog. Each event is logged under the
 * "Stats" tag as "onEvent: <id> " followed by its parameters, and sent() filters those lines by
 * event id. The tests cover the single launch event at app start and a helper's common parameters
 * joining every event, with the event's own value winning. They also cover the in_page and
 * out_page events a BaseActivity sends during setup and on pause. PageBinding and PageActivity
 * give BaseActivity a minimal binding, an empty FrameLayout, so a real activity lifecycle can run.
 */
package com.dalmetro.dictionary.fb

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dalmetro.dictionary.fb.stats.Stats
import com.dalmetro.dictionary.fb.stats.StatsParamHelper
import com.dalmetro.dictionary.viewbinding.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StatsTest {

    class PageBinding(private val view: View) : ViewBinding {
        override fun getRoot() = view

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater) = PageBinding(FrameLayout(inflater.context))
        }
    }

    class PageActivity : BaseActivity<PageBinding>()

    /** What Stats logged for [eventId], i.e. the Bundle it handed to Firebase Analytics. */
    private fun sent(eventId: String) =
        ShadowLog.getLogsForTag("Stats").map { it.msg }.filter { it.startsWith("onEvent: $eventId ") }

    @Test
    fun appStartSendsOneLaunchEvent() {
        // Exactly one launch event is expected from app start, so a repeated send at startup fails
        // here.
        assertEquals(1, sent("app_launch").size)
    }

    @Test
    fun helperParamsGoWithEveryEventAndTheEventsOwnValueWins() {
        // Stats.help is global state that FirebaseManager.init replaces; it is restored in finally
        // so later tests send without this helper.
        val before = Stats.help
        FirebaseManager.init(RuntimeEnvironment.getApplication(), FirebaseManager.Builder().apply {
            stats_open = true
            stats_params_help = object : StatsParamHelper {
                override fun getCommonParams() = hashMapOf("user" to "u1", "from" to "common")
            }
        })
        try {
            Stats.onEvent("tap", mapOf("from" to "event"))
        } finally {
            Stats.help = before
        }
        val analytics = sent("tap").single()
        // The helper gives from=common and the event gives from=event; the event's value must win,
        // so "common" may not appear in the logged line.
        assertTrue(analytics, "user=u1" in analytics && "from=event" in analytics && "common" !in analytics)
        // The same event also reaches a second log tagged PicaiStats, whose line starts with the
        // event id and carries the merged parameters.
        val second = ShadowLog.getLogsForTag("PicaiStats").last().msg
        assertTrue(second, second.startsWith("tap ") && "user=u1" in second && "from=event" in second)
    }

    @Test
    fun pageInAndOutSendThePageAndTheTimeShown() {
        Robolectric.buildActivity(PageActivity::class.java).setup().pause()
        val page = "pve_cur=" + PageActivity::class.java.name
        assertTrue(sent("in_page").single().contains(page))
        val out = sent("out_page").single()
        // the time shown is wall-clock milliseconds, so only its presence is checked
        assertTrue(out, page in out && Regex("duration=\\d+").containsMatchIn(out))

        // Called directly with a portal, pageIn and pageOut add portal=home to both logged events.
        Stats.pageIn("/p", "home")
        Stats.pageOut("/p", "home", 5)
        assertTrue(sent("in_page").last().contains("portal=home"))
        assertTrue(sent("out_page").last().contains("portal=home"))
    }
}
