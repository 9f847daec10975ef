package com.dalmetro.dictionary.start

import android.content.Intent
import com.dalmetro.dictionary.home.MainActivity
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Readies this test's start: UserManager's own observers, the stub lesson server, media info. */
fun freshStart() {
    AppState.freshUserManager()
    StubServer.start()
    Media.allowAll()
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The activities the app has started since the last call, oldest first. */
fun startedActivities(): List<Intent> =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
