/*
 * Sends notification requests through BzbsInstance.notification() and reports to an optional
 * NotificationView. Listing uses the shared response object. Counting uses its own callback that
 * reports how many items are unread. Marking all as read runs off the calling thread, sets local
 * flags and sends the affected row keys joined into one comma-separated string.
 */
package com.pelleren.sdk.action.presenter.notification

import android.content.Context
import android.os.AsyncTask

import com.pelleren.sdk.action.model.notification.NotificationModel
import com.pelleren.sdk.service.BzbsInstance
import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.service.model.NotificationParams

class NotificationPresenterImpl(private val context: Context, private val view: NotificationView? = null) : NotificationPresenter {

    /**
     * On failure only the response is passed, so success and result take the view's defaults of
     * false and null.
     */
    private val response = object : Response<ArrayList<NotificationModel>>() {
        override fun onSuccessfully(response: BzbsResponse, result: ArrayList<NotificationModel>?) {
            view?.responseNotification(true,response,result)
        }

        override fun onFailure(response: BzbsResponse?) {
            super.onFailure(response)
            view?.responseNotification(response = response)
        }




    }


    override fun callApiListNotification( appId: String?, tokenBzbs: String?,  rowKey: String?,  sortBy: String) {

        BzbsInstance.notification().apply {

            params(NotificationParams().apply {
                this.appId = appId
                bzbsToken = tokenBzbs
                this.sortBy = sortBy
            })
                .callback(context,response,NotificationModel::class.java)

        }

    }

    override fun callApiReadNotificationAll(appId: String?, tokenBzbs: String?, items: ArrayList<NotificationModel>) {
        // AsyncTask.execute runs the block on AsyncTask's serial executor, so the flag updates and
        // the follow-up request happen off the calling thread.
        AsyncTask.execute {
            // The any check guards reduce, which throws on an empty list. With A read and B and C
            // unread, B and C are marked read and the request gets "keyB,keyC".
            if(items.any { !it.isIsRead }) {
                val notIsRead = items.filter { !it.isIsRead }
                val itemsUpdate = arrayListOf<String?>()
                for (item in notIsRead) {
                    // This changes the caller's models in place, so they show as read before the
                    // server replies.
                    item.isIsRead = true
                    itemsUpdate += item.rowKey
                }
                callApiReadNotification(appId,tokenBzbs,itemsUpdate.reduce { start, end -> "$start,$end" })
            }
        }

    }

    override fun callApiReadNotification(appId: String?, tokenBzbs: String?,  rowKey: String?) {
        BzbsInstance.notification().apply {

            params(NotificationParams().apply {
                this.appId = appId
                bzbsToken = tokenBzbs
                this.rowKeys = rowKey
            })
                .callback(context)

        }
    }

    override fun callApiCountNotification(appId: String?, tokenBzbs: String?) {

        BzbsInstance.notification().apply {

            params(NotificationParams().apply {
                this.appId = appId
                bzbsToken = tokenBzbs
            })
                .callback(context,object : Response<ArrayList<NotificationModel>>() {
                    override fun onSuccessfully(response: BzbsResponse, result: ArrayList<NotificationModel>?) {
                        // A null result reports the default count of zero, the same as a failure.
                        // Otherwise unread items are counted, so five items with two unread gives
                        // 2.
                        result?.let {
                            view?.responseCountNotification(result.filter { !it.isIsRead }.size)
                        } ?: run {
                            view?.responseCountNotification()
                        }
                    }

                    override fun onFailure(response: BzbsResponse?) {
                        super.onFailure(response)
                        view?.responseCountNotification()
                    }


                },
                    NotificationModel::class.java)

        }

    }



}
