/*
 * Runs a UHF RFID tag-scanning screen: it connects a reader, collects unique EPC strings into a
 * list, and hands that list to a caller-supplied SubmitHandler. There are two connection paths.
 * When isQ3000Device() is true, it checks Bluetooth permissions, location and adapter state, then
 * connects to a saved MAC address or runs classic discovery, and inventory is started and stopped
 * separately. Otherwise it binds to a system service and treats a successful connection as the
 * start of scanning. All UhfDemoManager calls run on one single-thread executor, while view and
 * state changes are posted back to the main looper. A session counter (attemptSession) and a list
 * version (dataVersion) let late SDK callbacks, retries, timeouts and tag inserts detect that they
 * are stale and drop themselves.
 */
package com.cytatix.operator.uhf

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.iscandemo.iScanInterface
import com.lorrevan.uhf.api.UHFListener
import com.lorrevan.uhf.api.exception.UHFException
import com.lorrevan.uhf.api.model.ConnectionState
import com.lorrevan.uhf.api.model.TagInfo
import com.lorrevan.uhf.api.model.WorkMode
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingFragment
import com.cytatix.operator.biz.warehouse.stockCount.StockCountRfidEpcAdapter
import com.cytatix.operator.databinding.FragmentRfidTagScanBinding
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.PermissionDialogHelper
import com.cytatix.operator.utils.SpUtil
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import app.logger.AppLog
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * RFID 盘点公共页。
 *
 * 页面只负责 UHF 扫描和 EPC 列表管理，具体业务在提交回调中处理。
 */
class RfidTagScanFragment : BaseBindingFragment<FragmentRfidTagScanBinding>() {

    /** 提交EPC列表，返回true表示业务已受理，false时恢复按钮可用 */
    interface SubmitHandler {
        /**
         * Called from submitTags with a de-duplicated copy of the list. Returning false or
         * throwing re-enables the buttons at once; returning true leaves them disabled until
         * resetSubmitting is called.
         */
        fun onSubmit(epcs: List<String>): Boolean
    }

    /** 扫描页文案配置。 */
    interface DeviceLabels {
        /**
         * Every getter returns a string resource id passed to setText. updateScanButton swaps the
         * scanning and idle texts, the submit text titles the confirm dialog, and initViews reads
         * the duration and header labels once.
         */
        fun getScanningText(): Int

        fun getIdleScanText(): Int

        fun getSubmitText(): Int

        fun getDurationLabel(): Int

        fun getHeaderLabel(): Int
    }

    /** 读写器连接状态监听。 */
    interface ReaderStateListener {
        /**
         * setReaderState invokes this only on a real change. setStateListener also invokes it
         * once, immediately, when a state is already known.
         */
        fun onStateChanged(state: ReaderState)
    }

    /** 读写器当前连接状态。 */
    enum class ReaderState {
        CONNECTING,
        CONNECTED,
        /**
         * FAILED is the only state from which retryAfterFailure proceeds. In toggleScan it also
         * clears the attempt history and reconnects.
         */
        FAILED
    }

    // region 收集的RFID EPC（按插入顺序）
    private val scannedEpcs = ArrayList<String>()
    // endregion

    // region 扫描数据源
    // EPC去重集合：只管理集合增删，不参与列表绑定
    private val seenEpcs = HashSet<String>()
    // 共享状态的锁对象
    private val lock = Any()
    // 列表内容版本：清空列表时递增，旧后台解析结果不能插入新列表
    private var dataVersion = 0L
    // endregion

    // region RFID专用线程和句柄
    private val mainHandler = Handler(Looper.getMainLooper())

    // UHF专用线程：所有uhfManager操作串行执行，保证顺序
    private val uhfExecutor = Executors.newSingleThreadExecutor { r -> Thread(r, "rfid-uhf-io") }

    /**
     * Wraps the scannedEpcs instance itself, so every change to that list must be followed by a
     * matching notify call on the main thread.
     */
    private lateinit var adapter: StockCountRfidEpcAdapter
    private var submitHandler: SubmitHandler? = null
    private var labels: DeviceLabels? = null
    /**
     * Non-null only when disableBarcodeScanner actually paused a scanner, so restoreBarcodeScanner
     * acts only on that one.
     */
    private var barcodeScanner: iScanInterface? = null
    /**
     * Blocks scan, clear and submit actions while a submit is in flight. It is cleared when the
     * handler rejects or throws, or through resetSubmitting.
     */
    private var submitting = false
    // endregion

    // region 扫描计时器
    private var scanStartTime = 0L
    /**
     * Recomputed from scanStartTime on each tick instead of being incremented.
     */
    private var elapsedSeconds = 0L
    // 耗时每秒更新一次，完全在UI线程完成，不碰uhfThread
    private val elapsedTicker = object : Runnable {
        // Uses wall-clock time, so a late tick does not cause drift. For example, started at
        // 10_000 ms and run at 13_400 ms, it shows 3.
        override fun run() {
            // Stops rescheduling itself once scanning ends or the view is gone; callers also
            // remove it explicitly.
            if (!inventoryRunning || destroyed) return
            // coerceAtLeast keeps the display at 0 or above if the clock moves backwards.
            elapsedSeconds = ((System.currentTimeMillis() - scanStartTime) / 1000).coerceAtLeast(0)
            binding.tvDuration.text = elapsedSeconds.toString()
            mainHandler.postDelayed(this, 1_000)
        }
    }
    // endregion

