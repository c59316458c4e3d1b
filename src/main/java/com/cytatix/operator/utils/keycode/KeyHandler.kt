/*
 * Turns raw key events into single-click, double-click and long-press actions per key code, using
 * thresholds of 300 ms between presses, 500 ms for a hold and 650 ms of inactivity. putCallback
 * lazily creates one KeyPressTracker per key code in trackers. dispatchKeyEvent routes each event
 * to that tracker, and its handleEvent runs a small INIT/DISPOSE state machine. Delayed actions
 * are posted on one shared main-thread Handler, tokened by the observer's double or long callback
 * so they can be cancelled one by one. All of them are cleared when the owner pauses or is
 * destroyed.
 */
package com.cytatix.operator.utils.keycode

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.KeyEvent
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import keycallback.KeyActionCallback
import app.keyevent.KeyCallback
import app.keyevent.KeyEventListener
import keyevent.KeyEventHandler
import keyevent.KeyPressObserver

 class KeyHandler(lifecycleOwner: LifecycleOwner) : KeyEventHandler {
        /**
         * Bit flags for which callbacks a tracker holds; for example, single plus long gives
         * keyMask 5.
         */
        private val singleMask = 1
        private val doubleMask = 2
        private val longMask = 4
        private val trackers: SparseArray<KeyPressTracker> = SparseArray()
        private val handler = Handler(Looper.getMainLooper())
        /**
         * An owner that is neither an Activity nor a Fragment fails this cast with
         * ClassCastException.
         */
        private val activity: Activity = if (lifecycleOwner is Activity) {
            lifecycleOwner
        } else {
            (lifecycleOwner as Fragment).requireActivity()
        }
        private var listener: KeyEventListener? = null


        init {
            // Pausing or destroying the owner drops every pending delayed click or long press, so
            // none of them fires afterwards.
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                when(event) {
                    Lifecycle.Event.ON_DESTROY -> cancelPendingCallbacks()
                    Lifecycle.Event.ON_PAUSE -> cancelPendingCallbacks()
                    else -> {}
                }
            })
        }

        /**
         * INIT means idle and waiting for a fresh press; DISPOSE means a down has been accepted
         * and its up is still pending.
         */
        enum class State {
            INIT, DISPOSE
        }

        inner class KeyPressTracker(val observer: KeyPressObserver) {
            private var prevDownTime: Long = 0
            private var prevUpTime: Long = 0
            private var keyMask = 0
            private var state = State.INIT
            private var downTime: Long = 0
            private var lastEventTime: Long = 0

            init {
                reset()
            }


            /**
             * With no listener, or with this status disabled on the observer, the fallback that
             * wraps the registered callback runs at once. Otherwise the listener receives the key
             * code, the status and the fallback to run.
             */
            private fun invokeCallback(status: KeyStatus, fallback: KeyActionCallback) {
                if (listener != null) {
                    val enabled: Boolean = when (status) {
                        KeyStatus.LONG -> observer.isLongEnabled()
                        KeyStatus.DOUBLE -> observer.isDoubleEnabled()
                        KeyStatus.SINGLE -> observer.isSingleEnabled()
                    }
                    if (enabled) {
                        listener?.onKeyStatus(observer.keyCode(), status, fallback)
                    } else {
                        fallback.run()
                    }
                } else {
                    fallback.run()
                }

            }

            private fun fireSingleClick() {
                if (observer.singleCallback() == null) {
                    return
                }
                invokeCallback(KeyStatus.SINGLE, object : KeyActionCallback{
                    override fun run() {
                        observer.singleCallback()?.run()
                    }
                })
            }

            private fun fireDoubleClick() {
                invokeCallback(KeyStatus.DOUBLE, object : KeyActionCallback{
                    override fun run() {
                        observer.doubleCallback()?.run()
                    }
                })
            }

            private fun fireLongPress() {
                invokeCallback(KeyStatus.LONG, object : KeyActionCallback{
                    override fun run() {
                        observer.longCallback()?.run()
                    }
                })
            }

            /**
             * Recomputes keyMask from the callbacks the observer holds, so it must run after every
             * registration change. A mask of 0 makes handleEvent ignore all events.
             */
            fun reset() {
                keyMask = 0
                keyMask = keyMask or if (observer.singleCallback() != null) singleMask else 0
                keyMask = keyMask or if (observer.doubleCallback() != null) doubleMask else 0
                keyMask = keyMask or if (observer.longCallback() != null) longMask else 0
                state = State.INIT
            }

            fun handleEvent(event: KeyEvent?) {
                event ?: return
                if (keyMask == 0) {
                    return
                }
                val currentTime = System.currentTimeMillis()
                // More than 650 ms since the previous event, such as after a lost ACTION_UP,
                // forces the tracker back to idle. Times come from the wall clock at handling.
                if (currentTime - lastEventTime > 650) {
                    state = State.INIT
                }
                lastEventTime = currentTime
                when (event.action) {
                    // Auto-repeat downs and a second down before the up are ignored.
                    KeyEvent.ACTION_DOWN -> if (state != State.INIT || event.repeatCount != 0) {
                        return
                    } else {
                        state = State.DISPOSE
                        downTime = currentTime
                        when (keyMask) {
                            // With only a single callback, the click fires on key down without
                            // waiting.
                            singleMask -> {
                                // only single click
                                fireSingleClick()
                                return
                            }
                        }

                        // double click
                        if (keyMask and doubleMask != 0 && downTime - prevUpTime < 300) {
                            // 在双击间隔内再次按下，取消等待中的单击任务
                            handler!!.removeCallbacksAndMessages(observer.doubleCallback())
                        }
                        // long press
                        if (keyMask and longMask != 0) {
                            // Fires 500 ms after the down and uses longCallback as its token, so a
                            // short release can cancel it.
                            HandlerCompat.postDelayed(handler,
                                { fireLongPress() }, observer.longCallback(), 500
                            )
                        }
                    }
                    KeyEvent.ACTION_UP -> {
                        val upTime = System.currentTimeMillis()
                        // An up with no accepted down, or on a single-only key already handled at
                        // the down, just returns to idle.
                        if (keyMask == singleMask || state == State.INIT) {
                            state = State.INIT
                            return
                        }

                        // 是否触发了长按事件
                        var hasLongPressFired = false

                        // hasLongPressFired
                        if (keyMask and longMask != 0) {
                            // A hold of at least 500 ms counts as a long press, on the assumption
                            // that the delayed post has already run. For example, with single and
                            // long (mask 5), a release at 200 ms fires single on the up, while a
                            // release at 600 ms fires nothing more.
                            if (upTime - downTime >= 500) {
                                hasLongPressFired = true
                            } else {
                                // 未触发长按时取消长按的执行runnable
                                handler!!.removeCallbacksAndMessages(observer.longCallback())
                                if ((keyMask and doubleMask) == 0) {
                                    // only single
                                    fireSingleClick()
                                }
                            }
                        }

                        var hasFiredDoubleClick = false
                        if (keyMask and doubleMask != 0) {
                            // With single and double (mask 3), a press from 0 to 100 ms posts
                            // single for 400 ms. A down at 250 ms is 150 ms after the previous up,
                            // so it cancels that post. The up at 320 ms fires double, because the
                            // previous press lasted 100 ms.
                            if (downTime - prevUpTime < 300
                                && (prevUpTime - prevDownTime < 500 // prev is short click
                                        || keyMask and longMask == 0) // no long press registered
                            ) {
                                if (!hasLongPressFired) {
                                    fireDoubleClick()
                                    hasFiredDoubleClick = true
                                }
                            } else {
                                if (!hasLongPressFired) {
                                    // wait for a second press, fire single click on timeout
                                    HandlerCompat.postDelayed(handler,
                                        { fireSingleClick() }, observer.doubleCallback(), 300
                                    )
                                }
                            }
                        }
                        // Clearing the previous press after a double stops a quick third press
                        // from pairing into another double.
                        if (hasFiredDoubleClick) {
                            prevDownTime = 0
                            prevUpTime = 0
                        } else {
                            prevDownTime = downTime
                            prevUpTime = upTime
                        }
                        state = State.INIT
                    }
                }
            }
        }


        override fun dispatchKeyEvent(keyCode: Int, event: KeyEvent?) {
            val tracker = trackers[keyCode]
            tracker?.handleEvent(event)
        }

        /**
         * A null token removes every callback and message on this handler, for all keys.
         */
        fun cancelPendingCallbacks() {
            handler.removeCallbacksAndMessages(null)
        }

        private fun putCallback(
            keyCode: Int,
            status: KeyStatus,
            callback: KeyCallback?,
            initialEnabled: Boolean
        ): KeyHandler {
            // Trackers are created lazily, one per key code, and registering again for the same
            // key reuses its tracker and observer.
            var tracker = trackers[keyCode]
            if (tracker == null) {
                val observer = KeyPressObserver(keyCode)
                tracker = KeyPressTracker(observer)
                trackers.put(keyCode, tracker)
            }
            when (status) {
                KeyStatus.SINGLE -> tracker.observer.setSingleCallback(
                    initialEnabled, callback
                )
                KeyStatus.DOUBLE -> tracker.observer.setDoubleCallback(
                    initialEnabled, callback
                )
                KeyStatus.LONG -> tracker.observer.setLongCallback(
                    initialEnabled, callback
                )
            }
            tracker.reset()
            // Returns this so that registrations can be chained.
            return this
        }

        fun addSingleCallback(
            keyCode: Int,
            initialEnabled: Boolean,
            callback: KeyCallback?
        ): KeyHandler {
            return putCallback(keyCode, KeyStatus.SINGLE, callback, initialEnabled)
        }
}
