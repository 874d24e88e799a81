/*
 * Names the three store-map regions, each paired with a lowercase key.
 */
package com.pelleren.burgerking.ui.store

enum class StoreMapRegion(val value: String) {
    BKK("bangkok"),
    PROVINCIAL("provincial"),
    AIRPORT("airport")
}
