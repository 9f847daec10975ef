/*
 * Robolectric tests that host the dictionary tab against the stub lesson server and cover paging
 * through All Words, collecting and uncollecting words, opening a word's detail and playing its
 * sound. The helpers find a child page by fragment type, count its list's items and fetch a
 * laid-out row. Tests wait on conditions with awaitUntil, because the data arrives asynchronously.
 */
package com.dalmetro.dictionary.dictionary

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.detail.WordDetailActivity
import com.dalmetro.dictionary.home.dictionary.DictionaryTabFragment
import com.dalmetro.dictionary.home.dictionary.collection.CollectionFragment
import com.dalmetro.dictionary.home.dictionary.dictionary.CollectionViewHolder
import com.dalmetro.dictionary.home.dictionary.dictionary.DictionaryFragment
import com.dalmetro.dictionary.utils.PlayerUtils
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.StubServer
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.observerCount
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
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
class DictionaryTabTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var tab: DictionaryTabFragment

    @Before
    fun setUp() {
        // The stub server must be running before the tab loads its first page.
        StubServer.start()
        Media.allowAll()
    }

    /** Hosts the dictionary tab as MainActivity does and waits for the first page of All Words. */
    private fun launch() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        tab = DictionaryTabFragment()
        // commitNow adds the tab synchronously, so its child fragment manager exists right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The first page holds 10 words.
        awaitUntil(20_000) { count(page<DictionaryFragment>()) == 10 }
    }

    /**
     * Returns the view of the first child page of type T, or null while that page has not been
     * created.
     */
    private inline fun <reified T> page() = tab.childFragmentManager.fragments.firstOrNull { it is T }?.view

    /**
     * This is null until the page and its adapter exist, so waiting conditions simply stay false.
     */
    private fun count(page: View?) = page?.findViewById<RecyclerView>(R.id.collection_list)?.adapter?.itemCount

    private fun row(page: View?, position: Int): View {
        val list = page!!.findViewById<RecyclerView>(R.id.collection_list)
        // Idling first lets pending layout place the row. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and then the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * This reads which drawable resource the collect icon was set from.
     */
    private fun icon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.collection).drawable).createdFromResId

    private fun stored(id: String) = runBlocking { Learn.wordDao.getWordById(id) }

    @Test
    fun allWordsPagesUntilTheLastPageAndKeepsStoredCollectFlags() {
        runBlocking {
            // w1012 is stored as collected before launch, and row 1 then shows the collected icon
            // even though the server's list comes afterwards.
            Learn.wordDao.insertWord(
                Word("w1012", null, null, false, true, "xiè xie", "谢谢", "", "thank you", "", listOf(), null)
            )
        }
        launch()
        assertEquals("你好", row(page<DictionaryFragment>(), 0).findViewById<TextView>(R.id.chinese).text)
        assertEquals(R.drawable.collected, icon(row(page<DictionaryFragment>(), 1)))
        assertEquals(R.drawable.uncollected, icon(row(page<DictionaryFragment>(), 2)))

        val ptr = activity.findViewById<SmartRefreshLayout>(R.id.ptr)
        // Pages hold 10 words, so the counts run 10, 20, 30, and the final page adds only 2. After
        // that, autoLoadMore returns false.
        for (expected in listOf(20, 30, 32)) {
            assertTrue(ptr.autoLoadMore())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            awaitUntil(20_000) { count(page<DictionaryFragment>()) == expected }
            // This advances the looper's clock so the refresh layout can finish its load-more
            // before the next trigger.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertFalse(ptr.autoLoadMore())
        // The stored collect flag survives all the page loads.
        assertTrue(stored("w1012")!!.collect)
    }

    @Test
    fun collectFromRowShowsInMyCollectionAndUncollectEmptiesIt() {
        launch()
        row(page<DictionaryFragment>(), 0).findViewById<View>(R.id.collection).performClick()
        // Collecting is confirmed in the database, not only in the row's icon.
        awaitUntil { stored("w1011")?.collect == true }

        // Page 1 of the view pager hosts the collection fragment.
        activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        awaitUntil { count(page<CollectionFragment>()) == 1 }
        val collection = page<CollectionFragment>()!!
        assertEquals(View.GONE, collection.findViewById<View>(R.id.empty_group).visibility)
        assertEquals("你好", row(collection, 0).findViewById<TextView>(R.id.chinese).text)

        row(collection, 0).findViewById<View>(R.id.collection).performClick()
        // Uncollecting removes the row from the collection. With no rows left, the empty group
        // becomes visible.
        awaitUntil { count(collection) == 0 }
        assertFalse(stored("w1011")!!.collect)
        assertEquals(View.VISIBLE, collection.findViewById<View>(R.id.empty_group).visibility)
    }

    @Test
    fun rowTapOpensWordDetailWithItsId() {
        launch()
        row(page<DictionaryFragment>(), 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WordDetailActivity::class.java.name, started.component!!.className)
        // Row 1 is w1012, so its id is what the detail activity receives.
        assertEquals("w1012", started.getStringExtra("word_id"))
    }

    @Test
    fun rowSoundPlaysThatWordsPronunciation() {
        launch()
        // a row keeps one observer of the playing word, however often it is bound
        val list = page<DictionaryFragment>()!!.findViewById<RecyclerView>(R.id.collection_list)
        val holder = list.findViewHolderForAdapterPosition(0) as CollectionViewHolder
        val observers = holder.viewModel.playWord.observerCount()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The same holder is rebound to two other positions. The observer count must stay the
        // same, or each bind would add a listener.
        listOf(1, 2).forEach { adapter.bindViewHolder(holder, it) }
        assertEquals(observers, holder.viewModel.playWord.observerCount())

        row(page<DictionaryFragment>(), 2).findViewById<View>(R.id.sound).performClick()
        // The expected media URL is the stub server's base address followed by the third row's
        // word id.
        assertTrue(Media.played(StubServer.start() + "media/w1013.wav"))
        awaitUntil { PlayerUtils.playState.value == true }
    }
}
