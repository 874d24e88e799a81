/*
 * Covers the member card with its QR code and level, the level detail, the welcome and promotion
 * pages, and scanning a QR code from the gallery. Helpers open the More tab, decode a QR bitmap
 * with ZXing, render a QR PNG with java.awt, and pass a finished activity's result back to the
 * screen that started it. The gallery helper chains the scan button, the browse dialog, the
 * scanner's ACTION_PICK and a registered content URI, then hands the scanner's result to the main
 * screen. The two scan tests therefore differ only in the code and in the screen that follows.
 */
package com.pelleren.burgerking.ui.loyalty

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.pelleren.burgerking.R
import com.pelleren.burgerking.testutil.Backend
import com.pelleren.burgerking.testutil.Host
import com.pelleren.burgerking.testutil.HostRunner
import com.pelleren.burgerking.testutil.Session
import com.pelleren.burgerking.testutil.dialogWith
import com.pelleren.burgerking.testutil.rowWith
import com.pelleren.burgerking.ui.dashboard.DashboardActivity
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethod
import com.pelleren.burgerking.ui.delivery_method.DeliveryMethodActivity
import com.pelleren.burgerking.ui.level_detail.LevelDetailActivity
import com.pelleren.burgerking.ui.main.MainActivity
import com.pelleren.burgerking.ui.market_detail.activity.MarketDetailActivity
import com.pelleren.burgerking.ui.market_detail.activity.MenuDetailActivity
import com.pelleren.burgerking.ui.member_card.fragment.MemberCardFragment
import com.pelleren.burgerking.ui.more.MoreFragment
import com.pelleren.burgerking.ui.more_promotion.MorePromotionActivity
import com.pelleren.burgerking.ui.qr_scanner.QRScannerActivity
import com.pelleren.burgerking.ui.splash.SplashActivity
import com.pelleren.burgerking.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MemberCardTest {
    private fun MainActivity.more(): MoreFragment {
        // Taps the bottom bar's More button; after the main looper runs, the tab's content is the
        // fragment tagged main.
        binding.bottomNavBar.getBinding().btnMore.performClick()
        Host.idle()
        return supportFragmentManager.findFragmentByTag("main") as MoreFragment
    }

    /** The text a QR image holds, read as a scanner reads it. */
    private fun Bitmap.qrText(): String {
        // getPixels fills one ARGB int per pixel, row by row, with the stride equal to the width.
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        // HybridBinarizer turns luminance into black and white, and MultiFormatReader finds and
        // decodes the code; when no code is found ZXing throws, which fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }

    @Test
    fun theMemberCardShowsTheCodeAsQrAndTheLevelWithItsDetail() {
        val user = Session.member()
        // 600 points put the member at Gold, the level asserted below.
        Backend.server.givePoints(user.id, 600, "Welcome")
        val main = Session.main()
        main.binding.bottomNavBar.getBinding().btnEarn.performClick()
        Host.idle()
        val fragment = main.supportFragmentManager.findFragmentByTag("main") as MemberCardFragment
        val card = fragment.binding
        // The code shown starts with the member's id; the wait covers both the code and the level
        // arriving from the server.
        Host.waitFor("the code and the level") { card.tvCode.text.startsWith(user.id) && card.tvLevel.text.contains("Gold") }
        assertTrue(card.tvPoints.text.toString(), card.tvPoints.text.contains("600"))
        Host.waitFor("the QR image") { card.imgQrCode.drawable is BitmapDrawable }
        // the image the card hands to the view (the host's legacy graphics draw no pixels through Glide's scaling)
        val qr = MemberCardFragment::class.java.getDeclaredField("bitmapQRCode").apply { isAccessible = true }.get(fragment) as Bitmap
        // The QR bitmap must decode to exactly the code text shown on the card.
        assertEquals(card.tvCode.text.toString(), qr.qrText())

        // the rewards tab's row of the member: the level, the way to the next, its benefits
        main.binding.bottomNavBar.getBinding().btnRewards.performClick()
        Host.idle()
        val rewards = main.findViewById<RecyclerView>(R.id.recycler_view)
        Host.waitFor("the member's row") { (rewards.adapter?.itemCount ?: 0) > 0 }
        val row = rewards.rowWith("Gold member")
        // With 600 points and 900 more needed, Platinum starts at 1500 points.
        assertTrue(row.findViewById<TextView>(R.id.tv_info).text.let { it.startsWith("Earn 900 more points by ") && it.endsWith(" to reach Platinum") })
        row.findViewById<View>(R.id.btn_tier_benefits).performClick()
        val level = Host.follow(LevelDetailActivity::class.java)
        val menu = level.findViewById<RecyclerView>(R.id.recyclerView)
        val pager = level.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Four levels are listed; Gold is page 1 of the pager and Diamond page 3.
        Host.waitFor("the levels") { menu.adapter?.itemCount == 4 }
        assertEquals(1, pager.currentItem)  // the page of the member's level, Gold
        assertEquals(View.VISIBLE, menu.rowWith("Gold").findViewById<View>(R.id.line).visibility)
        // Tapping a level row moves both the pager and the underline: Diamond's line shows and
        // Gold's becomes invisible.
        menu.rowWith("Diamond").findViewById<View>(R.id.container).performClick()
        Host.idle()
        assertEquals(3, pager.currentItem)
        assertEquals(View.VISIBLE, menu.rowWith("Diamond").findViewById<View>(R.id.line).visibility)
        assertEquals(View.INVISIBLE, menu.rowWith("Gold").findViewById<View>(R.id.line).visibility)
    }

    @Test
    fun theWelcomePagesAndThePromotionsPageOpenTheirCampaigns() {
        Host.boot()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val welcome = Host.follow(DashboardActivity::class.java)
        Host.waitFor("the welcome pages") { (welcome.binding.viewPager.adapter?.count ?: 0) > 0 }
        welcome.binding.textViewSeeDetail.performClick()
        assertEquals("2001", Host.follow(MenuDetailActivity::class.java).intent.getStringExtra("ID"))  // the first page's campaign

        // After the guest welcome flow, the same host signs in a member for the promotions part.
        Session.member()
        val main = Session.main()
        main.more().binding.rvGuestMenu.rowWith("Promotions").performClick()
        val promotions = Host.follow(MorePromotionActivity::class.java)
        val pager = promotions.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager)
        Host.waitFor("the promotion pages") { (pager.adapter?.count ?: 0) > 1 }
        // The pager is given an exact size of 1080 by 1000 and laid out, so its page views get
        // positions on screen.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1000)
        // Jumps to the second promotion without animation. ViewPager's child order need not follow
        // its page order, so the children are then sorted by their left edge, and index 1 is the
        // second page, whose image opens the campaign.
        pager.setCurrentItem(1, false)
        // Lets the page change settle before the title in tv_line1 is read.
        Host.idle()
        assertEquals("Burger Duo for 199", promotions.findViewById<TextView>(R.id.tv_line1).text.toString())
        (0 until pager.childCount).map { pager.getChildAt(it) }.sortedBy { it.left }[1].findViewById<ImageView>(R.id.img).performClick()
        val detail = Host.follow(MarketDetailActivity::class.java)
        assertEquals("4101", detail.intent.getStringExtra("ID"))
    }

    /** A PNG image of [text] as a QR code, as a phone's gallery holds it. */
    private fun qrPng(text: String): ByteArray {
        // Encodes the text as a 300 by 300 matrix; the image takes its width and height from the
        // matrix.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = java.awt.image.BufferedImage(matrix.width, matrix.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        // Set modules are drawn black and all others white, in RGB.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // ImageIO writes the image as PNG bytes held in memory.
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** This activity gets the result that [to] finished with, as the system hands it back. */
    private fun Activity.resultOf(to: Activity) = shadowOf(this).receiveResult(to.intent, shadowOf(to).resultCode, shadowOf(to).resultIntent)

    /** The user scans [code] from an image in the gallery: the home's Scan, the gallery option, the photo picked. */
    private fun MainActivity.scanFromTheGallery(code: String) {
        findViewById<View>(R.id.btn_scan).performClick()
        dialogWith("Choose an image from the gallery").findViewById<View>(R.id.tv_browse).performClick()
        val scanner = Host.follow(QRScannerActivity::class.java)
        // The scanner itself asks for a photo, so the next started intent is the pick request.
        val pick = Host.nextStarted()!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // The content resolver returns the PNG for this URI, so the scanner reads the QR image
        // when it opens the photo.
        shadowOf(scanner.contentResolver).registerInputStream(photo, java.io.ByteArrayInputStream(qrPng(code)))
        // Answers the pick request as the gallery would, with the photo's URI.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        // The scanner finishes once it has read a code; its result is then passed to the main
        // screen.
        Host.waitFor("the code read") { scanner.isFinishing }
        resultOf(scanner)
    }

    @Test
    fun aStoreQrCodeFromTheGalleryStartsAnInStoreOrderThere() {
        Session.member()
        val main = Session.main()
        // The code is a store page URL, so the main screen opens it in a web view.
        main.scanFromTheGallery("https://store-page.example/table?store=5001")

        // the code's page: the store's page answers with the store
        val page = Host.follow(WebViewActivity::class.java)
        assertEquals("https://store-page.example/table?store=5001", page.intent.getStringExtra("url"))
        val web = page.binding.webView
        // Simulates the page navigating to an intent URL that names the location id, a name and
        // the English name; the web view client handles it, and the page's result then goes back
        // to the main screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "intent://store?locationId=5001&name=x&nameen=Siam%20Square#Intent;scheme=bgk1351788021633457;end")
        main.resultOf(page)
        // The confirm dialog names the store by the English name from the URL.
        dialogWith("You are ordering in store at Siam Square. Continue?").findViewById<View>(R.id.btn_positive).performClick()
        // the order method screen opens for ordering in store there
        val method = Host.follow(DeliveryMethodActivity::class.java).intent
        assertEquals("5001", method.getStringExtra("extra_location_id"))
        // The in-store method is passed as the enum's ordinal; -1 would mean the extra is missing.
        assertEquals(DeliveryMethod.IN_STORE.ordinal, method.getIntExtra("extra_method", -1))
    }

    @Test
    fun aCodeThatIsNoStorePageIsRefusedAndTheScannerOffered() {
        Session.member()
        val main = Session.main()
        // A plain text rather than a store page URL.
        main.scanFromTheGallery("TABLE-12")
        dialogWith("No store was found near you for ordering in store.").findViewById<View>(R.id.btn_positive).performClick()
        // Confirming the refusal starts the scanner again.
        assertEquals(QRScannerActivity::class.java.name, Host.nextStarted()!!.component!!.className)
    }
}
