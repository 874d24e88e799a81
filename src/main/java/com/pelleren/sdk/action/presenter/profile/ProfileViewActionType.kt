package com.pelleren.sdk.action.presenter.profile

/** Which profile call an answer belongs to. */
enum class ProfileViewActionType { Get, Update, Language }
