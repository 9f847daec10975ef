package com.dalmetro.dictionary.start

import com.dalmetro.dictionary.home.MainActivity
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.StubServer
import org.robolectric.Robolectric

/** Readies this test's start: UserManager's own observers, the stub lesson server, media info. */
fun freshStart() {
    AppState.freshUserManager()
    StubServer.start()
    Media.allowAll()
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
