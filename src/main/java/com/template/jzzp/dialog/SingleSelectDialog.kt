/*
 * A bottom sheet for picking one option from list, shown under title. It is as wide as the screen
 * and height tall, which is wrap content unless given. The reset button clears the choice and
 * redraws the options. The confirm button hands the options, with their selected state, to
 * onDismiss and then closes the sheet. The options go into the view in onViewCreated, after the
 * binding exists, and both buttons read back the view's own childData rather than list.
 */
package com.template.jzzp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.SingleSelectDialogBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.utils.setThrottledClickListeners

/**
 * @ClassName: com.template.jzzp.dialog.SingleSelectDialog
 * @Description: 单选弹框：一列选项，只能选中一个；确定时把整列（带选中状态）交回
 */
class SingleSelectDialog(
    private val list: MutableList<SelectBean>,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val title: String,
    private val onDismiss: (List<SelectBean>) -> Unit
) : DialogFragment() {
    /** The system re-creates a shown dialog with no arguments; its data and callback are gone. */
    constructor() : this(mutableListOf(), title = "", onDismiss = {})

    private lateinit var binding: SingleSelectDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system re-created has nothing to show or report to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentNoPaddingStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SingleSelectDialogBinding.inflate(inflater)
        addListener()
        return binding.root
    }

    /**
     * The window is sized here, once the dialog has a window: full width, height tall and pinned
     * to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = title
        binding.selectView.setIsShowBadge(false)
        // One column without the parent list; choosing an option clears the other one.
        binding.selectView.setChildData(true, list, true)
    }

    private fun addListener() {
        setThrottledClickListeners(binding.resetButton, binding.overButton) { view ->
            when (view) {
                //重置
                binding.resetButton -> {
                    // After clearing, the same childData is set again so the options are drawn
                    // anew with none chosen.
                    binding.selectView.clearChildSelection()
                    binding.selectView.setChildData(true, binding.selectView.childData, true)
                }
                //确定
                binding.overButton -> {
                    // onDismiss gets the options before the dialog closes, while
                    // binding.selectView still holds them.
                    onDismiss(binding.selectView.childData)
                    dismiss()
                }
            }
        }
    }
}
