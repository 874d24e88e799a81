/*
 * Fills a store row with the branch name, distance, and pick-up and delivery hours, and greys out
 * parts the customer cannot use. onBind first calls setEnabledContent, which resets every colour,
 * applies the disabled styling and then restores the services that are open. After that, onBind
 * writes the distance text and attaches the row click. Because rows are recycled, each bind
 * rewrites every colour and text it touches instead of relying on earlier state.
 */
package com.pelleren.burgerking.ui.view_holder

import android.graphics.PorterDuff
import android.location.Location
import androidx.core.content.ContextCompat
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseRecyclerHolderBinding
import com.pelleren.burgerking.databinding.ViewHolderStoreBinding
import com.pelleren.burgerking.model.AppPlaceModel
import com.pelleren.sdk.utils.DigitCurrency
import com.pelleren.sdk.utils.emptyOrNull
import com.pelleren.sdk.utils.formatCurrency
import com.pelleren.sdk.utils.hideOrShow
import com.pelleren.sdk.utils.isThai
import com.pelleren.sdk.utils.notEmptyOrNull
import com.pelleren.sdk.utils.value
import android.view.View

class StoreViewHolder(itemView: View):BaseRecyclerHolderBinding<ViewHolderStoreBinding>(itemView) {

    fun onBind(item:AppPlaceModel, location: Location?) {
        binding.apply {
            // The branch-open flag is passed as the delivery flag, so delivery styling follows
            // isBranchOpen.
            setEnabledContent(item,item.isPickupBranchOpen,item.isBranchOpen)
            // Distance is in metres and shown in km with two digits, so 2350.0 becomes 2.35. With
            // a known location the localized "km away" text is used. Without one, a positive
            // distance gets a plain " Km" suffix, and zero or less clears the field.
            if (location != null) {
                tvDistance.text = getString(R.string.store_txt_dialog_km_away,formatCurrency(item.distance/1000, DigitCurrency.TWO))
            } else if(item.distance > 0.0) {
                tvDistance.text = "${formatCurrency(item.distance/1000,DigitCurrency.TWO)} Km"
            } else {
                tvDistance.text = ""
            }
            linkStoreItem.setOnClickListener {
                // Sends the whole AppPlaceModel, so the listener can act on the store without
                // looking it up.
                onItemAdapterClickListener?.clickItem(it,it.id,adapterPosition,item)
            }
        }
    }

    /**
     * Works in strict order: reset to brown, grey out, restore enabled services, set headers, then
     * override the header and hide the time for missing hours. Moving a step changes which colour
     * or text wins.
     */
    private fun setEnabledContent(item:AppPlaceModel,is_pick_up_enabled: Boolean,is_delivery_enabled:Boolean) {
        binding.apply {
            // This reset is needed because a recycled row may still carry grey tints from a
            // disabled store.
            icPickup.setColorFilter(ContextCompat.getColor(context,R.color.colorBrown3), PorterDuff.Mode.SRC_ATOP)
            icDelivery.setColorFilter(ContextCompat.getColor(context,R.color.colorBrown3), PorterDuff.Mode.SRC_ATOP)
            tvDeliveryHeader.setTextColor(ContextCompat.getColor(context,R.color.colorBrown3))
            tvDeliveryTime.setTextColor(ContextCompat.getColor(context,R.color.colorBrown3))
            tvPickupHeader.setTextColor(ContextCompat.getColor(context,R.color.colorBrown3))
            tvPickUpTime.setTextColor(ContextCompat.getColor(context,R.color.colorBrown3))
            // The Thai or English fields are chosen by the device language for the name and for
            // both working-hour strings.
            var title = (if (context.isThai()) item.name else item.nameEn).value()
            val deliveryTime = (if (context.isThai()) item.workingDay else item.workingDayEn).value()
            val pickUpTime = (if (context.isThai()) item.pickupWorkingDay else item.pickupWorkingDayEn).value()
            tvPickUpTime.text = pickUpTime
            tvDeliveryTime.text = deliveryTime
            if (!item.isOnline) {
                // The temporary-close label is added straight after the name with no space between
                // them.
                title += "(${getString(R.string.store_txt_temporary_close)})"
            }
            // && binds tighter than ||, so the row is greyed when both services are off, or
            // whenever the store is offline, whatever the flags say.
            if (!is_pick_up_enabled && !is_delivery_enabled || !item.isOnline) {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_store_disabled))
                tvDistance.setTextColor(ContextCompat.getColor(context, R.color.color_store_disabled))
                icPickup.setColorFilter(
                    ContextCompat.getColor(context,R.color.color_store_disabled),
                    PorterDuff.Mode.SRC_ATOP
                )
                tvPickupHeader.setTextColor(ContextCompat.getColor(context, R.color.color_store_disabled))
                tvPickUpTime.setTextColor(ContextCompat.getColor(context, R.color.color_store_disabled))

                icDelivery.setColorFilter(
                    ContextCompat.getColor(context,R.color.color_store_disabled),
                    PorterDuff.Mode.SRC_ATOP
                )
                tvDeliveryHeader.setTextColor(ContextCompat.getColor(context, R.color.color_store_disabled))
                tvDeliveryTime.setTextColor(ContextCompat.getColor(context, R.color.color_store_disabled))
            }
            else {
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_fiery_red))
                tvDistance.setTextColor(ContextCompat.getColor(context, R.color.colorBbqBrown))
            }
            tvTitle.text  = title
            // This runs after the grey-out, so an offline store with pick-up enabled shows brown
            // pick-up parts beside a grey title. For example, offline with pick-up true and
            // delivery false gives a grey title, brown pick-up and grey delivery.
            if(is_pick_up_enabled) {
                icPickup.setColorFilter(
                    ContextCompat.getColor(context,R.color.colorBrown3),
                    PorterDuff.Mode.SRC_ATOP
                )
                tvPickupHeader.text = getString(R.string.store_txt_take_away)
                tvPickupHeader.setTextColor(ContextCompat.getColor(context, R.color.colorBrown3))
                tvPickUpTime.setTextColor(ContextCompat.getColor(context, R.color.colorBrown3))
            }
            else {
                tvPickupHeader.text = getString(R.string.store_txt_take_away)
            }
            if(is_delivery_enabled) {
                icDelivery.setColorFilter(
                    ContextCompat.getColor(context,R.color.colorBrown3),
                    PorterDuff.Mode.SRC_ATOP
                )
                tvDeliveryHeader.text = getString(R.string.store_txt_delivery)
                tvDeliveryHeader.setTextColor(ContextCompat.getColor(context, R.color.colorBrown3))
                tvDeliveryTime.setTextColor(ContextCompat.getColor(context, R.color.colorBrown3))
            }
            else {
                tvDeliveryHeader.text = getString(R.string.store_txt_delivery)
            }

            // A time view is hidden when its hours string is empty, so the header stands alone.
            tvPickUpTime.hideOrShow(pickUpTime.notEmptyOrNull())

            tvDeliveryTime.hideOrShow(deliveryTime.notEmptyOrNull())

            // Coming last, this overrides the header text set above, so a store with no pick-up
            // hours reads "no take away" even when pick-up is enabled.
            if(pickUpTime.emptyOrNull()) {
                tvPickupHeader.text = getString(R.string.store_txt_no_take_away)
            }

            if(deliveryTime.emptyOrNull()) {
                tvDeliveryHeader.text = getString(R.string.store_txt_no_delivery)
            }
        }
    }
}
