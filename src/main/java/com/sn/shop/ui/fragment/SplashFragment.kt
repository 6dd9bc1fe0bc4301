/*
 * Runs the launch screen: it shows the app version in the footer, then on a first launch shows a
 * service and privacy agreement dialog, and otherwise schedules the move to home. Whether the user
 * agreed is read from SharedPreferences under SP_USER_HAS_AGREE, and declining finishes the
 * activity. Navigation goes through the view model: after a two-second delay the fragment calls
 * displayScheduled, and a one-shot navigateToHome event observed here performs the navigation
 * action.
 */
package com.sn.shop.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import app.core.common.widget.MessageDialog
import app.shop.navigation.PrivacyPolicyClickListener
import app.shop.navigation.UserAgreementClickListener
import app.state.ClickableLinkSpan
import com.sn.shop.R
import app.binding.FragmentSplashBinding
import app.login.SplashViewModel
import app.shop.navigation.AgreeClickListener

/**
 * 开屏
 *
 */
class SplashFragment : Fragment() {

    private lateinit var splashViewModel: SplashViewModel
    private lateinit var binding: FragmentSplashBinding
    /**
     * Kept as a field so the decline listener, built inside the dialog's own setup block, can
     * dismiss the same dialog.
     */
    var agreementDialog: MessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        splashViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(SplashViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_splash, container, false
        )
        binding.viewModel = splashViewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //隐藏顶部状态栏
        val option = requireActivity().window.attributes.flags or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        requireActivity().window.attributes.flags = option
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so binding and viewLifecycleOwner are ready for the footer
        // update and the observers.
        updateVersionInfo()
        observeViewModel()
        // 展示用户服务和隐私协议
        if (!SPUtils.getInstance().getBoolean("SP_USER_HAS_AGREE", false)) {
            showAgreementDialog()
        } else {
            scheduleNavigation()
        }
    }


    /**
     * 显示用户协议和隐私
     */
    private fun showAgreementDialog() {
        // If the fragment has no context, no dialog shows and no navigation is scheduled.
        context?.let {
            agreementDialog = MessageDialog(it) {
                setTitleText(getString(R.string.service_agreement_and_privacy_agreement))
                setMessage(buildPrivacyText())
                // Agreeing stores the choice, then goes home the way later launches do.
                setPositiveButton(getString(R.string.agree), AgreeClickListener(AgreementDialogLambda(this@SplashFragment)))
                setNegativeButton(getString(R.string.not_now), View.OnClickListener {
                    agreementDialog?.dismiss()
                    // Dismisses the dialog first, then finishes the host activity, so the screen
                    // does not go on without agreement.
                    activity?.finish()
                })
            }
            agreementDialog?.show()
        }
    }

    /**
     * 构建隐私用户提醒内容
     */
    private fun buildPrivacyText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val prefix = SpannableString(
            Utils.getApp()
                .getString(R.string.service_privacy_content_prefix)
        )
        // 用户服务协议
        val privacyService = Utils.getApp()
            .getString(R.string.service_privacy_content_service)
        val spanService = SpannableString(privacyService).apply {
            // The span covers the whole service string, from 0 to its length, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later added at either end outside it. For a
            // six-character string, the span runs from 0 to 6 in this piece.
            setSpan(
                ClickableLinkSpan(
                    UserAgreementClickListener,
                    Utils.getApp().getColor(R.color.login_extra_span_hint_color)
                ),
                0,
                privacyService.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // 隐私协议
        val privacyAgreement = Utils.getApp()
            .getString(R.string.service_privacy_content_privacy)
        val spanPrivacy = SpannableString(privacyAgreement).apply {
            setSpan(
                ClickableLinkSpan(
                    PrivacyPolicyClickListener,
                    Utils.getApp().getColor(R.color.login_extra_span_hint_color)
                ),
                0,
                privacyAgreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 拼接
        builder.append(prefix)
        // Appending a SpannableString keeps its spans, shifted by the text before it. With a
        // 20-character prefix, the service link starts at 20. The two links follow each other with
        // nothing between them.
        builder.append(spanService)
        builder.append(spanPrivacy)
        return builder
    }

    /**
     *
     * 自动跳转
     *
     */
    fun scheduleNavigation() {
        // Navigation happens only when getContentIfNotHandled yields content. Calling this method
        // twice adds a second observer and a second delayed post.
        splashViewModel.navigateToHome.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                navigateToHome()
            }
        })
        // 进入主页
        Handler().postDelayed({
            splashViewModel.displayScheduled()
        }, 2000L)
    }

    /**
     * 跳转到主页
     */
    private fun navigateToHome() {
        // Uses an action from the navigation graph, so the current destination must be one that
        // defines action_splash_to_home.
        findNavController().navigate(R.id.action_splash_to_home)
    }

    /**
     * 配置版本信息
     *
     */
    @SuppressLint("SetTextI18n")
    private fun updateVersionInfo() {
        // With a version name of 1.2, the footer reads v1.2. The bottom layout is shown and the
        // top one hidden.
        binding.footerText.text = "v" + AppUtils.getAppVersionName()
        binding.bottomLayout.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
    }

    /**
     *
     *
     * 订阅
     *
     */
    private fun observeViewModel() {
        splashViewModel.keyPoint.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { pos ->

            }
        })
        splashViewModel.requestSplash.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
            }
        })
    }
}

/** The agreement dialog's click handlers reach the splash screen through this holder. */
class AgreementDialogLambda(val fragment: SplashFragment)