    // region 扫描状态标记
    @Volatile
    private var inventoryRunning = false
    /**
     * Read from SDK callback threads. It is true from startRfidAttempt until the attempt succeeds,
     * fails, times out or is stopped.
     */
    @Volatile
    private var connecting = false
    /**
     * True only from onRfidConnected until a disconnect, an error during scanning, or a stop.
     * toggleScan uses it to choose between toggling inventory and connecting.
     */
    @Volatile
    private var connected = false
    // 每次进入连接流程递增，用于丢弃旧回调和旧重试任务
    private var attemptSession = 0L
    // 本轮连接已尝试次数，最多共尝试3次
    private var retryCount = 0
    /**
     * True between a failed attempt and its posted retry. toggleScanning treats it like an active
     * connect, so a tap cancels the pending retry.
     */
    private var retryPending = false
    /**
     * Kept so stopRfidScanning can remove a retry that has not run yet.
     */
    private var retryRunnable: Runnable? = null
    /**
     * Only Bluetooth attempts set this. cancelRetryTimer removes it after a success, a failure or
     * a stop.
     */
    private var connectTimeoutRunnable: Runnable? = null
    //标记正在接的 manager（未连上前 uhfManager 还是 null）
    private var connectPending = false
    //连接中的 manager，连接失败、超时或停止时由 abortConnectingManager 释放
    private var connectingManager: UhfDemoManager? = null
    /**
     * Set only by onRfidConnected. Whoever clears it must hand the old instance to releaseManager
     * on the executor.
     */
    private var uhfManager: UhfDemoManager? = null
    /**
     * Weak-keyed set of managers already being released. releaseManager stops and disconnects each
     * one at most once, even when a stop and a disconnect callback both release it.
     */
    private val closingManagers: MutableSet<UhfDemoManager> =
        Collections.newSetFromMap(WeakHashMap())
    /**
     * Set first in onDestroyView. Callbacks, runnables and entry points check it so they do not
     * touch the binding afterwards.
     */
    private var destroyed = false
    // endregion

    // region 蓝牙搜索和连接相关状态
    // 已尝试连接的 MAC 地址，防止重复连接同一台设备（retryAfterFailure 时清空）
    private val triedAddresses = HashSet<String>()
    // 搜索超时任务（40s 后停止搜索并标记 failed，取消在找到设备或停止时执行）
    private var discoveryTimeoutRunnable: Runnable? = null
    // 蓝牙广播接收器，发现设备后找 Q3000 发起连接，生命周期紧跟 Fragment
    private var discoveryReceiver: BroadcastReceiver? = null

    // 定位引导弹窗是否正在显示，防止重复弹出
    private var locationDialogShown = false
    // 是否已弹过蓝牙权限请求（本次 session 防重复弹窗）
    private var permissionRequested = false
    // 蓝牙开启请求是否正在进行
    private var enableBtRequested = false
    // 用户是否拒绝过蓝牙开启（手动重试时清除）
    private var enableBtDenied = false
    /**
     * At most one listener; a new one replaces the old.
     */
    private var stateListener: ReaderStateListener? = null
    /**
     * Null until the first setReaderState call.
     */
    private var readerState: ReaderState? = null
    // 是否已有 onResume 的检查任务在等待，防止重复触发
    private var resumeCheckPending = false
    // endregion

    private var lastAddress: String = ""

    /**
     * Replays the current state so a listener attached after a state change still receives it.
     */
    fun setStateListener(listener: ReaderStateListener) {
        stateListener = listener
        readerState?.let { listener.onStateChanged(it) }
    }

    /**
     * Wraps plain resource ids and a lambda into configure. It must be called before initViews,
     * because the duration and header labels are read only there.
     */
    fun configureWithLabelIds(
        idleScanTextRes: Int,
        scanningTextRes: Int,
        submitTextRes: Int,
        durationLabelRes: Int,
        headerLabelRes: Int,
        onConfirm: (List<String>) -> Boolean
    ) {
        configure(
            object : DeviceLabels {
                override fun getIdleScanText(): Int = idleScanTextRes

                override fun getScanningText(): Int = scanningTextRes

                override fun getSubmitText(): Int = submitTextRes

                override fun getDurationLabel(): Int = durationLabelRes

                override fun getHeaderLabel(): Int = headerLabelRes

            },
            object : SubmitHandler {
                override fun onSubmit(epcs: List<String>): Boolean {
                    return onConfirm(epcs)
                }
            }
        )
    }

