/*
 * Shows the chat screen for one job conversation: it reads the job id and company name from the
 * launching intent, loads that conversation's stored messages through the view model and marks
 * them read, then keeps the list in sync by observing the view model. Sent text messages are saved
 * to the message repository and appended to the list directly. A global layout listener estimates
 * the soft keyboard height so the list scrolls to the newest message when the keyboard opens.
 * Touches outside the bottom input bar hide the keyboard.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.miguan.jzzp.R
import app.databinding.MessageActivityBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.db.msg.MessageRecordRepository
import com.template.commonlibrary.entity.BaseMessage
import com.template.commonlibrary.entity.JobMessage
import com.template.commonlibrary.entity.WordMessage
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.MsgViewModel
import com.template.jzzp.adapter.msg.MsgAdapter

class MsgActivity : BaseActivity<MessageActivityBinding>(
    MessageActivityBinding::inflate
) {


    companion object {
        /**
         * The extra keys written here must match those read in initData and initView; a missing
         * job id becomes an empty string there.
         */
        fun start(context: Context, jobId: String, companyName: String) {
            val intent = Intent(context, MsgActivity::class.java)
            intent.putExtra("job_id", jobId)
            intent.putExtra("company_name", companyName)
            context.startActivity(intent)
        }
    }

    private val viewModel: MsgViewModel by viewModels()
    private val msgAdapter by lazy { MsgAdapter() }
    /**
     * Last measured keyboard height in pixels, starting at 0, so the list scrolls only when this
     * value changes.
     */
    private var keyboardHeight = 0
    private var jobId = ""

    private fun initView() {
        binding.titleBar.titleText.text = intent.getStringExtra("company_name")
        // 设置适配器
        binding.msgList.adapter = msgAdapter

        // 设置 item 点击
        msgAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Only views registered here reach onItemChildClick.
        msgAdapter.addChildClickViewIds(
            R.id.iv_qrcode, R.id.ll_share_qr, R.id.ll_save_qr
        )
        msgAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        val rootView = window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            onGlobalLayout(rootView)
        }

        KeyboardUtils.fixAndroidBug5497(this)
        KeyboardUtils.fixSoftInputLeaks(this)

        // 设置警告提示
        setupSecurityNotice()
    }

    private fun onItemClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 防重复提交检查
        if (ClickThrottle.isThrottled()) return

        // Items that are not job messages are ignored, so tapping other message rows does nothing.
        val item = msgAdapter.data[position]
        if (item !is JobMessage) return

        // 跳转到详情页面
        if (item.jobFrom == "1") {
            // A jobFrom of "1" opens the self-posted job detail screen; any other value, including
            // null, opens the regular detail screen, and both receive userIdToB.
            SelfJobDetailActivity.start(this, item.userIdToB)
        } else {
            JobDetailActivity.start(this, item.userIdToB)
        }
    }

    private fun onItemChildClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 防重复提交检查
        if (ClickThrottle.isThrottled()) return

        val item = msgAdapter.data[position]
        if (item !is JobMessage) return
        // Both QR actions load the image from expandData, so a job message without it ignores
        // child clicks.
        val expandData = item.expandData ?: return

        when (view.id) {
            R.id.ll_share_qr -> {
                // 分享
                AppHelper.loadBitmap(this, expandData) { bitmap ->
                    if (bitmap != null) {
                        AppHelper.shareImageToWeChat(bitmap)
                    } else {
                        ToastUtils.showShort("分享失败，请稍后重试")
                    }
                }
            }

            R.id.ll_save_qr -> {
                // 保存
                AppHelper.requestWriteStoragePermission({
                    AppHelper.loadBitmap(this, expandData) { bitmap ->
                        if (bitmap != null) {
                            AppHelper.saveBitmapToAlbum(bitmap)
                        } else {
                            ToastUtils.showShort("保存失败，请稍后重试")
                        }
                    }
                }, binding.locationTipsLayout)
            }
        }
    }

    private fun onGlobalLayout(rootView: View) {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.rootView.height
        // The keyboard height is the part of the root view below the visible frame: with a 2000 px
        // root and a visible bottom of 1200, it is 800.
        val keyboardHeightNew = screenHeight - r.bottom
        if (keyboardHeightNew != keyboardHeight) {
            keyboardHeight = keyboardHeightNew
            // Heights of 15% of the screen or less, such as a 100 px navigation bar on a 2000 px
            // screen (limit 300), count as no keyboard and do not scroll.
            if (keyboardHeight > screenHeight * 0.15) {
                // 键盘显示，滚动到底部
                binding.msgList.scrollToPosition(msgAdapter.itemCount - 1)
            }
        }
    }

    private fun loadData() {
        viewModel.fetchMessageRecords(jobId)
        viewModel.markMessageRead(jobId)
        // 观察消息列表变化
        viewModel.messageList.observe(this) { records ->
            msgAdapter.setList(records)
        }
    }

    /**
     * The message is persisted before it is shown, and the list is appended locally rather than
     * reloaded, then the input is cleared and the list scrolls to the new last item.
     */
    private fun sendMessage(content: String) {
        val word = WordMessage().apply {
            type = BaseMessage.Word
            senderid = UserManager.user?.id.toString()
            this.content = content
            this.userIdToB = jobId
        }
        val messageRecord = word.convert2MessageRecord()
        MessageRecordRepository.saveRecord(messageRecord, true)
        msgAdapter.addData(word)
        binding.inputEdit.text?.clear()
        binding.msgList.scrollToPosition(msgAdapter.itemCount - 1)
    }

    private fun setupSecurityNotice() {
        val builder = SpannableStringBuilder()
        val first = "请注意保护财产信息安全，有疑问可联系客服反馈！"
        builder.append(first)
        
        val customerSupportSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ClickThrottle.isThrottled()) return
                if (AppHelper.isGhProgram()) {
                    AppHelper.launchMiniProgram(
                        this@MsgActivity,
                        AppHelper.getProgramId(), "pages_House/customerservicePage"
                    )
                } else {
                    ShowImageActivity.start(this@MsgActivity, "联系客服", "", true)
                }
            }
        }
        
        // Offsets 18 to 22 are fixed indices into the literal above, covering its last four
        // characters before the final mark; changing the text means updating both spans.
        builder.setSpan(customerSupportSpan, 18, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_EC6230)), 18, 22,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.warningText.text = builder
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.warningText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun isTouchOutside(event: MotionEvent): Boolean {
        val location = IntArray(2)
        binding.bottomTab.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewWidth = binding.bottomTab.width
        val viewHeight = binding.bottomTab.height
        val touchRawX = event.rawX
        val touchRawY = event.rawY
        // Returns true unless the touch is strictly inside the bottom bar's screen bounds, so a
        // touch exactly on its edge counts as outside.
        return !(touchRawX > viewX) || !(touchRawX < viewX + viewWidth) || !(touchRawY > viewY) || !(touchRawY < viewY + viewHeight)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null){
            // Only the initial down event is checked, and the event is always passed on, so taps
            // elsewhere still work after the keyboard hides.
            if (ev.action == MotionEvent.ACTION_DOWN && isTouchOutside(ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 获取传递的参数
        jobId = intent.getStringExtra("job_id") ?: ""
        initView()
        loadData()
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.titleBar.backButton,
            binding.sendText
        ) { view ->
            when (view) {
                binding.titleBar.backButton -> {
                    // 返回
                    finish()
                }

                binding.sendText -> {
                    // 发送消息
                    if (binding.inputEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort("请输入想说的话")
                        return@setThrottledClickListeners
                    }
                    sendMessage(binding.inputEdit.text.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the keyboard listener on the window when the screen is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

}
