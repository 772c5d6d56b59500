/*
 * Opens a template category by the id passed in the intent and hosts its navigation graph once the
 * category has loaded. onCreate finishes at once if the id is missing, otherwise it enqueues a
 * category request through ApiRequests with a CategoryApiConfig callback. On success the callback
 * sets the layout, adds the category to the intent, starts the nav graph with those extras, wires
 * the back button and sets the title. On failure it shows a centered toast, and the activity stays
 * open without content.
 */
package com.lorlabex.yingpai.ui.activity

import android.fast.http.api.Data
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import app.network.ApiRequests
import androidx.navigation.fragment.NavHostFragment
import app.action.BaseActivity
import app.ui.binding.HeaderBinding
import app.net.ApiFactory
import app.raldera.CategoryApiConfig
import app.raldera.DataTypeToken
import app.raldera.DisrobeViewModel
import app.util.collect.CommonUtils
import com.lorlabex.yingpai.R

class TemplateListActivity : BaseActivity() {

    private val binding: HeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        HeaderBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<DisrobeViewModel>()

    /**
     * Stays empty when the "extra.id" extra is absent, which triggers the early finish.
     */
    private var templateId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        templateId = intent.getStringExtra("extra.id").orEmpty()

        if (templateId.isEmpty()) {
            finish()
            return
        }

        // Creates the view model before the category is requested.
        viewModel

        val config = CategoryApiConfig(
            templateId,
            { category, msg ->
                if (category != null) {

                    // The layout is set only on success, so the nav host fragment can be found
                    // only after this line.
                    setContentView(binding.root)

                    // Putting the category into the intent makes intent.extras, passed to
                    // setGraph, carry it together with "extra.id" to the start destination.
                    intent.putExtra("extra.data", category)
                    val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
                    navFragment.navController.setGraph(R.navigation.template_list, intent.extras)


                    CommonUtils.setClickListener(binding.icBack) {
                        finish()
                    }

                    binding.titleText.text = category.categoryName
                } else {
                    // A null or empty server message falls back to the load_failed string.
                    val msg = if (!TextUtils.isEmpty(msg)) {
                        msg!!
                    } else {
                        getString(R.string.load_failed)
                    }
                    Toast.makeText(
                        this@TemplateListActivity,
                        msg,
                        Toast.LENGTH_SHORT
                    ).run {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
            }
        )
        // If the token yields no type, this throws before any request is sent.
        val returnType = requireNotNull(DataTypeToken().type) {
            "Can't get return type of ${Data::class.java}"
        }
        ApiRequests.enqueue<Any>(ApiFactory.INSTANCE, returnType, config)
    }

    companion object {
        /** Read (and discarded) by ActionClickListener's back handler. */
        const val DEFAULT_INT = 0
    }
}