    /** 配置扫描页文案和提交回调。调用后会决定底部按钮、顶部说明和点底回调。 */
    fun configure(labels: DeviceLabels, onConfirm: SubmitHandler) {
        // When labels is null, updateScanButton and confirmSubmit return early, so the scan text
        // never changes and submit does nothing.
        this.labels = labels
        submitHandler = onConfirm
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRfidTagScanBinding {
        return FragmentRfidTagScanBinding.inflate(inflater, container, false)
    }

    override fun beforeInitViews() {
    }

    /** 初始化列表和文案，并暂停机器条码扫描。 */
    override fun initViews() {
        // The adapter shares the scannedEpcs instance rather than a copy.
        adapter = StockCountRfidEpcAdapter(requireContext(), scannedEpcs)
        binding.rvTag.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTag.itemAnimator = DefaultItemAnimator()
        binding.rvTag.adapter = adapter
        labels?.let { page ->
            binding.tvDurationLabel.setText(page.getDurationLabel())
            binding.tvHeaderLabel.setText(page.getHeaderLabel())
        }
        // The hardware barcode scanner is paused before any RFID scanning can start.
        disableBarcodeScanner()
        updateTagCount()
        updateScanButton()
    }

    override fun afterInitViews() {
        binding.tvScan.setOnClickListener { toggleScanning() }
        binding.tvClear.setOnClickListener { confirmClear() }
        binding.tvConfirm.setOnClickListener { confirmSubmit() }
    }

    private fun confirmClear() {
        // Ignored while submitting. An empty list skips the dialog entirely.
        if (submitting) return
        // Read under the shared lock, like every other access to the list.
        if (synchronized(lock) { scannedEpcs.isEmpty() }) {
            return
        }
        ChooseDialog.Builder(requireActivity())
            .setTitleRes(R.string.stock_count_rfid_clear_confirm)
            .setRightTextColor(R.color.kpBlue)
            .setRightListener {
                resetScanSession()
            }
            .buildAndShow()
    }

    private fun confirmSubmit() {
        if (submitting) return
        // Without labels there is no dialog title, so submit silently does nothing.
        val config = labels ?: return
        if (synchronized(lock) { scannedEpcs.isEmpty() }) {
            ToastUtil.showShortToast(R.string.stock_count_rfid_empty)
            return
        }
        ChooseDialog.Builder(requireActivity())
            .setTitleRes(config.getSubmitText())
            .setRightTextColor(R.color.kpBlue)
            .setRightListener {
                submitTags()
            }
            .buildAndShow()
    }

    // region 扫描与连接管理
    /** 统一处理点底按钮和兼容设备键：未连接做连设备，已连接做扫盘点。 */
    private fun toggleScanning() {
        // Ignored while submitting. In Bluetooth mode the state machine in toggleScan decides what
        // to do. Otherwise the first tap starts connecting, and a tap during a connect, a retry
        // wait or scanning stops everything.
        if (submitting) return
        if (DeviceUtils.FeatureFlags.isQ3000Device()) {
            toggleScan()
            return
        }
        if (inventoryRunning || connecting || retryPending) {
            stopRfidScanning()
        } else {
            startConnectFlow()
        }
    }

    /** Q3000页面状态机入口：未连接启动搜索/连接，已连接切换扫描。 */
    private fun toggleScan() {
        // Connected: toggle inventory. Connecting: hint only. FAILED: hint plus a fresh connect.
        // The final else covers a null state and a CONNECTED state whose connection has since
        // dropped.
        if (connected) {
            if (inventoryRunning) stopQ3000Inventory() else startQ3000Inventory()
        } else if (readerState == ReaderState.CONNECTING) {
            ToastUtil.showShortToast(R.string.rfid_reader_connecting_hint)
        } else if (readerState == ReaderState.FAILED) {
            ToastUtil.showShortToast(R.string.rfid_reader_connect_failed_hint)
            if (!connecting && !retryPending) {
                // Clearing these lets earlier devices be tried again and lets the permission,
                // Bluetooth-enable and location prompts appear again.
                triedAddresses.clear()
                permissionRequested = false
                enableBtDenied = false
                locationDialogShown = false
                connectReader()
            }
        } else {
            if (!connecting && !retryPending) {
                connectReader()
            }
        }
    }

    /** 启动连接流程；Q3000先要求蓝牙权限、定位和蓝牙开启，再搜索或自动连接。 */
    private fun connectReader() {
        // The gates run in a fixed order: permissions, location, adapter on, then a saved address
        // or discovery. Each failing gate prompts the user and returns without connecting.
        if (destroyed) return
        if (!DeviceUtils.FeatureFlags.isQ3000Device()) return
        // The first time permissions are missing, they are requested. A second miss with no grant
        // in between marks FAILED without prompting again.
        if (!hasBluetoothPermissions()) {
            if (!permissionRequested) {
                permissionRequested = true
                requestPermissions()
            } else {
                setReaderState(ReaderState.FAILED)
            }
            return
        }
        // Reset after a grant so that a later loss of permission prompts again.
        permissionRequested = false
        if (!isLocationEnabled()) {
            showLocationDialog()
            return
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            AppLog.logError("RfidTagScan", "蓝牙未开启，请求用户打开")
            requestBluetoothEnable()
            return
        }
        // Removes any earlier discovery receiver and timeout before a new attempt begins.
        cancelDiscovery()
        setReaderState(ReaderState.CONNECTING)
        ToastUtil.showShortToast(R.string.rfid_reader_connecting_toast)
        getSavedDeviceAddress().let { savedAddr ->
            if (savedAddr.isNotEmpty()) {
                // Recorded as tried so that discovery does not connect to the same device again.
                triedAddresses.add(savedAddr)
                connectToAddress(savedAddr)
            } else {
                startBluetoothDiscovery()
            }
        }
    }

    /**
     * lastAddress, the current target set by connectToAddress, takes precedence over the stored
     * preference. It is cleared after a success and after the retry budget runs out.
     */
    private fun getSavedAddress(): String =
        if (lastAddress.isNotEmpty()) lastAddress else getSavedDeviceAddress()

    private fun isLocationEnabled(): Boolean {
        // A missing context, a missing service or an exception all count as enabled, so this check
        // never blocks on errors. Otherwise both the GPS and the network providers must be on.
        return try {
            val lm = (context ?: return true).getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return true
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
            AppLog.logException(e)
            true
        }
    }

    /** 预检蓝牙开启状态，未开启时请求用户打开蓝牙 */
    private fun requestBluetoothEnable() {
        if (destroyed || !isAdded) return
        // 请求进行中或用户已拒绝时不再弹窗
        if (enableBtRequested || enableBtDenied) return
        // Stays true until the result callback runs, so repeated calls do not stack enable
        // dialogs.
        enableBtRequested = true
        try {
            ActivityLauncher.forFragment(this)
                .launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) { _, _ ->
                    enableBtRequested = false
                    val adapter = BluetoothAdapter.getDefaultAdapter()
                    if (adapter == null || !adapter.isEnabled) {
                        enableBtDenied = true
                        setReaderState(ReaderState.FAILED)
                    }
                }
        } catch (e: Exception) {
            AppLog.logException(e)
            // A failed launch resets the flag so a later call can try again.
            enableBtRequested = false
        }
    }

    /** 使用指定MAC发起连接，连接建立前不执行盘点。 */
    private fun connectToAddress(address: String) {
        // Stored first so that startConnectFlow and startRfidAttempt pick it up through
        // getSavedAddress. If a connect or inventory is already running, the address is only
        // remembered.
        lastAddress = address
        setReaderState(ReaderState.CONNECTING)
        if (inventoryRunning || connecting) return
        startConnectFlow()
    }

    /**
     * Fragment resume 后检查连接态：未连接且不在连接中时重试连接流程。
     * 用 resumeCheckPending 防止重复触发连接尝试。
     */
    private fun scheduleResumeCheck() {
        // Posting defers the check until after resume finishes. The pending flag collapses several
        // quick resumes into one check.
        if (destroyed || resumeCheckPending) return
        resumeCheckPending = true
        mainHandler.post {
            resumeCheckPending = false
            if (destroyed || !isAdded) return@post
            if (!connected && !connecting) connectReader()
        }
    }

    /** 配置新的连接会话并后台创建 Q3000 连接。 */
    private fun startConnectFlow() {
        // Refuses to start while anything is active or a retry is queued.
        if (destroyed || connecting || inventoryRunning || retryPending) return
        val isQ3000 = DeviceUtils.FeatureFlags.isQ3000Device()
        // In Bluetooth mode with no known address, it falls back to connectReader, which prompts
        // or runs discovery.
        if (isQ3000 && getSavedAddress().isEmpty()) {
            connectReader()
            return
        }
        // Starts a fresh retry budget; startRfidAttempt increments this count once per attempt.
        retryCount = 0
        elapsedSeconds = 0L
        binding.tvDuration.text = elapsedSeconds.toString()
        startRfidAttempt()
    }

