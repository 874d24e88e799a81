/*
 * Wraps a mutable DeliveryMethodModel so it can sit among HomeItemModel entries.
 */
package com.pelleren.burgerking.model

import com.pelleren.burgerking.presenter.delivery_method.DeliveryMethodModel

class DeliveryMethodHomeItem(var deliveryMethod: DeliveryMethodModel) : HomeItemModel()
