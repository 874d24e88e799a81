/*
 * Shares one PublishSubject: any code posts values with updateMonitorView, and listeners receive
 * them through getMonitorView or monitorView. The top-level helpers reach it through getInstance.
 * subscribeThread moves subscription to the io scheduler and delivery to the main thread.
 */
package com.pelleren.sdk.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class AppSubscription {

    private val subjectAny = PublishSubject.create<Any>()

    companion object {
        private var mInstance: AppSubscription? = null

        @JvmStatic
        fun getInstance(): AppSubscription {
            if (mInstance == null) {
                mInstance = AppSubscription()
            }
            return mInstance as AppSubscription
        }

        // Property forms of getInstance() and getMonitorView() for the callers that use them.
        @JvmField
        val instance: AppSubscription = getInstance()
    }

    fun getMonitorView(): Observable<Any> = subjectAny

    /**
     * This renames the Java getter, which would otherwise clash with getMonitorView().
     */
    @get:JvmName("monitorView")
    val monitorView: Observable<Any>
        get() = subjectAny

    fun updateMonitorView(any: Any) {
        // Locking on the subject makes posts from several threads reach onNext one at a time.
        // Because it is a PublishSubject, only current subscribers get the value.
        synchronized(subjectAny) {
            subjectAny.onNext(any)
        }
    }
}



fun AppSubscriptionView() = AppSubscription.getInstance().getMonitorView().subscribeThread()
fun AppSubscriptionUpdate(any: Any) = AppSubscription.getInstance().updateMonitorView(any)


fun Observable<Any>.subscribeThread(): Observable<Any>{
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
