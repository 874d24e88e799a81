/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.pelleren.burgerking.model

class LanguageChangeFromSettingEvent {

}
