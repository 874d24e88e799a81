package com.pelleren.sdk.action.model.request_help

/** The user's help code (profile/me/help). */
class HelpCodeModel
