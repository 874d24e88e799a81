package com.pelleren.sdk.service.model

import com.pelleren.sdk.service.http.HttpParams
import java.io.File

/**
 * A request to a module endpoint: urlPath under rootUrl, with params, a JSON body, an image or
 * files.
 */
class ModuleParams : BaseParams() {
    var urlPath: String = ""
    var params: HttpParams? = null
    var jsonBody: String? = null

    /** Part name and file. */
    var imageFile: Pair<String, File>? = null
    var multipartFiles: List<Pair<String, File>>? = null
}
