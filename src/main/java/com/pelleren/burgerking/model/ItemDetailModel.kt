/*
 * Pairs a text entry with a flag marking header rows.
 */
package com.pelleren.burgerking.model

class ItemDetailModel(
    var item: String,
    var isHeader: Boolean,
)
