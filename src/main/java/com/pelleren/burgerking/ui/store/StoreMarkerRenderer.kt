/*
 * Chooses the map markers for stores through the clustering library's default renderer. A lone
 * store is drawn with the supplied pin. A cluster of stores gets a generated bitmap showing its
 * size on clusterBackground, styled with pin_text. Grouping is settled by shouldRenderAsCluster
 * before either hook sets the icon on the MarkerOptions.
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

class StoreMarkerRenderer(
        val context: Context,
        googleMap: GoogleMap,
        mClusterManager: ClusterManager<StoreClusterItem>,
        private val pin: BitmapDescriptor,
        private val clusterBackground: Drawable?
) : DefaultClusterRenderer<StoreClusterItem>(context, googleMap, mClusterManager){

    /**
     * One generator serves single items and a separate one serves clusters, so the style of each
     * is set without affecting the other.
     */
    private val mIconGenerator: IconGenerator = IconGenerator(context)
    private val mClusterIconGenerator: IconGenerator = IconGenerator(context)
    private val mImageView: ImageView = ImageView(context)
    /**
     * Pixel size taken from a dimension resource and truncated to an Int, used for both width and
     * height.
     */
    private val mDimension: Int = context.resources.getDimension(R.dimen.view_size_small).toInt()

    /**
     * Sets the view's size and padding before attaching it, so the generator lays out a view of
     * known bounds.
     */
    init {
        mImageView.layoutParams = ViewGroup.LayoutParams(mDimension, mDimension)
        val padding = context.resources.getDimension(R.dimen.default_padding_margin_extra_small).toInt()
        mImageView.setPadding(padding, padding, padding, padding)
        mIconGenerator.setContentView(mImageView)
    }

    /**
     * Called by the renderer just before a single store's marker is created, and markerOptions may
     * be null.
     */
    override fun onBeforeClusterItemRendered(clusterItem: StoreClusterItem?, markerOptions: MarkerOptions?) {
        mIconGenerator.setBackground(null)
        // STYLE_WHITE applies only to this generator, and the marker itself still uses pin.
        mIconGenerator.setStyle(IconGenerator.STYLE_WHITE)
        markerOptions?.icon(pin)
    }

    /**
     * Called for each group drawn as one marker, and produces a new bitmap each time.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<StoreClusterItem>, markerOptions: MarkerOptions) {
        mClusterIconGenerator.setBackground(clusterBackground)
        mClusterIconGenerator.setTextAppearance(R.style.pin_text)
        // The cluster size becomes the icon text, so a group of 12 stores shows the text 12.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(cluster.size.value())))
    }

    /**
     * Two or more stores make a cluster, and a single store keeps its own pin.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<StoreClusterItem>?): Boolean {
        // Group markers only when more than one store falls together
        return (cluster?.size).value(0).toInt() > 1
    }

}
