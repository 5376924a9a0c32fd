package unnamed

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告类型管理器，负责单一广告类型的生命周期管理
 *
 * 核心职责：
 * - 管理广告加载、展示、释放的流程
 * - 按广告类型弹出加载对话框
 * - 分发广告事件回调
 *
 * 设计特点：
 * - 状态控制采用原子操作
 * - 事件去重：自动过滤重复事件
 */
class AdManager5(
    val config: RequestData2,
) {
    // 不弹出对话框的广告类型
    private val dialogExcludedTypes = listOf(AdType2.BANNER, AdType2.NATIVE)
    
    // 加载时设置重新加载标记的广告类型
    private val preloadTypes = listOf(AdType2.BANNER, AdType2.NATIVE)
    
    // 加载对话框实例
    private var dialog: ConsentDialog? = null
    
    // 广告事件监听器列表
    private val listeners = CopyOnWriteArrayList<AdListener>()
    
    // 当前请求参数
    private var currentRequest: RequestData2? = null
    
    // 是否有待执行的重新加载
    private val reloadPending = AtomicBoolean(false)
    
    // 广告事件中转器
    private val eventRelay = AdEventRelay()
    
    // 广告加载器
    private val loader = AdLoader(ItemLoader(eventRelay, config.url))

    /**
     * 添加事件监听器
     * @param listener 要添加的监听器
     */
    fun addListener(listener: AdListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 移除事件监听器
     * @param listener 要移除的监听器
     */
    fun removeListener(listener: AdListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * 内部类，处理广告事件并加载下一个广告的逻辑
     * 采用原子操作确保事件回调的线程安全，实现事件去重和主线程分发
     */
    inner class AdEventRelay : AdEventListener {
        // 加载成功事件原子守卫
        private val clickGuard = AtomicBoolean(false)

        // 加载失败事件原子守卫
        private val loadFailedGuard = AtomicBoolean(false)

        // 展示及展示失败事件原子守卫
        private val showGuard = AtomicBoolean(false)

        // 曝光事件原子守卫
        private val impressionGuard = AtomicBoolean(false)

        // 关闭后重新设置请求的原子守卫
        private val closeGuard = AtomicBoolean(false)

        /**
         * 重置加载成功和加载失败事件原子守卫
         */
        fun resetLoadState() {
            Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + config.url)
            clickGuard.set(false)
            loadFailedGuard.set(false)
        }

        /**
         * 重置展示和曝光事件原子守卫
         */
        fun resetShowState() {
            Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + config.url)
            showGuard.set(false)
            impressionGuard.set(false)
        }

        override fun onClosed(ad: AdRequest) {
            Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + ad.buildCacheKey())
            closeGuard.set(false)
            AnalyticsReporter.instance.sendSession(ad)
            MainScheduler.instance.post { notifyAdClosed(ad) }
            val params = ad.params
            if (AdType2.isDefault(params.client)) {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
                return
            }
            if (ad.adConfig().isEnabled()) {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
                MainScheduler.instance.post {
                    retryAd(ad, this@AdManager5)
                }
            } else {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
            }
        }

        override fun onLoaded(ad: AdRequest) {
            if (clickGuard.compareAndSet(false, true)) {
                // 隐藏加载对话框
                dialog?.hideLoading()
                
                val cloneRequest = ad.params.followRedirects
                Logger2.log(
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()),
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + Thread.currentThread().name +
                            StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + closeGuard.get() + "-" + cloneRequest +
                            StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + reloadPending.get() + " " +
                            ad.buildCacheKey() + StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + 
                            currentRequest
                )
                AnalyticsReporter.instance.sendStop(ad)
                MainScheduler.instance.post { notifyAdLoaded(cloneRequest, this, ad) }
            }
        }

        override fun onClicked(ad: AdRequest) {
            Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + ad.buildCacheKey())
            AnalyticsReporter.instance.sendAd(ad)
            MainScheduler.instance.post { notifyAdClicked(ad) }
        }

        override fun onImpression(ad: AdRequest) {
            if (impressionGuard.compareAndSet(false, true)) {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + ad.buildCacheKey())
                AnalyticsReporter.instance.sendStart(ad)
                MainScheduler.instance.post { notifyAdSkipped(ad) }
            }
        }

        override fun onShow(ad: AdRequest) {
            Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + ad.buildCacheKey())
            if (AdExtraParameters.isEligible(ad)) {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
            } else {
                AnalyticsReporter.instance.sendPeriodic(ad)
            }
            if (showGuard.compareAndSet(false, true)) {
                MainScheduler.instance.post { notifyAdShown(ad) }
            } else {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
            }
        }

        override fun onLoadFailed(ad: AdRequest, error: AdLoadError) {
            if (loadFailedGuard.compareAndSet(false, true)) {
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + 
                    ad.buildCacheKey() + " $error")
                AnalyticsReporter.instance.sendFailure(ad, error)
                MainScheduler.instance.post { notifyAdLoadFailed(ad, error) }
            }
        }

        fun dispatchLoadingClose(index: Int) {
            MainScheduler.instance.post { notifyLoadingClose(index) }
        }

        override fun onShowFailed(ad: AdRequest, error: AdLoadError) {
            if (showGuard.compareAndSet(false, true)) {
                closeGuard.set(false)
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + 
                    ad.buildCacheKey() + " $error")
                AnalyticsReporter.instance.sendResult(ad, error)
                MainScheduler.instance.post { notifyAdShowFailed(ad, error) }
            }
        }

        /**
         * 通知所有监听器广告加载成功
         * @param cloneRequest 请求的 followRedirects 标记
         * @param relay 广告事件中转器
         * @param ad 广告请求对象
         */
        private fun notifyAdLoaded(cloneRequest: Boolean, relay: AdEventRelay, ad: AdRequest) {
            for (iterator2 in listeners) {
                iterator2.onAdLoaded(ad.createSnapshot())
            }
            if (reloadPending.compareAndSet(true, false) && cloneRequest && relay.closeGuard.compareAndSet(
                    false, true
                )
            ) {
                currentRequest?.let { ad.params.mergeHeaders(it) }
                Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
                    StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
                ad.params.followRedirects = false
                setCurrentRequest(ad.params)
            }
        }

        /**
         * 通知所有监听器广告加载失败
         * @param ad 广告请求对象
         * @param error 加载错误对象
         */
        private fun notifyAdLoadFailed(ad: AdRequest, error: AdLoadError) {
            for (iterator2 in listeners) {
                iterator2.onAdLoadFailed(ad.createSnapshot(), error)
            }
        }

        /**
         * 通知所有监听器广告展示成功
         * @param ad 广告请求对象
         */
        private fun notifyAdShown(ad: AdRequest) {
            for (iterator2 in listeners) {
                iterator2.onAdShow(ad.createSnapshot())
            }
        }

        /**
         * 通知所有监听器广告展示失败
         * @param ad 广告请求对象
         * @param error 展示错误对象
         */
        private fun notifyAdShowFailed(ad: AdRequest, error: AdLoadError) {
            // 取消加载对话框
            dialog?.cancelLoading()
            
            for (iterator2 in listeners) {
                iterator2.onAdShowFailed(ad.createSnapshot(), error)
            }
        }

        /**
         * 通知所有监听器广告被点击
         * @param ad 广告请求对象
         */
        private fun notifyAdClicked(ad: AdRequest) {
            for (iterator2 in listeners) {
                iterator2.onAdClicked(ad.createSnapshot())
            }
        }

        /**
         * 通知所有监听器广告被关闭
         * @param ad 广告请求对象
         */
        private fun notifyAdClosed(ad: AdRequest) {
            for (iterator2 in listeners) {
                iterator2.onAdClose(ad.createSnapshot())
            }
        }

        /**
         * 遍历监听器，曝光事件当前不分发任何回调
         * @param ad 广告请求对象
         */
        private fun notifyAdSkipped(ad: AdRequest) {
            for (iterator2 in listeners) {
            }
        }

        /**
         * 通知所有监听器加载结束
         * @param index 广告索引
         */
        private fun notifyLoadingClose(index: Int) {
            for (iterator2 in listeners) {
                iterator2.onLoadingClose(index)
            }
        }

        /**
         * 重试广告加载
         * @param ad 广告请求对象
         * @param manager 广告类型管理器
         */
        private fun retryAd(ad: AdRequest, manager: AdManager5) {
            val params = ad.params
            params.maxRetries = 1
            params.followRedirects = false
            manager.release(params)
        }
    }

    /**
     * 在主线程上重新加载广告
     * @param requestData 请求参数对象
     */
    fun loadAdOnUiThread(requestData: RequestData2) {
        MainScheduler.instance.post {
            reloadAd(requestData)
        }
    }

    /**
     * 设置当前请求参数并加载广告
     * @param requestData 请求参数对象
     */
    fun setCurrentRequest(requestData: RequestData2) {
        currentRequest = requestData
        eventRelay.resetShowState()
        loader.begin(requestData)
    }

    /**
     * 加载广告，必要时弹出加载对话框
     * @param requestData 请求参数对象
     */
    fun loadAd(requestData: RequestData2) {
        Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()), 
            StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()) + requestData)
        currentRequest = requestData

        // 如果不是被排除类型，则显示对话框
        if (!dialogExcludedTypes.contains(requestData.client)) {
            val consentDialog = createOrGetDialog()
            if (consentDialog != null) {
                consentDialog.setOnSkipListener {
                    skipDialogLoad(requestData, it)
                }
                consentDialog.setOnAbortListener {
                    abortDialogLoad(requestData, it)
                }
                consentDialog.setOnDismissListener {
                    dismissDialog(it)
                }
                consentDialog.show()
            }
        }

        // 重置展示状态
        eventRelay.resetShowState()
        // 如果是预刷新类型，设置重新加载标记
        if (preloadTypes.contains(requestData.client)) {
            reloadPending.set(true)
        }
        // 释放可能存在的旧缓存
        release(requestData)
    }

    /**
     * 对话框回调：以跳过错误结束展示，并触发加载结束事件
     * @param requestData 请求参数对象
     * @param index 广告索引
     */
    private fun skipDialogLoad(requestData: RequestData2, index: Int) {
        dialog = null
        Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
        eventRelay.onShowFailed(AdRequest.empty(requestData), 
            AdError2.LOAD_ERROR_2007)
        eventRelay.dispatchLoadingClose(index)
    }

    /**
     * 对话框回调：以中止错误结束展示，并触发加载结束事件
     * @param requestData 请求参数对象
     * @param index 广告索引
     */
    private fun abortDialogLoad(requestData: RequestData2, index: Int) {
        dialog = null
        Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
        eventRelay.onShowFailed(AdRequest.empty(requestData),
            AdError2.LOAD_ERROR_2011)
        eventRelay.dispatchLoadingClose(index)
    }

    /**
     * 取消对话框，触发加载结束事件
     * @param index 广告索引
     */
    private fun dismissDialog(index: Int) {
        dialog = null
        Logger2.log(StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder3.decodeString(byteArrayOf(), byteArrayOf()))
        eventRelay.dispatchLoadingClose(index)
    }

    /**
     * 创建或获取对话框实例
     * @return 对话框实例，如果当前Activity为null则返回null
     */
    private fun createOrGetDialog(): ConsentDialog? {
        if (dialog == null) {
            val activity: Activity? = SdkManager.currentActivity
            if (activity != null) {
                dialog = ConsentDialog(activity)
            }
        }
        return dialog
    }

    /**
     * 在主线程上重新加载广告
     * @param requestData 请求参数对象
     */
    private fun reloadAd(requestData: RequestData2) {
        reloadPending.set(false)
        loader.close(requestData)
    }

    /**
     * 释放广告缓存，上报分析数据
     * @param requestData 请求参数对象
     */
    fun release(requestData: RequestData2) {
        eventRelay.resetLoadState()
        AnalyticsReporter.instance.sendMessage(requestData)
        loader.loadRequest(requestData)
    }

    /**
     * 检查广告是否已加载完成
     * @param url 广告单元ID
     * @return 广告是否已加载
     */
    fun isAdReady(url: String): Boolean = loader.isCached(url)

    /**
     * 展示广告
     * @param requestData 请求参数对象
     */
    fun showAd(requestData: RequestData2) {
        loader.release(requestData)
    }
}
