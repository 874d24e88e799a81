/*
 * Builds in-memory streams of certificate text from string resources, which OkHttpBuilder parses
 * as X.509 certificates when SSL is enabled. Each method reads the cr_b resource, then 28
 * abc_list_press_type parts each followed by cr_sl_n, then cr_e. It joins them in one fixed order
 * and wraps the UTF-8 bytes in a ByteArrayInputStream. The two methods use the same part order and
 * differ only in the _2015_2018 or _2018_2021 resource suffix. Nothing is kept between calls, so
 * each call reads the resources again and returns a new stream positioned at its start.
 */
package com.pelleren.sdk.service.http

import android.content.Context

import com.pelleren.sdk.R

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset

/**
 * The object has no fields, so nothing carries over from one call to the next and each result
 * depends only on the context's resources.
 */
object HttpInputStream {
    @JvmStatic
    fun inputStream2015_2018(mContext: Context): InputStream {
        // Parts are joined in the listed order, not by their numeric suffix (15, 12, 22, 13, … 28,
        // 05), and the text handed to the certificate parser depends on that order. Reordering,
        // adding or dropping a line changes the result. Counting the separator after cr_b, cr_sl_n
        // appears 29 times. If a resource cannot be resolved for this context, getString throws
        // Resources.NotFoundException before any stream is created.
        val certificate = mContext.getString(R.string.cr_b) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_15_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_12_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_22_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_13_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_25_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_16_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_23_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_02_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_11_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_19_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_24_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_01_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_26_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_27_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_17_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_20_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_03_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_07_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_18_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_10_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_14_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_21_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_09_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_08_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_06_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_04_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_28_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_05_2015_2018) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.cr_e)
        // Naming UTF-8 fixes the byte encoding whatever the device's default charset is. Closing a
        // ByteArrayInputStream has no effect, so a caller that never closes the result holds no
        // open resource.
        return ByteArrayInputStream(certificate.toByteArray(charset("UTF-8")))
    }

    /**
     * Same contract as inputStream2015_2018. This is the variant OkHttpBuilder.build reads when
     * sslEnabled is true.
     */
    @JvmStatic
    fun inputStream2018_2021(mContext:Context): InputStream {
        // The part order here must match inputStream2015_2018 line for line, only with _2018_2021
        // resources. Only getString is called on mContext, so any Context of the app can be
        // passed, such as the one given to OkHttpBuilder.build.
        val certificate = mContext.getString(R.string.cr_b) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_15_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_12_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_22_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_13_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_25_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_16_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_23_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_02_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_11_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_19_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_24_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_01_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_26_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_27_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_17_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_20_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_03_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_07_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_18_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_10_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_14_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_21_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_09_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_08_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_06_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_04_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_28_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.abc_list_press_type_05_2018_2021) + mContext.getString(R.string.cr_sl_n) +
                mContext.getString(R.string.cr_e)
        // A new stream is returned on every call. CertificateFactory.generateCertificates in
        // OkHttpBuilder reads it to the end, so a consumed stream should not be handed to a second
        // reader.
        return ByteArrayInputStream(certificate.toByteArray(charset("UTF-8")))
    }
}
