/*
 * Drives the search screen against the stub server. Each test types a query and starts the search,
 * either through the editor's search action or the search button, then polls the adapter count
 * until the rows arrive. The first test checks a first page of ten matches, a load-more that adds
 * one row and then refuses further loads, and a fresh search that turns paging back on. The second
 * checks the empty group on a miss and that the clear button empties the field. setUp starts the
 * stub server before the activity is built, so it is up before any search.
 */
package com.dalmetro.dictionary.dictionary

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.home.dictionary.search.SearchActivity
import com.dalmetro.dictionary.testing.StubServer
import com.dalmetro.dictionary.testing.awaitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private lateinit var activity: SearchActivity

    @Before
    fun setUp() {
        StubServer.start()
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Counts rows through the adapter rather than laid-out child views, so rows not yet on screen
     * still count; the !! throws if the list has no adapter yet.
     */
    private fun count() = view<RecyclerView>(R.id.collection_list).adapter!!.itemCount

    @Test
    fun queryShowsTheServersMatchesAndLoadMorePagesOn() {
        view<EditText>(R.id.content).setText("an")
        view<EditText>(R.id.content).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Ten rows are the first page of matches for "an"; the later load-more adds only one,
        // making eleven.
        awaitUntil(20_000) { count() == 10 }
        val list = view<RecyclerView>(R.id.collection_list)
        assertEquals("谢谢", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.chinese).text)
        assertEquals(View.GONE, view<View>(R.id.empty_group).visibility)

        val ptr = view<SmartRefreshLayout>(R.id.ptr)
        // true means the layout began a load-more, so paging is still on after the first page.
        assertTrue(ptr.autoLoadMore())
        // Advancing the main looper's clock lets the triggered load run before polling for the
        // extra row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitUntil(20_000) { count() == 11 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the eleventh row the layout must refuse another load-more; the two-second idle
        // before it lets the previous load settle.
        assertFalse(ptr.autoLoadMore())

        // a new search pages again
        view<View>(R.id.search_btn).performClick()
        // A new search replaces the eleven rows with the ten of page one, and load-more must be
        // enabled again.
        awaitUntil(20_000) { count() == 10 }
        assertTrue(ptr.autoLoadMore())
    }

    @Test
    fun missShowsTheEmptyGroupAndClearEmptiesTheField() {
        view<EditText>(R.id.content).setText("zzz")
        view<View>(R.id.search_btn).performClick()
        // "zzz" matches nothing, so the wait is on the empty group's visibility rather than on a
        // row count.
        awaitUntil(20_000) { view<View>(R.id.empty_group).visibility == View.VISIBLE }
        assertEquals(0, count())

        view<View>(R.id.search_clear).performClick()
        assertEquals("", view<EditText>(R.id.content).text.toString())
    }
}
