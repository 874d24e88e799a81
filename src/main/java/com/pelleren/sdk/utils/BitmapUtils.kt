/*
 * Builds barcode and QR bitmaps by packing a format and text into an Intent that QRCodeEncoder
 * reads. It also saves bitmaps as JPEG files in a public Pictures album and asks the media scanner
 * to index them, and it applies or clears grayscale and alpha filters on ImageViews. The two
 * barcode entry points go through genIntentForZXing and hand the bitmap back only through the
 * callback. The save path runs getAlbumStorageDir, saveBitmapToJPG and scanMediaFile in that
 * order.
 */
package com.pelleren.sdk.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import com.pelleren.sdk.utils.zxing.QRCodeEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Renders serial as a CODE_128 barcode sized by dimen. The encode runs synchronously, and only
 * when a callback is given; without one the encoder is built but nothing is drawn. Any failure is
 * logged and the callback is not called, so callers get no signal on error.
 */
fun Context.getBitmapCode(serial: String, dimen: Int = 500, callback: ((Bitmap) -> Unit)? = null) {
    try {
        val barcode_type = "CODE_128"
        val intent = genIntentForZXing(barcode_type, serial)
        val qrCodeEncoder = QRCodeEncoder(this, intent, dimen, false)
        if (callback != null) {
            try {
                val bitmap = qrCodeEncoder.encodeAsBitmap()
                callback.invoke(bitmap)
            } catch (e: WriterException) {
                Logg.e("ZXING (WriterException):" + e.message)
            }
        }
    } catch (e: Exception) {
        Logg.e("ZXING (Exception):" + e.message)
    }
}

/**
 * Same flow as getBitmapCode, except that QR_CODE is the format string passed to
 * genIntentForZXing.
 */
fun Context.getBitmapQRCode(serial: String, dimen: Int = 500, callback: ((Bitmap) -> Unit)? = null) {
    try {
        val barcode_type = "QR_CODE"
        val intent = genIntentForZXing(barcode_type, serial)
        val qrCodeEncoder = QRCodeEncoder(this, intent, dimen, false)
        if (callback != null) {
            try {
                val bitmap = qrCodeEncoder.encodeAsBitmap()
                callback.invoke(bitmap)
            } catch (e: WriterException) {
                Logg.e("ZXING (WriterException):" + e.message)
            }
        }
    } catch (e: Exception) {
        Logg.e("ZXING (Exception):" + e.message)
    }
}


//////////////////////// BARCODE LIBRARY ////////////////////////////////

private fun genIntentForZXing(barcode_type: String, data: String): Intent {
    // The intent is never sent here; it only carries extras for the QRCodeEncoder constructor.
    val intent = Intent()
    intent.action = "com.google.zxing.client.android.ENCODE"
    // Matching is case-insensitive, so "qr_code" selects QR_CODE, while a name not in this list,
    // such as "foo", falls through to the CODE_128 default at the end.
    if (barcode_type.toUpperCase() == "AZTEC") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.AZTEC.toString())
    } else if (barcode_type.toUpperCase() == "CODABAR") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODABAR.toString())
    } else if (barcode_type.toUpperCase() == "CODE_39") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_39.toString())
    } else if (barcode_type.toUpperCase() == "CODE_93") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_93.toString())
    } else if (barcode_type.toUpperCase() == "CODE_128") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString())
    } else if (barcode_type.toUpperCase() == "DATA_MATRIX") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.DATA_MATRIX.toString())
    } else if (barcode_type.toUpperCase() == "EAN_8") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_8.toString())
    } else if (barcode_type.toUpperCase() == "EAN_13") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.EAN_13.toString())
    } else if (barcode_type.toUpperCase() == "ITF") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.ITF.toString())
    } else if (barcode_type.toUpperCase() == "MAXICODE") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.MAXICODE.toString())
    } else if (barcode_type.toUpperCase() == "PDF_417") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.PDF_417.toString())
    } else if (barcode_type.toUpperCase() == "QR_CODE") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString())
    } else if (barcode_type.toUpperCase() == "RSS_14") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_14.toString())
    } else if (barcode_type.toUpperCase() == "RSS_EXPANDED") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.RSS_EXPANDED.toString())
    } else if (barcode_type.toUpperCase() == "UPC_A") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_A.toString())
    } else if (barcode_type.toUpperCase() == "UPC_E") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_E.toString())
    } else if (barcode_type.toUpperCase() == "UPC_EAN_EXTENSION") {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.UPC_EAN_EXTENSION.toString())
    } else {
        intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString())
    }
    intent.putExtra("ENCODE_TYPE", "TEXT_TYPE")
    intent.putExtra("ENCODE_DATA", data)
    return intent
}