    /** 在 uhfThread 创建本次连接会话的 manager，并安排连接超时。 */
    private fun startRfidAttempt() {
        // Each call is one attempt. The connect call runs on the executor, and the result arrives
        // through the listener, the catch block or the timeout, all tagged with this attempt's
        // session.
        if (destroyed || submitting || connecting || inventoryRunning) return
        val isQ3000 = DeviceUtils.FeatureFlags.isQ3000Device()
        val address = if (isQ3000) getSavedAddress() else ""
        if (isQ3000 && address.isEmpty()) {
            ToastUtil.showShortToast(R.string.rfid_reader_not_configured)
            return
        }

        retryPending = false
        // Counts attempts including this one, so the value ranges from 1 to 3 within one flow.
        retryCount++
        connecting = true
        updateScanButton()

        // The new session value is captured by the listener, the executor task and the timeout. A
        // later stop or attempt makes all three stale.
        val session = attemptSession + 1
        attemptSession = session
        val appContext = requireContext().applicationContext

        runOnUhfThread {
            // The attempt may have been stopped or replaced before the executor reached this task.
            if (destroyed || session != attemptSession) return@runOnUhfThread
            val listener = createRfidListener(session)
            val manager = UhfDemoManager(appContext)
            // Published under the lock so the listener callback and abortConnectingManager see the
            // same manager.
            synchronized(lock) {
                connectingManager = manager
                connectPending = true
            }
            try {
                if (isQ3000) {
                    manager.connectBluetooth(address, listener)
                } else {
                    manager.connectSystemService(listener)
                }
            } catch (e: Exception) {
                AppLog.logErrorArgs("RfidTagScan", "启动连接异常，message=%s", e.message)
                AppLog.logException(e)
                // A synchronous connect exception takes the same path as an SDK-reported failure,
                // but on the main thread.
                mainHandler.post {
                    abortConnectingManager()
                    handleConnectFailure(session)
                }
            }
        }

        if (isQ3000) {
            val timeoutRunnable = Runnable {
                // Does nothing if this attempt already finished, was replaced, or moved into
                // scanning.
                if (session != attemptSession || !connecting || inventoryRunning) return@Runnable
                AppLog.logErrorArgs("RfidTagScan", "RFID蓝牙连接超时，session=%s", session)
                abortConnectingManager()
                handleConnectFailure(session)
            }
            connectTimeoutRunnable = timeoutRunnable
            mainHandler.postDelayed(timeoutRunnable, 15_000)
        }
    }

