package com.pelleren.burgerking.model

/**
 * Event ที่ใช้แจ้งเมื่อ User Up Level
 */
class LevelUpEvent
