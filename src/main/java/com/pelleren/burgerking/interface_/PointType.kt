/*
 * Which point figure RedeemButtonCallback.showPoint should display; its default is All.
 */
package com.pelleren.burgerking.interface_

enum class PointType {
    Point,Baht,All
}
