/*
 * Image file helpers built on Bitmap and ExifInterface. resizeImageRotate decodes a source image,
 * corrects its EXIF orientation through rotateBitmap1, optionally scales it to a width while
 * keeping the aspect ratio, and writes it as a PNG into public DCIM storage. saveBitmap writes a
 * bitmap as a PNG under a folder inside public Pictures and reports the saved path. Both pass
 * quality 100 to compress, which PNG ignores because it is lossless.
 */
package com.pelleren.sdk.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    fun getFilePath(file: File): String {
        // Returns the containing directory's path, not the file's own path.
        return file.parent
    }

    fun resizeImageRotate(pathOriginalImage: String, fileName: String, width: Int? = null): File? {
        var scanFile: File?
        val original = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // The output goes to DCIM/fileName; FileOutputStream overwrites any existing file with
        // that name.
        val file = File(original, fileName)
        // An undecodable source returns null before any output file is opened.
        val b: Bitmap = BitmapFactory.decodeFile(pathOriginalImage) ?: return null
        var resized: Bitmap = rotateBitmap1(pathOriginalImage, b)

        // Scaling runs after rotation, so the target width applies to the upright image.
        width?.let { w ->
            resized = resized.scaleToFitWidth(w)
        }
        try {
            FileOutputStream(file).use { out ->

                resized.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            }

            b.recycle()
            resized.recycle()

            scanFile = file

        } catch (e: Exception) {
            ErrorUtils.print(e)
            // Any exception while opening or writing the output makes the method return null.
            scanFile = null
        }

        return scanFile
    }

    private fun Bitmap.scaleToFitWidth(width: Int): Bitmap {
        // For example, scaling 4000x3000 to width 1000 gives factor 0.25 and height 750; toInt
        // truncates any fraction.
        val factor = width / this.width.toFloat()
        return Bitmap.createScaledBitmap(this, width, (height * factor).toInt(), true)
    }

    private fun rotateBitmap1(src: String, bitmap: Bitmap): Bitmap {
        var dst: Bitmap = bitmap
        try {
            val file = File(src)

            val exif = ExifInterface(file.absolutePath)
            // A missing orientation tag defaults to NORMAL, so the bitmap is returned untouched.
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                return bitmap
            }
            val bmRotated = Matrix()
            // Builds a matrix for each EXIF orientation; the flip cases combine a rotation with a
            // horizontal mirror, for example TRANSPOSE is a 90° rotation and then a mirror.
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> bmRotated.setScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> bmRotated.setRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    bmRotated.setRotate(180f)
                    bmRotated.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    bmRotated.setRotate(90f)
                    bmRotated.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> bmRotated.setRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    bmRotated.setRotate(-90f)
                    bmRotated.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> bmRotated.setRotate(-90f)
                else -> {
                    // Do nothing
                    return bitmap
                }
            }

            try {
                // On success the source bitmap is recycled and the rotated copy is returned; on
                // OutOfMemoryError, dst still holds the unrotated input.
                dst = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    bmRotated,
                    true
                )
                bitmap.recycle()
            } catch (e: OutOfMemoryError) {
                ErrorUtils.print(e)
            }
        } catch (e: IOException) {
            // An unreadable EXIF block also falls back to the unrotated bitmap.
            e.printStackTrace()
        }
        return dst
    }

    fun Bitmap.saveBitmap(folder: String, fileName: String, callback: ((String) -> Unit)? = null) {
        // Save path
        val storageLoc = "${Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )}/$folder"
        val storageDir = File(storageLoc)
        // mkdirs runs only when the folder is missing; if it fails, nothing is written and the
        // callback is skipped.
        val success = if (!storageDir.exists()) {
            storageDir.mkdirs()
        } else {
            true
        }

        if (success) {
            val imageFile = File(storageDir, fileName)
            val savedImagePath = imageFile.absolutePath

            try {
                FileOutputStream(imageFile).use { fos ->
                    this.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The callback receives the absolute path of fileName inside Pictures/folder.
            callback?.invoke(savedImagePath)
        }
    }

}
