/*
 * Gives summary fragments a bottom banner ad. A subclass passes a container to loadBannerAd, which
 * builds an ATBannerView, sizes it to the screen width, adds it to that container and starts
 * loading it. The view is kept in bannerAd so onDestroyView can destroy it along with the
 * fragment's views, and the close callback takes it out of its parent.
 */
package com.dalmetro.dictionary.lesson.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.dalmetro.dictionary.AdManager
import com.utils.base.viewbinding.BaseFragment

open class BaseSummaryFragment<VB:ViewBinding> : BaseFragment<VB> () {

    /**
     * 这个是用来展示底部横幅的广告展示
     */
    private var bannerAd: ATBannerView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        bannerAd?.destroy()
    }

    /**
     * 设置加载广告数据
     */
    fun loadBannerAd(adContainer:ViewGroup) {
        // When the flag is false no view is made and the container is left untouched.
        if (!AdManager.isShowBannerAd) {
            return
        }

        bannerAd = ATBannerView(context).apply {
            // 设置广告位ID（替换为你的实际广告位ID）
            setPlacementId("YOUR_BANNER_PLACEMENT_ID")

            // 设置广告尺寸（可选）
            val width = this@BaseSummaryFragment.resources.displayMetrics.widthPixels
            // The width is the display width in pixels, for example 1080 on a 1080-pixel-wide
            // screen, and the height wraps the ad.
            val layoutParams = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.layoutParams = layoutParams

            // 添加到容器
            adContainer.addView(this)

            // 设置广告监听
            setBannerAdListener(object : ATBannerListener {
                override fun onBannerLoaded() {
                }

                override fun onBannerFailed(adError: AdError) {
                }

                override fun onBannerClicked(atAdInfo: ATAdInfo) {
                }

                override fun onBannerShow(atAdInfo: ATAdInfo) {
                }

                override fun onBannerClose(atAdInfo: ATAdInfo) {
                    // Banner关闭时移除广告视图
                    bannerAd?.parent?.let {
                        (it as ViewGroup).removeView(bannerAd)
                    }
                }

                override fun onBannerAutoRefreshFail(adError: AdError) {
                }

                override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo) {
                }
            })

            // 加载广告
            loadAd()
        }
    }
}
