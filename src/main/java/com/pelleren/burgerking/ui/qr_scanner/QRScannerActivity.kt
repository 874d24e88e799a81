/*
 * Scans a barcode live from the camera or from an image picked in the gallery, then returns its
 * text and format to the calling activity. createLayout builds the scanner view. onResume starts
 * the camera once the CAMERA permission request grants it, and onPause stops it. Gallery images
 * are decoded with ZXing on a worker thread, and the outcome is posted back to the UI thread. Both
 * paths finish with the same two result extras.
 */
package com.pelleren.burgerking.ui.qr_scanner

import com.pelleren.burgerking.ConstantApp
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityQrScannerBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import io.reactivex.disposables.Disposable
import me.dm7.barcodescanner.zxing.ZXingScannerView

class QRScannerActivity : CustomBaseActivityBinding<ActivityQrScannerBinding>(), ZXingScannerView.ResultHandler {

    /**
     * lateinit: onResume and onPause use it, so createLayout must set it before they run, or
     * access throws.
     */
    private lateinit var mScannerView: ZXingScannerView
    private var subscription: Disposable? = null

    override fun layoutId(): Int {
        return R.layout.activity_qr_scanner
    }

    override fun createLayout(state: Bundle?) {
        mScannerView = ZXingScannerView(mActivity)
        mScannerView.setResultHandler(this)
        binding.container.addView(mScannerView)

        binding.btnOpenGallery.setOnClickListener { 
            openGallery()
        }

        // Lets a caller skip the camera and open the gallery picker straight away on launch.
        if (intent.getBooleanExtra("extra_open_gallery", false)) 
            openGallery()
    }

    override fun restoreInstanceState(state: Bundle) {
    }

    override fun savedInstanceState(state: Bundle) {
    }

    override fun bind() {
    }

    override fun initView() {
    }

    override fun setupView() {
    }

    override fun extra() {
    }

    override fun onResume() {
        super.onResume()

        // The camera starts only when permission is granted. A denial leaves the view idle without
        // any message.
        subscription = rxPermissions?.request(Manifest.permission.CAMERA)?.subscribe {
            if (it) mScannerView.startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        mScannerView.stopCamera()
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    override fun handleResult(result: Result?) {
        val newIntent = Intent()
        newIntent.putExtra("extra_qr_result", result?.text)
        // The format is sent as the BarcodeFormat enum ordinal, so the receiver must map it back
        // using the same enum order. When result is null, both values are null.
        newIntent.putExtra("extra_qr_result_format", result?.barcodeFormat?.ordinal)
        setResult(RESULT_OK, newIntent)
        finish()
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, ConstantApp.REQUEST_GALLERY_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ConstantApp.REQUEST_GALLERY_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri? = data?.data
                uri?.let { decodeImage(it) }
            }
        }
    }

    private fun decodeImage(uri: Uri) {
        Thread {
            try {
                contentResolver.openInputStream(uri)?.use { stream ->
                    val bitmap = BitmapFactory.decodeStream(stream)
                    // One Int per pixel, e.g. a 1000 x 800 image needs 800,000 entries. getPixels
                    // fills them row by row, with the stride equal to the width.
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val reader = MultiFormatReader()
                    val source: LuminanceSource = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
                    val bitmap1: BinaryBitmap = BinaryBitmap(HybridBinarizer(source))
                    // decode throws when no supported code is found. That case, like a null bitmap
                    // from an unreadable file, lands in the catch below, and no result is
                    // returned.
                    val result: Result = reader.decode(bitmap1)
                    runOnUiThread {
                        progress.dismiss()
                        onDecodeSuccess(result)
                    }
                }
            } catch (e: Exception) {
                // images without a readable code are ignored
            }
        }.start()
    }

    private fun onDecodeSuccess(result: Result) {
        val newIntent = Intent()
        newIntent.putExtra("extra_qr_result", result.text)
        newIntent.putExtra("extra_qr_result_format", result.barcodeFormat?.ordinal)
        setResult(RESULT_OK, newIntent)
        finish()
    }

}
