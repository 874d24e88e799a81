/*
 * Fetches a remote JSON config and decides whether the app should be blocked for maintenance. The
 * success handler parses the body into MaintenanceConfig and checks each maintenance window
 * against the device clock. It then calls callbackMaintenance with the first active window, or
 * callbackAllow otherwise. Network failures and parse errors also fall back to callbackAllow.
 */
package com.pelleren.burgerking.presenter.maintenace

import android.content.Context
import com.pelleren.burgerking.model.Maintenance
import com.pelleren.burgerking.model.MaintenanceConfig
import com.pelleren.sdk.service.http.HttpRequest
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.model.BzbsResponse
import com.pelleren.sdk.utils.getDate
import com.pelleren.sdk.utils.parseToCalendar
import com.google.gson.Gson
import java.util.Calendar

class MaintenanceConfigHandler {

    companion object{
        /**
         * Nothing is returned; the decision reaches the caller only through the two callbacks,
         * invoked from the listener below.
         */
        fun checkMaintenance(context: Context,callbackAllow:()->Unit,callbackMaintenance:(Maintenance)->Unit){
            HttpRequest.Builder().with(context).load("https://storage.example/apps/APP_ID/config.json")
                .callback(object : ResponseListener(){

                    override fun onSuccessfully(response: BzbsResponse) {
                        try {
                            val config=Gson().fromJson(response.result,MaintenanceConfig::class.java)

                            // A missing or empty list means no planned downtime, so access is
                            // allowed.
                            if(config.maintenances!=null && config.maintenances!!.isNotEmpty()){
                                var isDowntime=false

                                // firstOrNull stops at the first active window, so isDowntime ends
                                // true exactly when maintenance is non-null, which makes the !!
                                // below safe to reach. Entries lacking either date are skipped.
                                val maintenance=config.maintenances!!.firstOrNull {
                                    if(it.startDate!=null && it.endDate!=null) {
                                        // The dates are scaled by 1000, as seconds to
                                        // milliseconds, then round-tripped through a minute-only
                                        // pattern. Any seconds in the bounds are therefore
                                        // dropped.
                                        val start = getDate(it.startDate!! * 1000,  7, "dd-MM-yyyy HH:mm",false)
                                        val end = getDate(it.endDate!! * 1000,  7, "dd-MM-yyyy HH:mm",false)
                                        val startCal = parseToCalendar(start, "dd-MM-yyyy HH:mm", 7)
                                        val endCal = parseToCalendar(end, "dd-MM-yyyy HH:mm", 7)
                                        val curCal = Calendar.getInstance()

                                        // Both bounds are strict: with a window 10:00 to 12:00,
                                        // 11:30 is downtime, but exactly 12:00:00.000 is not.
                                        isDowntime = curCal.timeInMillis < endCal.timeInMillis && curCal.timeInMillis > startCal.timeInMillis

                                        return@firstOrNull isDowntime
                                    }
                                    false
                                }

                                if(isDowntime)
                                    callbackMaintenance(maintenance!!)
                                else
                                    callbackAllow()
                            }
                            else{
                                callbackAllow()
                            }

                        }
                        catch (e:Exception){
                            // Any exception here, such as malformed JSON, lets the user in rather
                            // than blocking them.
                            callbackAllow()
                        }

                    }

                    override fun onFailure(response: BzbsResponse?) {
                        callbackAllow()
                    }
                }).build()
        }
    }
}
