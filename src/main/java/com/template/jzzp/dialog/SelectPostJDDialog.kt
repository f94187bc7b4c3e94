/*
 * Shows a single job-type picker, built from the caller's AllTabBean list, or from an earlier
 * selection when one is passed in. The cancel button closes the dialog without reporting anything.
 * The confirm button passes the picker's current parent list to onDismissCallBack and then closes.
 */
package com.template.jzzp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.JobTypeDialogBinding
import com.template.commonlibrary.R
import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.utils.DimenUtils
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * @ClassName: com.template.jzzp.dialog.SelectPostJDDialog
 * @Description: 职位类型选择弹框
 */
class SelectPostJDDialog(
    private val posTabList: List<AllTabBean>,
    private val onDismissCallBack: (parentData: List<SelectBean>) -> Unit,
    private val jobTypeList: List<SelectBean>
) :
    DialogFragment() {

    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this(listOf(), {}, listOf())

    /**
     * Set in onCreateView; parentJobData reads through it, so it must not be touched before then.
     */
    private lateinit var binding: JobTypeDialogBinding
    private val parentJobData get() = binding.jobTypeSelect.parentData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        // The style reference is fully qualified because the imported R is the common library's,
        // which supplies the dp_400 dimension used in onStart.
        setStyle(STYLE_NO_FRAME, com.miguan.jzzp.R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobTypeDialogBinding.inflate(inflater)
        addListener()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width fills the screen; height is fixed to the dp_400 dimension value.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.getDimension(R.dimen.dp_400).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initJobType()


    }

    /**
     * 职位类型
     */
    private fun initJobType() {
        binding.jobTypeSelect.setIsShowBadge(false)
        //默认选择
        if (jobTypeList.isNotEmpty()) {
            // An earlier selection is shown as is; setParentData receives a mutable copy of that
            // list.
            binding.jobTypeSelect.setParentData(jobTypeList.toMutableList(), true)
        } else {
            // Built fresh, only the first tab starts selected, and each child item takes its label
            // and id from one dict, so chosen categories can be identified by id.
            binding.jobTypeSelect.setParentData(posTabList.mapIndexed { index, tab ->
                SelectBean().apply {
                    isSelected = index == 0
                    tag = tab.dictName
                    itemList = tab.dicts.map { category ->
                        SelectBean().apply {
                            isSelected = false
                            tag = category.dictLabel
                            id = category.id
                        }
                    }.toMutableList()
                }
            }.toMutableList(), true)
        }
    }

    private fun addListener() {
        //取消 确定
        setThrottledClickListeners(
            binding.resetText, binding.overText
        ) { view ->
            when (view) {
                //取消
                binding.resetText -> {
                    // Cancel skips the callback, so the caller's earlier selection stays as it
                    // was.
                    dismiss()
                }
                //确定
                binding.overText -> {
                    // The callback runs before dismiss, while the binding still holds the picker's
                    // data.
                    onDismissCallBack(parentJobData)
                    dismiss()
                }


            }
        }
    }


}
