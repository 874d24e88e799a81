/*
 * Regions used to filter pickup places, matched by comparing value with each place's region
 * string.
 */
package com.pelleren.burgerking.ui.pickup_location

enum class PlaceRegion(val value: String) {
    BANGKOK("Bangkok"),
    UP_COUNTRY("Provincial"),
    AIRPORT("Airport")
}
