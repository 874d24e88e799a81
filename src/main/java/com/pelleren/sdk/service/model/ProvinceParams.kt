/*
 * Adds no fields, so it carries only what BaseParams holds.
 */
package com.pelleren.sdk.service.model

class ProvinceParams : BaseParams()
