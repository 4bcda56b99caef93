/*
 * Shows one account's profile header above three tabbed list pages. onCreate reads accountId from
 * the intent, and both createViewModel and the page adapter receive it. onNetworkResponded binds
 * the first returned item as the header. A tips view on contentView retries through
 * viewModel.refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenKePersonalBinding

import com.angcyo.tablayout.delegate.ViewPager1Delegate

class BenKePersonalActivity : MvvmActivity<ActivityBenKePersonalBinding, BenKePersonalViewModel, BaseViewModel>(), View.OnClickListener {
    override fun getFragmentTag(): String {
        return "BenKePersonalActivity"
    }

    /**
     * Stays -1 until onCreate reads the intent, and stays -1 when the caller sends no accountId
     * extra.
     */
    private var accountId = -1;
    override fun getLayoutId(): Int {
        return R.layout.activity_ben_ke_personal
    }

    override fun createViewModel(): BenKePersonalViewModel {
        return BenKePersonalViewModel(accountId, 0);
    }

    override fun onViewCreated() {
        initTips(viewDataBinding.contentView, {
            viewModel.refresh()
        }, false)
        initViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is in place for any base-class setup there that
        // calls createViewModel.
        accountId = intent.getIntExtra("accountId", -1)
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(sender: MutableList<BaseViewModel>?, isDataUpdated: Boolean) {
        if (isDataUpdated) {
            showSuccess()
            // Only element 0 is used, cast to BenKeRecItem; a null or empty list keeps the
            // previous header.
            if (!sender.isNullOrEmpty()) {
                viewDataBinding.setItem(sender[0] as BenKeRecItem)
            }
        }

    }

    private fun initViewPager() {

        val adapter = BenKePersonalPageAdapter(accountId, supportFragmentManager)
        findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        ViewPager1Delegate.install(findViewById(R.id.mViewPager), findViewById(R.id.tabLayout))

        findViewById<ViewPager>(R.id.mViewPager).adapter = adapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> finish()
        }

    }
}
