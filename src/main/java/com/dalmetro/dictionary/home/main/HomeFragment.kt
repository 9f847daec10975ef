/*
 * Shows the lessons and their shards in a vertical list, with a header showing the user's level
 * and energy, and turns shard taps into opening a ShardActivity. Taps from each LessonView go
 * through the adapter into viewModel.clickShard. The fragment observes clickShard, runs
 * openShardCheck in a coroutine, and then opens the shard, spends energy to unlock it, shows an
 * EnergyDialog or shows a failure toast. UserManager.currentUser drives both the list scroll
 * position and the header text, and lessons are drawn only once the view model's list is
 * non-empty.
 */
package com.dalmetro.dictionary.home.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.LessonWithShards
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.databinding.FragmentHomeBinding
import com.dalmetro.dictionary.databinding.ItemLessonBinding
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.home.MainActivity
import com.dalmetro.dictionary.home.main.view.EnergyDialog
import com.dalmetro.dictionary.home.main.view.LessonView
import com.dalmetro.dictionary.home.me.task.TaskActivity
import com.dalmetro.dictionary.lesson.ShardActivity
import com.dalmetro.dictionary.user.UserManager
import com.utils.base.viewbinding.BaseFragment
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * viewModels() scopes this view model to the fragment, so the adapter, the observers and
     * clickLessonGuide all share the same lessons and clickShard.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned in onViewCreated before any observer is registered, so updateLessons never sees it
     * uninitialised.
     */
    private lateinit var lessonAdapter: LessonAdapter

    /**
     * Kept so that a second tap without energy does not stack another dialog on one that is
     * already showing.
     */
    private var energyDialog: EnergyDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lessonList.apply {
            adapter = LessonAdapter(requireContext(), viewModel).apply {
                lessonAdapter = this
            }
            // reverseLayout is true, so position 0, the first lesson, sits at the bottom and the
            // list grows upward.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        }

        viewModel.lessons.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                lessonAdapter.updateLessons(it)
                val user = UserManager.currentUser.value
                if (user != null) {
                    // Level is used as a 1-based lesson position, so level 3 scrolls to position
                    // 2.
                    binding.lessonList.scrollToPosition(user.level - 1)
                }
                "/home/show".show()
                // The flag is set right after the guide is shown, so the guide appears only once;
                // the cast requires the host to be MainActivity.
                if (UserManager.showHomeGuide()) {
                    (activity as MainActivity).showHomeGuide()
                    UserManager.setShowHomeGuide()
                    "/lessonguide/show".show()
                }
            }
        }

        // Passes a value on only when it differs from the previous one by equals, so an identical
        // re-emission does not scroll again.
        UserManager.currentUser.distinctUntilChanged().observe(viewLifecycleOwner) {
            binding.lessonList.scrollToPosition(it.level - 1)
        }

        viewModel.clickShard.observe(viewLifecycleOwner) { shard ->
            lifecycleScope.launch {
                // openShardCheck also returns false for a null shard, so that case ends in the
                // failure toast.
                if (shard != null && openShardCheck(shard)) {
                    if (shard.lock) {
                        // Energy is taken before the shard is saved as unlocked and opened; for
                        // example, energy 5 and cost 3 leaves 2. The !! throws if there is no
                        // current user.
                        if (UserManager.currentUser.value?.energy!! >= shard.energyCost) {
                            // 解锁关卡
                            UserManager.updateEnergy(-shard.energyCost)
                            shard.lock = false
                            viewModel.updateShard(shard)
                            val intent = Intent(activity, ShardActivity::class.java)
                            intent.putExtra("shard_id", shard.shardId)
                            startActivity(intent)
                            // 更新到最新关卡
                            lifecycleScope.launch {
                                // The level becomes the lesson index plus one, which matches the
                                // level minus one scroll; unlocking in the lesson with index 4
                                // sets level 5.
                                val lesson = LessonDatabase.Learn.lessonDao.getLessonById(shard.ownLessonId)
                                if (lesson != null) UserManager.updateLevel(lesson.index + 1)
                            }
                        } else {
                            // 没体力提示
                            if (energyDialog?.dialog?.isShowing != true) {
                                // Drops an old dialog whose window is no longer showing before a
                                // new one replaces it.
                                energyDialog?.dismissAllowingStateLoss()
                                energyDialog = EnergyDialog().apply {
                                    show(this@HomeFragment.childFragmentManager, "energy")
                                }
                            }
                        }
                    } else {
                        // 直接打开关卡
                        val intent = Intent(activity, ShardActivity::class.java)
                        intent.putExtra("shard_id", shard.shardId)
                        startActivity(intent)
                    }
                } else {
                    // 解锁失败提示
                    Toast.makeText(context, R.string.unlock_failed_toast, Toast.LENGTH_SHORT).show()
                }
                "/lhomelesson/click".click()
            }
        }

        // Tapping the container reloads, and the error observer below reports a failed load.
        binding.container.setOnClickListener { viewModel.loadData() }
        viewModel.error.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(context, R.string.load_failed, Toast.LENGTH_SHORT).show()
            }
        }

        binding.homeReward.setOnClickListener {
            startActivity(Intent(activity, TaskActivity::class.java))
        }

        UserManager.currentUser.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.homeHeaderLessonTitle.text = "Current Lesson\n${it.level}"
                val enStr = "Energy\n[icon]${it.energy}"
                val span = SpannableString(enStr)
                // The ImageSpan covers the six characters of "[icon]"; in "Energy\n[icon]7" the
                // marker takes indices 7 to 13, so the drawable sits in front of the number.
                span.setSpan(ImageSpan(requireContext(), R.drawable.me_header_energy, DynamicDrawableSpan.ALIGN_CENTER), enStr.indexOf("[icon]"), enStr.indexOf("[icon]") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.homeHeaderEnergyTitle.text = span
            }
        }
    }

    /**
     * Sets clickShard to the first shard of the first lesson, so the guide goes through the same
     * check-and-open path as a user tap.
     */
    fun clickLessonGuide() {
        viewModel.lessons.value?.first()?.sortedShards?.first()?.let {
            viewModel.clickShard.value = it
        }
    }

    /**
     * 是否可以打开关卡
     **/
    private suspend fun openShardCheck(shard: Shard?): Boolean {
        // A shard that is not locked passes at once. A locked shard is first checked against its
        // stored copy in the database. Otherwise it is allowed only if the shard before it is
        // completed, where the lesson's first shard looks at the last shard of the previous
        // lesson, and the first shard of lesson index 0 always opens.
        if (shard == null) return false
        if (viewModel.lessons.value == null) return false
        if (!shard.lock) return true
        val shardInDb = LessonDatabase.Learn.shardDao.getShardById(shard.shardId)
        if (shardInDb != null && !shardInDb.lock) {
            shard.lock = false
            return true
        }

        val lesson = LessonDatabase.Learn.lessonDao.getLessonWithShardsById(shard.ownLessonId)
        if (lesson != null) {
            val shardIndex = lesson.sortedShards.indexOf(shard)
            return when {
                shardIndex == 0 -> {
                    if (lesson.lesson.index == 0) {
                        true
                    } else {
                        // Uses lesson.index as a position in the view model's list, so that list
                        // must be ordered by index starting at 0.
                        viewModel.lessons.value!![lesson.lesson.index - 1].sortedShards.last().completed
                    }
                }
                else -> lesson.sortedShards[shardIndex - 1].completed
            }
        }
        return false
    }


    class LessonAdapter(val context: Context, val viewModel: HomeViewModel) : RecyclerView.Adapter<LessonViewHolder>() {

        /**
         * The adapter's own copy of the lessons, replaced as a whole by updateLessons.
         */
        val data = ArrayList<LessonWithShards>()

        fun updateLessons(it: List<LessonWithShards>) {
            data.clear()
            data.addAll(it)
            // The whole list is redrawn on each update because no diff is computed.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder =
            LessonViewHolder(ItemLessonBinding.inflate(LayoutInflater.from(context), parent, false))

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
            holder.bind(data[position], position)
            // The listener is set again on every bind, so a recycled view sends its taps into the
            // shared clickShard.
            holder.binding.lessonView.listener = object : LessonView.OnShardClickListener {
                override fun onShardClick(shard: Shard) {
                    viewModel.clickShard.value = shard
                }
            }
        }
    }

    /**
     * LessonView does all the drawing and gets the adapter position for it.
     */
    class LessonViewHolder(val binding: ItemLessonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(lesson: LessonWithShards, position: Int) {
            binding.lessonView.bind(lesson, position)
        }
    }
}
