/*
 * Shows contact options, and every action hands off to another app through an implicit intent. The
 * toolbar's navigation click closes the screen. The two call buttons open the dialer with a fixed
 * number filled in. The two social rows open fixed web pages.
 */
package com.pelleren.burgerking.ui.contact_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.CustomBaseActivityBinding
import com.pelleren.burgerking.databinding.ActivityContactUsBinding

class ContactUsActivity : CustomBaseActivityBinding<ActivityContactUsBinding>() {
    override fun layoutId(): Int = R.layout.activity_contact_us
    override fun createLayout(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        binding.toolbar.apply {
            setOnNavigationClickListener {
                finish()
            }
        }
    }

    override fun extra() {
    }

    override fun setupView() {
        binding.apply {
            btnCallNow1.setOnClickListener {
                call("1000")
            }
            btnCallNow2.setOnClickListener {
                call("020000000")
            }
            contentFacebook.setOnClickListener {
                openFacebook()
            }
            contentInstagram.setOnClickListener {
                openInstagram()
            }
        }
    }

    override fun bind() {
    }

    override fun savedInstanceState(savedInstanceState: Bundle) {
    }

    override fun restoreInstanceState(savedInstanceState: Bundle) {
    }

    private fun call(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call, so no CALL_PHONE permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        // The tel: scheme lets the dialer resolve the intent; for example "1000" becomes tel:1000.
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    private fun openFacebook(){
        val url = "https://www.facebook.com/ExampleRestaurant/"
        // ACTION_VIEW on an https URI lets the system pick a browser or an installed app that
        // claims the link.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun openInstagram(){
        val url = "https://instagram.com/examplerestaurant"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    private fun sendEmail(){
        // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:contact@restaurant.example")
        startActivity(intent)
    }
}
