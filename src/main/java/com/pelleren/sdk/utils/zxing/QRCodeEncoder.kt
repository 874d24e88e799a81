package com.pelleren.sdk.utils.zxing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws the code that the intent describes (extras ENCODE_FORMAT, a BarcodeFormat name, and
 * ENCODE_DATA, the text) as a black on white bitmap of dimension pixels; a barcode gets a third of
 * that in height. useVCard is kept for callers; the data is always encoded as plain text.
 */
class QRCodeEncoder(
    context: Context,
    intent: Intent,
    private val dimension: Int,
    useVCard: Boolean
) {
    private val format: BarcodeFormat = intent.getStringExtra("ENCODE_FORMAT")
        ?.let { runCatching { BarcodeFormat.valueOf(it) }.getOrNull() } ?: BarcodeFormat.QR_CODE
    private val contents: String = intent.getStringExtra("ENCODE_DATA").orEmpty()

    @Throws(WriterException::class)
    fun encodeAsBitmap(): Bitmap {
        if (contents.isEmpty()) throw WriterException("no data to encode")
        val square = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.DATA_MATRIX || format == BarcodeFormat.AZTEC
        val height = if (square) dimension else dimension / 3
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = try {
            MultiFormatWriter().encode(contents, format, dimension, height, hints)
        } catch (e: IllegalArgumentException) {
            throw WriterException(e.message)
        }
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
