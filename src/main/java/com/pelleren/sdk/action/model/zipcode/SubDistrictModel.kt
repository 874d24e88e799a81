package com.pelleren.sdk.action.model.zipcode

/** A response model that the app only passes on. */
class SubDistrictModel
