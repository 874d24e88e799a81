/*
 * Draws store locations on a Google Map using the maps-utils clustering renderer. A single store
 * shows the fixed pin descriptor. A group of two or more shows a bitmap of its count drawn over
 * clusterBackground. The ClusterManager asks shouldRenderAsCluster how to draw each group, then
 * calls one of the two onBefore hooks to set the marker icon before the marker is added.
 */
package com.pelleren.burgerking.ui.store

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.pelleren.burgerking.R
import com.pelleren.sdk.utils.value
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class StoreMapMarkerRenderer(
        val context: Context,
        googleMap: GoogleMap,
        mClusterManager: ClusterManager<StoreClusterItem>,
        private val pin: BitmapDescriptor,
        private val clusterBackground: Drawable?
) : DefaultClusterRenderer<StoreClusterItem>(context, googleMap, mClusterManager){

    /**
     * Two separate generators, so that setting a background for single items never touches the one
     * that draws cluster badges.
     */
    private val mIconGenerator: IconGenerator = IconGenerator(context)
    private val mClusterIconGenerator: IconGenerator = IconGenerator(context)
    private val mImageView: ImageView = ImageView(context)
    /**
     * Side length in pixels of the square image view, read once from resources.
     */
    private val mDimension: Int = context.resources.getDimension(R.dimen.view_size_small).toInt()

    init {
        // The image view must be sized and padded before it is handed to the generator, because
        // the generator measures its content view when it builds an icon.
        mImageView.layoutParams = ViewGroup.LayoutParams(mDimension, mDimension)
        val padding = context.resources.getDimension(R.dimen.default_padding_margin_extra_small).toInt()
        mImageView.setPadding(padding, padding, padding, padding)
        mIconGenerator.setContentView(mImageView)
    }

    /**
     * Runs before the marker of a single store is added, so the icon set here is what that store
     * shows on the map.
     */
    override fun onBeforeClusterItemRendered(clusterItem: StoreClusterItem?, markerOptions: MarkerOptions?) {
        mIconGenerator.setBackground(null)
        markerOptions?.icon(pin)
    }

    /**
     * Runs before a group's marker is added, and builds a fresh bitmap for every cluster.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<StoreClusterItem>, markerOptions: MarkerOptions) {
        mClusterIconGenerator.setBackground(clusterBackground)
        mClusterIconGenerator.setTextAppearance(R.style.pin_text)
        // makeIcon draws the count as text, so a cluster of 7 stores shows the text 7 in pin_text
        // style over the background.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(cluster.size.value())))
    }

    /**
     * For example, a size of 1 gives false, and that store is drawn alone through
     * onBeforeClusterItemRendered.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<StoreClusterItem>?): Boolean {
        // Group markers only when more than one store falls together
        return (cluster?.size).value(0).toInt() > 1
    }

}