    /** 处理RFID SDK状态监听，把回调重新切回UI线程后再改视图状态。 */
    private fun createRfidListener(session: Long): UHFListener = object : UHFListener {
        // Callbacks may arrive off the main thread. State checks here are cheap, and view changes
        // are posted to the main looper.
        override fun onConnectionStateChanged(state: ConnectionState, reason: String?) {
            if (destroyed || session != attemptSession) return
            when (state) {
                ConnectionState.CONNECTED -> {
                    // CONNECTED is accepted only while this attempt is still pending and not
                    // already scanning. Otherwise the callback is ignored.
                    val manager = synchronized(lock) {
                        if (!connectPending || !connecting || inventoryRunning) {
                            null
                        } else {
                            connectingManager
                        }
                    } ?: return
                    // The executor hop queues this behind any manager task already submitted
                    // before the main-thread handoff.
                    runOnUhfThread { mainHandler.post { onRfidConnected(session, manager) } }
                }

                ConnectionState.DISCONNECTED,
                ConnectionState.FAILED -> {
                    // While connecting, DISCONNECTED or FAILED means the attempt failed. Otherwise
                    // it is treated as a loss of an established connection.
                    if (connecting) {
                        AppLog.logErrorArgs("RfidTagScan", "RFID连接失败，session=%s reason=%s", session, reason)
                        mainHandler.post {
                            abortConnectingManager()
                            handleConnectFailure(session)
                        }
                    } else {
                        mainHandler.post {
                            // The session is checked again on the main thread, because a stop may
                            // have bumped it after the callback.
                            if (session == attemptSession) {
                                connected = false
                                updateScanButton()
                                if (DeviceUtils.FeatureFlags.isQ3000Device()) {
                                    setReaderState(ReaderState.FAILED)
                                }
                                // While scanning, a full stop also releases uhfManager. Otherwise
                                // only the manager is dropped and released.
                                if (inventoryRunning) {
                                    stopRfidScanning()
                                } else {
                                    uhfManager?.let { old ->
                                        uhfManager = null
                                        runOnUhfThread { releaseManager(old) }
                                    }
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }

        override fun onTag(tagInfo: TagInfo?) {
            // parseTag returns a pair: first is the de-duplication key, and second is the string
            // that is displayed and submitted.
            if (destroyed || session != attemptSession || tagInfo == null) return
            // 解析在锁外进行，锁内只做去重和取版本号
            val parsed = RfidScanSettings.parseTag(tagInfo) ?: return
            val registeredVersion = synchronized(lock) {
                // Returns from onTag when not scanning or when the key is already known. The key
                // is claimed here, before the UI insert, so duplicates arriving in between are
                // dropped.
                if (!inventoryRunning || !seenEpcs.add(parsed.first)) return
                dataVersion
            }
            // The captured version lets resetScanSession, if it runs before this post, reject the
            // insert.
            mainHandler.post { addTagIfNew(session, parsed.first, parsed.second, registeredVersion) }
        }

        override fun onError(exception: UHFException?) {
            // Every error is logged, but only an error during scanning stops the reader. Errors
            // during a connect are left to the connect timeout and failure paths.
            AppLog.logErrorArgs("RfidTagScan", "RFID SDK异常，session=%s message=%s", session, exception?.message)
            exception?.let { AppLog.logException(it) }
            if (destroyed || session != attemptSession) return
            mainHandler.post {
                if (session == attemptSession && inventoryRunning) {
                    connected = false
                    stopRfidScanning()
                }
            }
        }

        // Barcodes and work-mode changes play no part in RFID tag scanning.
        override fun onScanResult(barcode: String?) = Unit

        override fun onWorkModeChanged(mode: WorkMode?) = Unit

        // Only presses are handled; they are routed exactly like the on-screen scan button.
        override fun onKeyEvent(pressed: Boolean) {
            if (!pressed) return
            if (destroyed || session != attemptSession) return
            mainHandler.post {
                if (!destroyed && session == attemptSession) toggleScanning()
            }
        }
    }
    // endregion

    // region 蓝牙搜索与权限处理
    /**
     * 获取蓝牙相关权限配置。
     * SDK < 31：需要COARSE_LOCATION + FINE_LOCATION。
     * SDK >= 31：需要CONNECT + ADMIN + SCAN + COARSE_LOCATION + FINE_LOCATION。
     */
    private fun hasBluetoothPermissions(): Boolean {
        // A detached fragment counts as lacking permissions.
        val activity = activity ?: return false
        val hasCoarse = hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        val hasFine = hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        // Below API 31 only the two location permissions are checked. From API 31 the three
        // Bluetooth permissions are required as well.
        val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            hasCoarse && hasFine
        } else {
            hasPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) &&
                    hasPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) &&
                    hasPermission(activity, Manifest.permission.BLUETOOTH_SCAN) &&
                    hasCoarse && hasFine
        }
        if (!result) {
            // Logs each permission separately so a log shows which one is missing.
            AppLog.logErrorArgs(
                "RfidTagScan",
                "蓝牙权限不全 connect=%s admin=%s scan=%s coarse=%s fine=%s",
                hasPermission(activity, Manifest.permission.BLUETOOTH_CONNECT),
                hasPermission(activity, Manifest.permission.BLUETOOTH_ADMIN),
                hasPermission(activity, Manifest.permission.BLUETOOTH_SCAN),
                hasCoarse,
                hasFine
            )
        }
        return result
    }

    private fun hasPermission(activity: FragmentActivity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun requestPermissions() {
        if (destroyed || !isAdded) return
        val activity = activity ?: return
        if (activity.isFinishing) return
        val helper = object : PermissionDialogHelper() {
            // permissionRequested stays true after a denial, so connectReader reports FAILED next
            // time instead of prompting again.
            override fun onPermissionGranted() {
                if (destroyed) return
                permissionRequested = false
                // 授权回调可能晚于Fragment销毁，销毁后只允许恢复字段，禁止继续启动连接。
                mainHandler.post { if (!destroyed && isAdded) connectReader() }
            }

            override fun onPermissionDenied() {
                if (!destroyed) setReaderState(ReaderState.FAILED)
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            helper.requestPermissionsWithSettingsDialog(
                activity, R.string.rfid_request_bluetooth_permission,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            helper.requestPermissionsWithSettingsDialog(
                activity, R.string.rfid_request_bluetooth_permission,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /** 引导用户前往系统定位设置，返回后自动重试连接 */
    private fun showLocationDialog() {
        // The FAILED state is set before the dialog appears. The shown flag stops dialogs from
        // stacking until one of its buttons clears it.
        if (destroyed || !isAdded || locationDialogShown) return
        locationDialogShown = true
        setReaderState(ReaderState.FAILED)
        ChooseDialog.builder(requireContext())
            .setTitle(getString(R.string.print_enable_location_permission))
            .setRightListener {
                // After returning from settings, connectReader runs again. It shows this dialog
                // again if location is still off.
                ActivityLauncher.forFragment(this)
                    .launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) { _, _ ->
                        locationDialogShown = false
                        if (!destroyed) connectReader()
                    }
            }
            .setLeftListener { locationDialogShown = false }
            .buildAndShow()
    }

    /**
     * 启动经典蓝牙搜索。
     *
     * 在 UI 线程注册 BroadcastReceiver → 调用 startDiscovery() 立即返回 →
     * 40s 后仍未连接则停止搜索 → 期间找到 Q3000 时发起连接。
     */
    private fun startBluetoothDiscovery() {
        // Unlike connectReader, this requests permissions directly, without the
        // permissionRequested guard.
        if (destroyed) return
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) { setReaderState(ReaderState.FAILED); return }
        if (!adapter.isEnabled) {
            AppLog.logError("RfidTagScan", "蓝牙未开启，请求用户打开")
            setReaderState(ReaderState.FAILED)
            requestBluetoothEnable()
            return
        }
        if (!hasBluetoothPermissions()) {
            requestPermissions()
            return
        }

        // The receiver is registered before discovery starts, so no ACTION_FOUND broadcast is
        // missed.
        registerDiscoveryReceiver()

        // startDiscovery 异步返回，不阻塞 UI
        try {
            // Cancelling first restarts discovery if a scan was already in progress.
            adapter.cancelDiscovery()
            adapter.startDiscovery()
        } catch (e: Exception) {
            AppLog.logException(e)
            setReaderState(ReaderState.FAILED)
            return
        }

        // Only one discovery timeout exists at a time.
        discoveryTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        val timeout = Runnable {
            // Gives up only if still CONNECTING with no connect attempt or scan in progress, which
            // means no matching device was found in time.
            if (readerState == ReaderState.CONNECTING && !inventoryRunning && !connecting) {
                AppLog.logError("RfidTagScan", "搜索Q3000超时")
                cancelDiscovery()
                setReaderState(ReaderState.FAILED)
            }
        }
        discoveryTimeoutRunnable = timeout
        mainHandler.postDelayed(timeout, 40_000)
    }

    /**
     * 注册 BroadcastReceiver 监听 ACTION_FOUND。
     */
    private fun registerDiscoveryReceiver() {
        // At most one receiver is registered. cancelDiscovery clears the field so a later call can
        // register again.
        if (!isAdded || discoveryReceiver != null) return
        val ctx = context ?: return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent == null) return
                if (BluetoothDevice.ACTION_FOUND != intent.action) return
                val device: BluetoothDevice =
                    intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
                onDeviceFound(device)
            }
        }
        discoveryReceiver = receiver
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        try {
            // From API 33, the overload with an export flag is used.
            if (Build.VERSION.SDK_INT >= 33) {
                ctx.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                ctx.registerReceiver(receiver, filter)
            }
        } catch (e: Exception) {
            AppLog.logException(e)
            // On a registration failure the field is reset so a later call can try again.
            discoveryReceiver = null
        }
    }

    /**
     * 收到 ACTION_FOUND 后：匹配 Q3000 且未试过 → 停止搜索 → 发起连接。
     */
    @SuppressLint("MissingPermission")
    private fun onDeviceFound(device: BluetoothDevice) {
        // Devices found while a connect or scan is active are ignored.
        if (destroyed || inventoryRunning || connecting) return
        // Reading the name can throw SecurityException without permission. Devices with no name
        // are skipped.
        val name: String = try { device.name } catch (e: SecurityException) { return } ?: return
        val address: String = try { device.address } catch (e: SecurityException) { return }
        if (!name.contains("Q3000", ignoreCase = true)) return
        // add returns false for an address already tried, so each address is attempted at most
        // once until the tried set is cleared.
        if (!triedAddresses.add(address)) return

        AppLog.logInfoArgs("RfidTagScan", "发现Q3000：%s(%s)，开始连接", name, address)
        cancelDiscovery()
        connectToAddress(address)
    }

    /**
     * 本组连接失败时只重试本组连接，最多共尝试3次。
     * 重试会重新创建 manager，不复用上一次断开的设备句柄。
     */
    private fun handleConnectFailure(session: Long) {
        // Also ignores failures from a stale session or from an attempt that is no longer
        // connecting. This makes the timeout, the listener and the catch block safe to report the
        // same failure.
        if (destroyed || submitting || session != attemptSession || !connecting) return
        connecting = false
        inventoryRunning = false
        cancelRetryTimer()

        // retryCount counts attempts already started. A failure on attempt 1 or 2 schedules a
        // retry, and a failure on attempt 3 gives up.
        if (retryCount < 3) {
            retryPending = true
            val retry = Runnable {
                if (!destroyed && !submitting && retryPending && session == attemptSession
                    && !connecting && !inventoryRunning
                ) {
                    startRfidAttempt()
                }
            }
            retryRunnable = retry
            // Posted instead of called inline, so the failure handling returns before the next
            // attempt begins.
            mainHandler.post(retry)
        } else {
            retryPending = false
            retryCount = 0
            updateScanButton()
            if (DeviceUtils.FeatureFlags.isQ3000Device()) {
                AppLog.logError("RfidTagScan", "Q3000连接失败，改搜索其它设备")
                // The failed device is forgotten, and discovery starts again. triedAddresses still
                // holds the failed address, so discovery skips it.
                clearSavedDevice()
                lastAddress = ""
                startBluetoothDiscovery()
            } else {
                ToastUtil.showShortToast(R.string.rfid_scan_failed)
            }
        }
    }

    // endregion

    // region 盘点与列表管理

    /**
     * 页面可见时暂停机器条码扫描。
     */
    private fun disableBarcodeScanner() {
        // On devices without the scanner feature nothing is paused, and restoreBarcodeScanner has
        // nothing to restore.
        if (!DeviceUtils.FeatureFlags.hasIScanScanner()) {
            barcodeScanner = null
            return
        }
        try {
            val scanner = iScanInterface(requireContext())
            scanner.scan_stop()
            scanner.lockScanKey(false)
            barcodeScanner = scanner
        } catch (e: Throwable) {
            // Catching Throwable also covers errors raised when the scanner class or its service
            // is unavailable.
            barcodeScanner = null
            AppLog.logErrorArgs("RfidTagScan", "停用机器条码扫描失败，message=%s", e.message)
        }
    }

    private fun addTagIfNew(session: Long, epc: String, originalEpc: String, version: Long) {
        // The key is released so the same tag can be accepted again in a later session.
        if (destroyed || session != attemptSession) {
            synchronized(lock) { seenEpcs.remove(epc) }
            return
        }
        // UI列表只在版本未变化时插入，避免旧后台解析结果混入新会话。
        val insertIndex = synchronized(lock) {
            // Rejected if scanning stopped, the list was cleared after the tag was claimed, or the
            // key was removed.
            if (!inventoryRunning || dataVersion != version || !seenEpcs.contains(epc)) {
                -1
            } else {
                // The display string is appended, so the new row is always the last index.
                scannedEpcs.add(originalEpc)
                scannedEpcs.lastIndex
            }
        }
        if (insertIndex < 0) return
        adapter.notifyItemInserted(insertIndex)
        binding.rvTag.scrollToPosition(insertIndex)
        updateTagCount()
    }

    /** 下发多盘点并开启本页单独计时。 */
    private fun startQ3000Inventory() {
        // Does nothing until a manager has connected.
        val manager = uhfManager ?: return
        val session = attemptSession
        elapsedSeconds = 0L
        binding.tvDuration.text = elapsedSeconds.toString()
        // Set before the start command so onTag accepts tags as soon as the reader reports them.
        inventoryRunning = true
        scanStartTime = System.currentTimeMillis()
        updateScanButton()
        mainHandler.removeCallbacks(elapsedTicker)
        mainHandler.post(elapsedTicker)
        runOnUhfThread {
            // A stop or new attempt queued before this task makes it stale, so the flag is cleared
            // and no command is sent.
            if (destroyed || session != attemptSession) {
                inventoryRunning = false
                return@runOnUhfThread
            }
            try {
                // The TID option is read on every start, so a changed setting applies to the next
                // start.
                val readTid = RfidScanSettings.isReadTidEnabled()
                manager.startInventory(readTid)
            } catch (e: Exception) {
                AppLog.logErrorArgs("RfidTagScan", "Q3000开始盘点异常，message=%s", e.message)
                AppLog.logException(e)
                mainHandler.post {
                    inventoryRunning = false
                    updateScanButton()
                    ToastUtil.showShortToast(R.string.rfid_scan_failed)
                }
            }
        }
    }

    /** 停止多盘点并保持当前设备已连接。 */
    private fun stopQ3000Inventory() {
        // UI state changes immediately; the stop command follows on the executor. The connection
        // and uhfManager are kept.
        val manager = uhfManager ?: return
        inventoryRunning = false
        mainHandler.removeCallbacks(elapsedTicker)
        updateScanButton()
        runOnUhfThread {
            try {
                manager.stopInventory()
            } catch (e: Exception) {
                AppLog.logErrorArgs("RfidTagScan", "Q3000停止盘点异常，message=%s", e.message)
                AppLog.logException(e)
            }
        }
    }

    /** 盘点中（非Q3000时连接中也算）显示扫描中文案，否则显示空闲文案。 */
    private fun updateScanButton() {
        val config = labels ?: return
        // Outside Bluetooth mode, connecting also counts as running, because a successful connect
        // starts scanning directly.
        val showRunningText = if (DeviceUtils.FeatureFlags.isQ3000Device()) {
            inventoryRunning
        } else {
            inventoryRunning || connecting
        }
        binding.tvScan.setText(if (showRunningText) config.getScanningText() else config.getIdleScanText())
    }

    private fun updateTagCount() {
        // The count comes from the list; the empty view is shown only at 0.
        val count = synchronized(lock) { scannedEpcs.size }
        binding.tvTagCount.text = count.toString()
        binding.tvEmpty.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    private fun submitTags() {
        val handler = submitHandler ?: return
        // create a copy of scannedEpcs list to avoid concurrent modification
        val currentEpcs = synchronized(lock) {
            // LinkedHashSet removes repeated display strings and keeps first-seen order.
            LinkedHashSet(scannedEpcs).toList()
        }
        if (currentEpcs.isEmpty()) {
            ToastUtil.showShortToast(R.string.stock_count_rfid_empty)
            return
        }
        // Set before stopping and before calling the handler, so nothing the handler triggers can
        // start a scan or a second submit.
        submitting = true
        setButtonsEnabled(false)

        // 提交前停止扫描
        if (DeviceUtils.FeatureFlags.isQ3000Device()) {
            stopQ3000Inventory()
        } else {
            stopRfidScanning()
        }

        // An exception from the handler is treated as a rejection.
        val handled = try {
            handler.onSubmit(currentEpcs)
        } catch (e: Exception) {
            AppLog.logException(e)
            false
        }
        if (!handled) {
            submitting = false
            setButtonsEnabled(true)
        }
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.tvScan.isEnabled = enabled
        binding.tvClear.isEnabled = enabled
        binding.tvConfirm.isEnabled = enabled
    }

    /** 在 uhfThread 上串行执行所有 manager 操作，保证顺序，不阻塞 UI。 */
    private fun runOnUhfThread(block: () -> Unit) {
        // After onDestroyView shuts the executor down, late tasks are dropped with a log entry
        // instead of throwing.
        try {
            uhfExecutor.execute { block.invoke() }
        } catch (e: RejectedExecutionException) {
            AppLog.logError("RfidTagScan", "UHF执行器已关闭，丢弃任务")
        }
    }

    /** 取消待执行的连接超时任务。 */
    private fun cancelRetryTimer() {
        // Only removes the connect timeout; posted retries are removed separately in
        // stopRfidScanning.
        connectTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        connectTimeoutRunnable = null
    }

    /** 停止盘点、关闭SDK并使旧异步回调失效；closed set 防止同一个 manager 被销毁路径重复 release。 */
    private fun stopRfidScanning() {
        // Pending retries are removed first so that none can restart a connect during the teardown
        // below.
        retryRunnable?.let { mainHandler.removeCallbacks(it) }
        retryRunnable = null
        retryPending = false
        retryCount = 0
        // Bumping the session invalidates every pending listener callback, retry runnable, timeout
        // and listener callback captured with the old value.
        attemptSession++
        connecting = false
        inventoryRunning = false
        connected = false
        // Cleared under the lock so a CONNECTED callback racing with the stop finds nothing to
        // adopt.
        synchronized(lock) { connectPending = false }
        cancelRetryTimer()
        mainHandler.removeCallbacks(elapsedTicker)
        updateScanButton()
        // Releases a manager that never finished connecting, as well as the adopted one below.
        abortConnectingManager()
        // The reference is cleared on the main thread before the release is queued, so no new
        // command can reach the old manager.
        val manager = uhfManager
        uhfManager = null
        if (manager != null) {
            runOnUhfThread {
                releaseManager(manager)
            }
        }
    }

    private fun releaseManager(manager: UhfDemoManager) {
        // add returns false when this manager is already being released, so stop and disconnect
        // run once per manager.
        val shouldClose = synchronized(lock) { closingManagers.add(manager) }
        if (!shouldClose) return
        try {
            // Stop and disconnect are wrapped separately, so a failing stop still lets disconnect
            // run.
            manager.stopInventory()
        } catch (e: Exception) {
            AppLog.logErrorArgs("RfidTagScan", "停止RFID扫描异常，message=%s", e.message)
            AppLog.logException(e)
        }
        try {
            manager.disconnect()
        } catch (e: Exception) {
            AppLog.logErrorArgs("RfidTagScan", "断开RFID服务异常，message=%s", e.message)
            AppLog.logException(e)
        }
    }

    /** 已连接后更新芯片状态；Q3000连接后还要保存地址供下次直连。 */
    private fun onRfidConnected(session: Long, manager: UhfDemoManager) {
        // A success that arrives for a stopped or replaced attempt still yields a live manager, so
        // it is released instead of adopted.
        if (destroyed || session != attemptSession) {
            runOnUhfThread { onManagerConnected(manager) }
            return
        }
        cancelRetryTimer()
        synchronized(lock) {
            connectingManager = null
            connectPending = false
        }
        // Adoption moves the manager from connectingManager to uhfManager and resets the retry
        // state.
        uhfManager = manager
        connected = true
        retryPending = false
        connecting = false
        retryCount = 0
        if (DeviceUtils.FeatureFlags.isQ3000Device()) {
            // In Bluetooth mode a connection leaves the reader idle; inventory starts only through
            // toggleScan.
            inventoryRunning = false
            updateScanButton()
            // The address that succeeded becomes the saved one for next time.
            saveDeviceAddress(getSavedAddress())
            lastAddress = ""
            setReaderState(ReaderState.CONNECTED)
        } else {
            // On the other path the timer starts at once, because connecting counts as scanning.
            inventoryRunning = true
            scanStartTime = System.currentTimeMillis()
            updateScanButton()
            mainHandler.removeCallbacks(elapsedTicker)
            mainHandler.post(elapsedTicker)
        }
    }

    /**
     * connectingManager is cleared only if it is still this instance, so a newer attempt's manager
     * is left alone.
     */
    private fun onManagerConnected(manager: UhfDemoManager?) {
        if (manager == null) return
        synchronized(lock) {
            if (connectingManager === manager) {
                connectingManager = null
                connectPending = false
            }
        }
        releaseManager(manager)
    }

    /** 切断当前连接中的manager，并在 uhfThread 上释放。 */
    private fun abortConnectingManager() {
        // The swap under the lock means only one caller receives and releases a given connecting
        // manager.
        val manager = synchronized(lock) {
            val m = connectingManager
            connectingManager = null
            connectPending = false
            m
        } ?: return
        runOnUhfThread { releaseManager(manager) }
    }

    /** 恢复机器条码扫描。 */
    private fun restoreBarcodeScanner() {
        // The field is cleared first, so a scanner is restored at most once.
        val scanner = barcodeScanner ?: return
        barcodeScanner = null
        try {
            scanner.scan_stop()
            scanner.lockScanKey(true)
        } catch (e: Throwable) {
            AppLog.logErrorArgs("RfidTagScan", "恢复机器条码扫描失败，message=%s", e.message)
        }
    }

    /** 底部硬件扫描键统一进入“连接/扫盘点”状态切换。 */
    fun onHardwareScanKey(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event counts as a fresh press. Key repeats are ignored but still reported as
        // handled.
        if (keyCode == 191) { // 设备扫描键
            if (event == null || event.repeatCount == 0) {
                toggleScanning()
            }
            return true
        }
        return false
    }

    /**
     * Clears the list. In Bluetooth mode, if scanning, stop and start are queued on the executor
     * in that order, so inventory restarts cleanly.
     */
    fun restartScan() {
        if (destroyed || submitting) return
        resetScanSession()
        if (DeviceUtils.FeatureFlags.isQ3000Device() && inventoryRunning) {
            stopQ3000Inventory()
            startQ3000Inventory()
        }
    }

    /** 清空列表并丢弃当前批次后台解析结果。 */
    private fun resetScanSession() {
        // Also ignored while submitting, so the list passed to the handler is not cleared under
        // it.
        if (submitting) return
        synchronized(lock) {
            // Bumping the version makes every addTagIfNew post that is already queued reject its
            // tag.
            dataVersion++
            seenEpcs.clear()
            scannedEpcs.clear()
        }
        // The ticker is re-posted, but scanStartTime is left as is, so the duration keeps counting
        // from the original start.
        mainHandler.removeCallbacks(elapsedTicker)
        if (inventoryRunning) mainHandler.post(elapsedTicker)
        // The whole list changed, so a full refresh is used instead of item notifications.
        adapter.notifyDataSetChanged()
        updateTagCount()
    }

    /** 提交处理完成后调用，重新允许修改和再次提交。 */
    fun resetSubmitting() {
        // Does nothing after the view is destroyed, because the buttons are gone.
        if (destroyed) return
        submitting = false
        setButtonsEnabled(true)
    }

    /** 读写器连接失败后重新连接。 */
    fun retryAfterFailure() {
        // Does nothing unless a connect has failed. It clears the attempt history and every prompt
        // guard before reconnecting.
        if (destroyed || readerState != ReaderState.FAILED) return
        triedAddresses.clear()
        permissionRequested = false
        locationDialogShown = false
        enableBtDenied = false
        setReaderState(ReaderState.CONNECTING)
        connectReader()
    }

    private fun setReaderState(state: ReaderState) {
        // Repeated states are ignored, so the listener and the toasts fire once per transition.
        if (readerState === state) return
        readerState = state
        stateListener?.onStateChanged(state)
        when (state) {
            ReaderState.FAILED -> ToastUtil.showShortToast(R.string.rfid_reader_connect_failed)
            ReaderState.CONNECTED -> ToastUtil.showShortToast(R.string.rfid_reader_connected)
            ReaderState.CONNECTING -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // The other path reconnects only when the user taps.
        if (!DeviceUtils.FeatureFlags.isQ3000Device()) return
        // Permissions granted in system settings while the page was away clear the prompt guard.
        if (hasBluetoothPermissions()) permissionRequested = false
        scheduleResumeCheck()
    }

    override fun onDestroyView() {
        // Set first, so callbacks running during the teardown return early.
        destroyed = true
        // Removes every posted retry, timeout, ticker and resume check.
        mainHandler.removeCallbacksAndMessages(null)
        // Runs while the fragment is still added, so the receiver can be unregistered.
        cancelDiscovery()
        stopRfidScanning()
        // shutdown still runs tasks already queued, including the manager releases queued by
        // stopRfidScanning just above.
        uhfExecutor.shutdown()
        restoreBarcodeScanner()
        super.onDestroyView()
    }

    /** 取消正在进行的经典蓝牙搜索并注销广播接收器。 */
    private fun cancelDiscovery() {
        discoveryTimeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        discoveryTimeoutRunnable = null
        // The field is cleared before unregistering, so a failed unregister is not retried.
        discoveryReceiver?.let {
            discoveryReceiver = null
            try {
                if (isAdded) requireContext().unregisterReceiver(it)
            } catch (e: Exception) {
                AppLog.logException(e)
            }
        }
        try {
            BluetoothAdapter.getDefaultAdapter()?.cancelDiscovery()
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }
    // endregion

    /** 保存上次连接成功的RFID设备，下次优先使用固定MAC直连。 */
    companion object {

        /**
         * Removes both the address and the name keys, so the next connect falls back to discovery.
         */
        fun clearSavedDevice() {
            SpUtil.getDefaultPreferences().edit()
                .remove("rfid_bluetooth_device_address")
                .remove("rfid_bluetooth_device_name")
                .apply()
        }

        /** 读取已保存设备的MAC地址，未保存返回空串。 */
        fun getSavedDeviceAddress(): String =
            SpUtil.getDefaultPreferences().getString("rfid_bluetooth_device_address", "") ?: ""

        fun newInstance(): RfidTagScanFragment = RfidTagScanFragment()

        fun saveDeviceAddress(mac: String) {
            // An empty address never overwrites a saved one.
            if (mac.isEmpty()) return
            SpUtil.getDefaultPreferences().edit()
                .putString("rfid_bluetooth_device_address", mac)
                .apply()
        }
    }
}
