package com.pelleren.burgerking.model

/**
 * The token stays null until one is assigned.
 */
class LoginInfoParams {
    // optional [String]: Token ของการ login เข้าระบบเพื่อสั่ง function
    var token:String? = null
}
