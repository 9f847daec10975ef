package com.dalmetro.dictionary

import android.app.Application
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.ObjectStore
import com.tencent.mmkv.MMKV

class DictionaryApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // ObjectStore and MMKV first: UserManager, the database and the screens read them.
        ObjectStore.context = this
        MMKV.initialize(this)
        UserManager.initUser()
    }
}