//////////////////////// END BARCODE LIBRARY ////////////////////////////////


//////////////////////// SAVE JPG  ////////////////////////////////
/**
 * save the bitmap as a JPG in the given picture album and register it with the media scanner
 *
 */
fun Context.addJpgSignatureToGallery(album: String, signature: Bitmap, fileName: String): Boolean {
    // Stays false if saving throws IOException; other exceptions are not caught and reach the
    // caller.
    var result = false
    try {
        // The album directory sits under the public Pictures folder, and FileOutputStream
        // overwrites a file of the same name.
        val photo = File(getAlbumStorageDir(album), fileName)
        saveBitmapToJPG(signature, photo)
        scanMediaFile(photo)
        result = true
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return result
}

fun getAlbumStorageDir(albumName: String): File {
    // Get the directory for the user's public pictures directory.
    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName)
    // mkdirs also returns false when the directory already exists, so this log fires on every call
    // after the first. The File is returned either way, and a real creation failure surfaces later
    // as an IOException when writing.
    if (!file.mkdirs()) {
        Log.e("SignaturePad", "Directory not created")
    }
    return file
}

@Throws(IOException::class)
fun saveBitmapToJPG(bitmap: Bitmap, photo: File) {
    // JPEG has no alpha channel, so the bitmap is first drawn over an opaque white canvas, and its
    // transparent areas come out white.
    val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(newBitmap)
    canvas.drawColor(Color.WHITE)
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    val stream = FileOutputStream(photo)
    // Quality 80 on JPEG's 0 to 100 scale.
    newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
    stream.close()
}

private fun Context.scanMediaFile(photo: File) {
    // Broadcasting the file URI asks the media scanner to index the new JPEG so it shows up in
    // gallery apps.
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri = Uri.fromFile(photo)
    mediaScanIntent.data = contentUri
    this.sendBroadcast(mediaScanIntent)
}
//////////////////////// END SAVE JPG  ////////////////////////////////

//
// IMAGE FILTER
//

fun setGrayColor(v: ImageView?) {
    v?.let {
        setGrayColor(it, 0.5f)
    }
}

fun setGrayColor(v: ImageView?, alpha: Float) {
    v?.let {
        try {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f) //0 means grayscale
            val cf = ColorMatrixColorFilter(matrix)
            // Assigning colorFilter replaces any earlier filter, including the white multiply from
            // setWhiteColor.
            it.colorFilter = cf
            it.alpha = alpha
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun setWhiteColor(v: ImageView?) {
    v?.let {
        try {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f) //0 means grayscale
            val filter = ColorMatrixColorFilter(matrix)
            // Replaces any filter on the view, including the grayscale one from setGrayColor, and
            // also sets the view to half opacity.
            it.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            it.alpha = 0.5f
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Clears any filter and restores full opacity, undoing setGrayColor and setWhiteColor; unlike
 * them, it needs a non-null view.
 */
fun setDefaultColor(v: ImageView) {
    try {
        v.colorFilter = null
        v.alpha = 1.0f
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

//
// END IMAGE FILTER
//
