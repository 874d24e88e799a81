/*
 * Wraps one store as a map clustering item, giving the clustering library a fixed position plus a
 * title and snippet in Thai or English, chosen by context.isThai().
 */
package com.pelleren.burgerking.ui.store

import android.content.Context
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.value
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class StoreClusterItem(
    val context: Context? = null,
    val latLng: LatLng,
    val item: AppPlaceModel
) : ClusterItem {

    override fun getPosition(): LatLng {
        return this.latLng
    }

    override fun getTitle(): String {
        // A null context always gives the English fields.
        val isThai = context != null && context.isThai()

        return if (isThai) item.name.value()
        else item.nameEn.value()
    }

    override fun getSnippet(): String {
        val isThai = context != null && context.isThai()

        return if (isThai) item.description.value()
        else item.descriptionEn.value()
    }
}
