/*
 * Binds a phone number in the same three steps as the email screen, adding a region code picked
 * from a spinner filled from PhoneRegions.codes. The spinner listener keeps phoneRegion in step
 * with the pick. Both the code request and the bind read phoneRegion when tapped, so each sends
 * the region shown at that moment.
 */
package com.milanix.novel.user.ui

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.milanix.novel.user.R
import com.click.ViewClickUtils
import com.c.ui.arch.XuArchActivity
import com.databinding.ActivityBindPhoneBinding
import com.window.WindowUtils
import com.v4.PhoneRegions
import com.network.ServiceLocator
import com.teltavik.api.UserApi
import com.viewbinding.viewBinding

/**
 * 绑定手机
 */
class BindPhoneActivity : XuArchActivity(R.layout.activity_bind_phone) {

    val binding by viewBinding<ActivityBindPhoneBinding>()

    /**
     * Region text from the spinner; it stays empty until the listener reports a pick.
     */
    private var phoneRegion = ""

    override fun initView() {
        val statusBar = WindowUtils.statusBarController(this)
        statusBar.window.statusBarColor = Color.WHITE
        statusBar.setLightStatusBar(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.spinnerRegion.apply {
            setAdapter(
                ArrayAdapter(
                    this@BindPhoneActivity,
                    android.R.layout.simple_spinner_item,
                    PhoneRegions.codes
                ).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
            )
            // Starts on the first region code in the list.
            setSelection(0)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A null parent or item gives an empty region rather than an exception.
                    phoneRegion = parent?.getItemAtPosition(position)?.toString() ?: ""
                }

                // Leaves the last picked region in place.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            })
        }

        ViewClickUtils.onThrottledClick(binding.btnGetCode, 1000L) {
            // The phone number is trimmed; the region is sent as picked.
            BindSteps.sendCode(this, ServiceLocator.get(UserApi::class.java).sendPhoneCode("bind", binding.etPhone.text.toString().trim(), phoneRegion))
        }

        ViewClickUtils.onThrottledClick(binding.btnVerify, 1000L) {
            BindSteps.verify(this, binding.etCode.text.toString(), binding.btnBind)
        }

        ViewClickUtils.onThrottledClick(binding.btnBind, 1000L) {
            // Code and phone are trimmed, and the region matches the one the code request used
            // unless the spinner was changed in between.
            BindSteps.bind(this, ServiceLocator.get(UserApi::class.java).bindPhone(binding.etCode.text.toString().trim(), binding.etPhone.text.toString().trim(), phoneRegion))
        }
    }

    override fun loadData(refresh: Boolean) {

    }
}
