/*
 * Adds a countCart flag, false by default, to the BaseParams fields.
 */
package com.pelleren.sdk.service.model

class AddCartParams : BaseParams() {
    var countCart: Boolean = false
}
