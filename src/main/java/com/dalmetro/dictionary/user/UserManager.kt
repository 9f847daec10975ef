/*
 * Keeps the user profile and assorted flags in MMKV, exposing the profile, the daily share state
 * and the push state as LiveData whose forever-observers write each change back to storage.
 * initUser must run before anything else: it loads the saved user or creates one and attaches
 * those observers. The update methods persist only because they reassign currentUser. Reward
 * actions build a task id, look it up through Learn.taskDao, and insert a Task and add its energy
 * only when no task with that id exists.
 */
package com.dalmetro.dictionary.user

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Task
import com.dalmetro.dictionary.extension.formatTime
import com.dalmetro.dictionary.extension.isToday
import com.dalmetro.dictionary.home.review.RewardConstants
import com.dalmetro.dictionary.utils.ObjectStore
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserManager {

    private val mmkv = MMKV.defaultMMKV()

    /**
     * Updaters mutate the same User instance and then reassign value, because that reassignment is
     * what fires the observer that saves the JSON.
     */
    val currentUser = MutableLiveData<User>()
    val shareApp = MutableLiveData<Boolean>()
    val turnPush = MutableLiveData<Boolean>()

    fun initUser() {
        currentUser.value = getSaveUser()
        // observeForever delivers the value already set, so the loaded or newly generated user is
        // saved at once.
        currentUser.observeForever {
            mmkv.putString("user", Gson().toJson(it))
        }

        // The flag is restored as true only when the stored share timestamp falls on today; the
        // default 0L yields false.
        shareApp.value = mmkv.getLong("share_app", 0L).isToday()
        shareApp.observeForever {
            // Setting false leaves the stored timestamp alone, so it does not undo a share made
            // earlier today.
            if (it) {
                mmkv.putLong("share_app", System.currentTimeMillis())
                GlobalScope.launch(Dispatchers.Main) {
                    // The id joins "2", the formatted current time and "1", so one share reward is
                    // granted per distinct formatTime value.
                    val dayStr = "2${formatTime(System.currentTimeMillis())}"
                    val taskId = "${dayStr}1"
                    Learn.taskDao.getTaskById(taskId)?.let {
                        //已添加
                    } ?: Learn.taskDao.insert(
                        Task(
                            taskId,
                            RewardConstants.SHARE_APP_TYPE,
                            System.currentTimeMillis(),
                            RewardConstants.SHARE_APP_ENERGY
                        )
                    ).apply {
                        updateEnergy(RewardConstants.SHARE_APP_ENERGY)
                    }
                }
            }

        }

        // Unlike sharing, the push flag is stored as a plain boolean with no daily reset.
        turnPush.value = mmkv.getBoolean("turn_on_push", false)
        turnPush.observeForever {
            mmkv.putBoolean("turn_on_push", it)
            if (it) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The fixed id means the push reward is granted at most once ever, however
                    // often the flag is toggled.
                    val taskId = "41"
                    Learn.taskDao.getTaskById(taskId)?.let {
                        //已添加
                    } ?: Learn.taskDao.insert(
                        Task(
                            taskId,
                            RewardConstants.TURN_NOTIFICATION_TYPE,
                            System.currentTimeMillis(),
                            RewardConstants.NOTIFICATION_ENERGY
                        )
                    ).apply {
                        updateEnergy(RewardConstants.NOTIFICATION_ENERGY)
                    }
                }
            }
        }

    }

    private fun getSaveUser(): User {
        val userStr = mmkv.getString("user", "")
        return userStr.isNullOrEmpty().let {
            if (it) {
                // A missing or empty string creates a user with a four-digit zero-padded suffix;
                // for example, 42 gives "User0042".
                val number = (0..9999).random().let {
                    String.format("%04d", it)
                }
                User("User$number", 6, 0, 0, 0)
            } else {
                Gson().fromJson(userStr, User::class.java)
            }
        }
    }

    fun getUser(): User? {
        return currentUser.value
    }

    fun isNewUser(): Boolean {
        return mmkv.getBoolean("is_new_user", true)
    }

    fun updateUserType() {
        mmkv.putBoolean("is_new_user", false)
    }

    /**
     * Does nothing before initUser sets a user. Energy is clamped at zero: energy 3 with count -5
     * gives -2, which becomes 0.
     */
    fun updateEnergy(count: Int = 1) {
        getUser()?.let { user ->
            user.energy += count
            if (user.energy < 0) {
                user.energy = 0
            }
            currentUser.value = user
        }
    }

    /**
     * The level is replaced with the given value, not added to it.
     */
    fun updateLevel(level: Int = 0) {
        getUser()?.let { user ->
            user.level = level
            currentUser.value = user
        }
    }

    fun checkIn() {
        // This launch uses the default dispatcher for the DAO calls, then switches to Main, where
        // LiveData setValue and the Toast must run.
        GlobalScope.launch {
            // The formatted time plus "11" allows one check-in per distinct formatTime value.
            val taskId = "${formatTime(System.currentTimeMillis())}11"
            Learn.taskDao.getTaskById(taskId)?.let {
                //签到完成
            } ?: Learn.taskDao.insert(
                Task(
                    taskId,
                    RewardConstants.CHECK_IN_TYPE,
                    System.currentTimeMillis(),
                    RewardConstants.CHECK_IN_ENERGY
                )
            ).let {
                withContext(Dispatchers.Main) {
                    updateEnergy(RewardConstants.CHECK_IN_ENERGY)
                    Toast.makeText(
                        ObjectStore.context,
                        R.string.check_in_toast,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Adds to the running total; it is ignored when no user is set.
     */
    fun updateLearnTime(learnTime: Long) {
        currentUser.value?.let {
            it.learnTime += learnTime
            currentUser.value = it
        }
    }

    /**
     * Returns false before initUser has set a value.
     */
    fun hasShareApp(): Boolean {
        return shareApp.value ?: false
    }

    fun hasTurnOnPush(): Boolean {
        return turnPush.value ?: false
    }

    fun hasShowExitDialog(): Boolean {
        return mmkv.getBoolean("show_exit_dialog", false)
    }

    fun showExitDialog() {
        mmkv.putBoolean("show_exit_dialog", true)
    }

    fun watchAdFinish(index: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            // The id is the formatted time, "3" and the index, so each index earns one reward per
            // distinct formatTime value.
            val taskId = "${formatTime(System.currentTimeMillis())}3${index}"
            Learn.taskDao.getTaskById(taskId)?.let {
                //已添加
            } ?: Learn.taskDao.insert(
                Task(
                    taskId,
                    RewardConstants.WATCH_AD_TYPE,
                    System.currentTimeMillis(),
                    RewardConstants.WATCH_AD_ENERGY
                )
            ).apply {
                updateEnergy(RewardConstants.WATCH_AD_ENERGY)
            }
        }
    }

    fun autoplay(): Boolean {
        return mmkv.getBoolean("autoplay", true)
    }

    fun setAutoplay(open: Boolean) {
        mmkv.putBoolean("autoplay", open)
    }

    /**
     * All guide flags default to true and turn false permanently once their setter is called.
     */
    fun showHomeGuide(): Boolean {
        return mmkv.getBoolean("home_guide", true)
    }

    fun setShowHomeGuide() {
        mmkv.putBoolean("home_guide", false)
    }

    fun setShowLessonGuide() {
        mmkv.putBoolean("lesson_guide", false)
    }

    fun showLessonGuide(): Boolean {
        return mmkv.getBoolean("lesson_guide", true)
    }

    fun setShowDetailGuide() {
        mmkv.putBoolean("detail_guide", false)
    }

    fun showDetailGuide(): Boolean {
        return mmkv.getBoolean("detail_guide", true)
    }

}
