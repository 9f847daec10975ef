package com.dalmetro.dictionary.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.user.UserManager
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Robolectric starts a new Application (so UserManager.initUser()) for every test, while the
 * UserManager object lives on for the whole JVM: its observeForever observers pile up, and several
 * share/push observers would pay one trigger more than once. Call this first in @Before (on the
 * main thread) to keep exactly the observers of this test's start.
 */
object AppState {
    fun freshUserManager() {
        listOf(UserManager.currentUser, UserManager.shareApp, UserManager.turnPush).forEach { it.removeAllObservers() }
        UserManager.initUser()
    }

    private fun LiveData<*>.removeAllObservers() {
        val field = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val entries = (field.get(this) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }
        @Suppress("UNCHECKED_CAST")
        entries.forEach { (this as LiveData<Any?>).removeObserver(it) }
    }
}

/** How many observers the LiveData holds. */
fun LiveData<*>.observerCount(): Int =
    (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(this) as Iterable<*>).count()

/** Runs the main looper (and lets Room's and the coroutines' threads work) until [condition] holds. */
fun awaitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * The learn-time counter (R.id.time) of [controller]'s screen, just opened: a quick pause and resume
 * counts no second twice, and once [finish] has shown the summary, a pause and resume counts nothing.
 */
fun assertLearnTimeCountsOnce(controller: ActivityController<out Activity>, finish: () -> Unit) {
    val looper = shadowOf(Looper.getMainLooper())
    val time = { controller.get().findViewById<TextView>(R.id.time).text.toString() }
    looper.idleFor(Duration.ofMillis(500))
    controller.pause().resume()
    looper.idleFor(Duration.ofSeconds(1))
    assertEquals("00:01", time())
    finish()
    controller.pause().resume()
    looper.idleFor(Duration.ofSeconds(2))
    assertEquals("00:01", time())
}

/** Runs the main looper for a while, for checks that something did NOT happen. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** The first value the LiveData emits while observed (Room's LiveData queries run off the main thread). */
fun <T> LiveData<T>.awaitValue(): T {
    var received = false
    var value: T? = null
    val observer = Observer<T> { value = it; received = true }
    observeForever(observer)
    try {
        awaitUntil { received }
    } finally {
        removeObserver(observer)
    }
    @Suppress("UNCHECKED_CAST")
    return value as T
}

/** Lays the list out and returns its row views in adapter order. */
fun rows(list: RecyclerView): List<View> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
}

/** The activities the app has started since the last call, oldest first. */
fun startedActivities(): List<Intent> =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
