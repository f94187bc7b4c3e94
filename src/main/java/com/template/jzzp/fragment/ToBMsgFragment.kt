/*
 * Holds an empty message fragment; its newInstance factory only constructs it, and initData does
 * no work.
 */
package com.template.jzzp.fragment

import com.template.commonlibrary.base.BaseFragment
import app.databinding.MsgTobBinding

class ToBMsgFragment : BaseFragment<MsgTobBinding>(MsgTobBinding::inflate) {
    companion object {
        fun newInstance(): ToBMsgFragment {
            return ToBMsgFragment()
        }
    }

    override fun initData() {

    }
}
