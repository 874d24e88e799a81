package com.pelleren.sdk.action.model.market_place.detail

/** A sub-campaign of a campaign's detail; the app only passes it on. */
class SubCampaign
