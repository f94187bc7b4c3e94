/*
 * Gathers app-wide helpers in one singleton object. Device ID and OAID are cached in memory
 * fields. Each WeChat share, pay or mini-program request builds a fresh API object and sends one
 * request. Flags and counters live in SharedPrefs. Daily counters are stored as a "yyyyMMdd-count"
 * string: readers treat a stamp from another day as zero, and writers start over at the new day.
 * Other methods validate phone numbers and Chinese names, count whole years between dates, load
 * and flatten bitmaps, and convert settlement units to type codes and back.
 */
package com.template.commonlibrary.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.HomeDataManager
import com.template.commonlibrary.entity.WXPayRequestInfo
import com.template.commonlibrary.manager.UserManager
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import prefs.SharedPrefs
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlin.random.Random

object AppHelper {

    /**
     * In-memory cache; once it holds a non-empty value, getDeviceId returns it without touching
     * the system again.
     */
    private var deviceId: String? = null
    /**
     * Counts read attempts, so a device that yields no usable ID is queried at most twice in the
     * process's life.
     */
    private var deviceIdRetryCount = 0
    private var oaid: String? = null


    /**
     * Traced: the first call raises the count to 1 and reads. If that gives null or empty, the
     * second call raises it to 2 and reads again. The third and later calls return "" without
     * reading. Below Q it uses the telephony ID, falling back to the Android ID when that is null
     * or the read throws.
     */
    fun getDeviceId(): String? {
        if (!deviceId.isNullOrEmpty()) {
            return deviceId
        }
        // 最多尝试读取两次
        if (deviceIdRetryCount > 1) {
            return ""
        }
        deviceIdRetryCount++
        try {
            // Android Q 及以上无法读取 deviceId，改用替代标识
            deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DeviceUtils.getAndroidID()
            } else {
                val tm = Utils.getApp()
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager //拿到TelephonyManager
                tm.deviceId ?: DeviceUtils.getAndroidID()
            }
        } catch (e: Exception) {
            deviceId = DeviceUtils.getAndroidID()
        }
        return deviceId
    }


    /**
     *微信分享图片
     */
    fun shareImageToWeChat(bitmap: Bitmap) {
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), AppConfig.wxAppId)

        // 构造图片对象
        val wxImageObject = WXImageObject(bitmap)

        // 创建消息对象
        val wxMediaMessage = WXMediaMessage().apply {
            mediaObject = wxImageObject
            // 压缩缩略图
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            // The scaled thumbnail is encoded to bytes here, so it can be recycled right after
            // without affecting thumbData. The full bitmap passed in is not recycled.
            val baos = ByteArrayOutputStream()
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 90, baos)
            thumbData = baos.toByteArray()  // 设置缩略图
            thumbBmp.recycle()
        }

        // 构造请求
        val req = SendMessageToWX.Req().apply {
            // A millisecond timestamp with a type prefix keeps each request's transaction tag
            // distinct.
            transaction = "img" + System.currentTimeMillis()
            message = wxMediaMessage
            scene = SendMessageToWX.Req.WXSceneSession  // 分享到聊天界面
        }

        // 发送请求到微信
        api.sendReq(req)
    }

    /**
     *微信分享网页
     */
    fun shareWebpageToWeChat(
        url: String,
        title: String,
        description: String,
        bitmap: Bitmap?,
        shareType: Boolean,
    ) {
        // The thumbnail is optional: a null bitmap sends the link card without an image.
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), AppConfig.wxAppId)

        // 构造网页对象
        val wxWebPageObject = WXWebpageObject().apply {
            webpageUrl = url  // 分享的网页地址
        }

        // 创建消息对象
        val wxMediaMessage = WXMediaMessage(wxWebPageObject).apply {
            this.title = title  // 网页标题
            this.description = description  // 网页描述
            bitmap?.let {
                setThumbImage(it)  // 设置缩略图
            }
        }

        // 构造请求
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage" + System.currentTimeMillis()
            message = wxMediaMessage
            // true shares to a chat session; false shares to the Moments timeline.
            scene = if (shareType)SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline   // 分享到聊天界面或朋友圈
        }

        // 发送请求到微信
        api.sendReq(req)
    }

    /**
     * Copies the server-issued order fields one to one into PayReq. Signing is not done here, so
     * sign must already match the other fields.
     */
    fun payWithWeChat(wxPayRequestInfo: WXPayRequestInfo) {
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), AppConfig.wxAppId)

        // 构造支付对象
        val req = PayReq().apply {
            appId = wxPayRequestInfo.appid
            partnerId = wxPayRequestInfo.partnerId
            prepayId = wxPayRequestInfo.prepayId
            packageValue = wxPayRequestInfo.packageVal
            nonceStr = wxPayRequestInfo.nonceStr
            timeStamp = wxPayRequestInfo.timestamp
            sign = wxPayRequestInfo.sign
        }

        // 发送请求到微信
        api.sendReq(req)
    }

    /**
     * Empty input is ignored, so a blank value never overwrites the stored location.
     */
    fun saveLocation(location: String) {
        if (location.isEmpty()) {
            return
        }
        SharedPrefs.putString("key_location", location)
    }


    fun getSavedLocation(): String {
        // With nothing saved, "北京" is returned, so callers always get a non-empty city.
        return SharedPrefs.getString("key_location", "北京")
    }


    /**
     * Both strings must be in yyyy-MM-dd form, or LocalDate.parse throws. Example: begin month 5
     * day 20 and end month 5 day 19, with years 24 apart, gives 24 − 1 = 23. The same day or later
     * in the end year gives 24. The result is negative if end is before begin.
     */
    fun getFullYearsBetween(beginDate: String, endDate: String): Int {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // 将字符串转换为LocalDate
        val begin: LocalDate = LocalDate.parse(beginDate, formatter)
        val end: LocalDate = LocalDate.parse(endDate, formatter)

        // 年份差，未满整年则减一
        return end.year - begin.year - if (
            end.monthValue < begin.monthValue ||
            (end.monthValue == begin.monthValue && end.dayOfMonth < begin.dayOfMonth
                    )
        )
            1 else 0
    }


    /**
     * 保存位图到相册
     */
    fun saveBitmapToAlbum(bitmap: Bitmap) {
        // ImageUtils.save2Album returns null on failure, which picks the error toast; either way
        // the user sees one toast.
        val result = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
        if (result != null) {
            ToastUtils.showShort("图片已保存到相册")
        } else {
            ToastUtils.showShort("保存失败，请稍后重试")
        }
    }


    /**
     * 保存标记：是否已经发布过职位
     */
    fun setJobPublished(published: Boolean) {
        // Shares one key with isJobPublished, which reads false until this is called.
        SharedPrefs.putBoolean("is_job_published", published)
    }

    /**
     * 是否已经发布过职位
     */
    fun isJobPublished(): Boolean {
        return SharedPrefs.getBoolean("is_job_published", false)
    }


    /**
     * Appends ",jobId" to a comma-joined string. The first entry leaves a leading comma, so the
     * string is ",a,b". Repeated IDs are appended again, and the string only grows.
     */
    fun addViewedJob(jobId: String) {
        val viewedJobs = SharedPrefs.getString("view_jobs", "")
        SharedPrefs.putString("view_jobs", "$viewedJobs,$jobId")
    }

    /**
     * 是否已经查看过职位（已经联系过）
     */
    fun hasViewedJob(jobId: String): Boolean {
        val viewedJobs = SharedPrefs.getString("view_jobs", "")
        // Splitting ",a,b" gives ["", "a", "b"]. The match is on whole tokens, so "a" does not
        // match "ab".
        return viewedJobs.split(",").contains(jobId)
    }


    /**
     * 是否是有效的中国手机号
     */
    fun isValidPhone(phone: String): Boolean {
        val maxRepeat = 5 // 相同数字不超过的最大连续位数
        val list = phone.toList()
        // Input of three characters or fewer is rejected before list[0] is read.
        if (list.size<=3) {
            return false
        }
        var repeatCount = 1
        var firstChar = list[0]
        // Run-length scan: repeatCount counts the current run of one digit. For "13555551234" the
        // fifth consecutive 5 makes it 5, which meets maxRepeat and returns false. Four in a row
        // still pass.
        for (i in 1 until phone.length) {
            if (phone[i] == firstChar) {
                repeatCount++
                if (repeatCount >= maxRepeat) {
                    return false
                }
            } else {
                firstChar = phone[i]
                repeatCount = 1
            }
        }

        return RegexUtils.isMobileExact(phone)
    }

    /**
     * 是否是有效的中文名字
     */
    fun isValidChineseName(name: String): Boolean {
        // Two to four characters, all in the CJK range U+4E00–U+9FA5. Spaces, middle dots and
        // Latin letters fail.
        val pattern = "^[\\u4e00-\\u9fa5]{2,4}$"
        val compile = Pattern.compile(pattern)
        val matcher = compile.matcher(name)
        if (matcher.matches()) {
            return true
        }
        return false
    }


    /**
     * 从网络加载位图
     * @param context Context to use for Glide
     * @param url     Image URL
     * @param callback Called with the loaded Bitmap or null on error
     */
    fun loadBitmap(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        // Runs asynchronously. The callback receives the bitmap when the load succeeds, or null
        // when it fails.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(BitmapCallbackTarget(callback))
    }

    /**
     * 自定义Target，用于回调Bitmap
     */
    private class BitmapCallbackTarget(
        private val callback: (Bitmap?) -> Unit
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback(null)
        }

        /**
         * Nothing to release, because the bitmap was already handed to the callback and this
         * target keeps no reference to it.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // No-op
        }
    }


    /**
     * RGB_565 has no alpha channel, so the canvas is filled white first. Transparent pixels of the
     * original then show as white instead of black. The copy has the same size and is drawn at the
     * origin.
     */
    fun copyOnWhiteBackground(original: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(original, 0f, 0f, null)
        return result
    }


    fun getSignUpTip(signupSuccess: Boolean): String {
        return if (signupSuccess) {
            "恭喜你报名成功，请保存后使用微信扫码主动联系商家哦~"
        } else {
            // nextInt(0, 6) yields 0–5, so HomeDataManager.invitationMessages must hold at least
            // six entries.
            val index = Random.nextInt(0, 6)
            val invitationMessages = HomeDataManager.invitationMessages
            invitationMessages[index]
        }
    }


    /**
     * Q以下申请权限
     */
    fun requestWriteStoragePermission(
        callback: () -> Unit,
        llPermissionTip: View
    ): Unit {
        //申请读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q onward this write permission is not requested; the action runs right away.
            callback()
        } else {
            val granted = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (granted) {
                callback()
            } else {
                // The tip view is shown only while the system dialog is up, and hidden again on
                // any result.
                llPermissionTip.visibility = View.VISIBLE
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback { isAllGranted, granted, deniedForever, denied ->
                        llPermissionTip.visibility = View.GONE
                        // Only a full grant runs the action. A permanent denial opens the app's
                        // settings page. A plain denial just returns without calling back.
                        if (isAllGranted) {
                            callback()
                        } else if (deniedForever.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                    .request()
            }
        }
    }


    /**
     * 获取今日已完成的走步数
     */
    fun getWalkCountToday(): Int {
        // Stored as "yyyyMMdd-steps". For example, today's stamp with "-300" returns 300, and a
        // stamp from any other day returns 0.
        val walkNum = SharedPrefs.getString("walk_num_has_upload", "")
        if (walkNum.isEmpty()) {
            return 0
        }
        val todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        val split = walkNum.split("-")
        val upDate = split[0]
        return if (upDate == todayDate) {
            split[1].toInt()
        } else {
            0
        }
    }


    /**
     * 累加今日的走路步数
     */
    fun addWalkCount(walkCount: Int) {
        // Same format as getWalkCountToday. On the same day the steps are added, so 300 plus 200
        // stores 500; on a new day, or with nothing stored, the string is replaced with the given
        // count.
        val walkNum = SharedPrefs.getString("walk_num_has_upload", "")
        val todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        if (walkNum.isEmpty()) {
            SharedPrefs.putString("walk_num_has_upload", "$todayDate-$walkCount")
        } else {
            val split = walkNum.split("-")
            val upDate = split[0]
            if (upDate == todayDate) {
                SharedPrefs.putString(
                    "walk_num_has_upload",
                    "$todayDate-${split[1].toInt() + walkCount}"
                )
            } else {
                SharedPrefs.putString("walk_num_has_upload", "$todayDate-$walkCount")
            }
        }
    }

    /**
     * 获取今日已完成的签到后观看视频次数
     */
    fun getSignWatchCountToday(): Int {
        // Same "yyyyMMdd-count" format as the walk counter, under its own key.
        val todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))

        val signWatchVideoCounts = SharedPrefs.getString("sign_watch_video_counts", "")
        if (signWatchVideoCounts.isEmpty()) {
            return 0
        }

        val split = signWatchVideoCounts.split("-")
        val upDate = split[0]
        return if (upDate == todayDate) {
            split[1].toInt()
        } else {
            0
        }
    }

    /**
     * Starts at 1 on a new day or an empty store; otherwise adds 1 to today's count.
     */
    fun incrementSignWatchCount() {
        val signWatchVideoCounts = SharedPrefs.getString("sign_watch_video_counts", "")
        val todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        if (signWatchVideoCounts.isEmpty()) {
            SharedPrefs.putString("sign_watch_video_counts", "$todayDate-1")
        } else {
            val split = signWatchVideoCounts.split("-")
            val upDate = split[0]
            if (upDate == todayDate) {
                SharedPrefs.putString(
                    "sign_watch_video_counts",
                    "$todayDate-${split[1].toInt() + 1}"
                )
            } else {
                SharedPrefs.putString("sign_watch_video_counts", "$todayDate-1")
            }
        }
    }

    /**
     * 检查是否达到签到后观看视频次数目标
     */
    fun isSignWatchGoalReached(count: Int): Boolean {
        // True only if today's stored count is at least count. An empty store or a count from
        // another day gives false.
        val todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))
        val signWatchVideoCounts = SharedPrefs.getString("sign_watch_video_counts", "")
        if (signWatchVideoCounts.isEmpty()) {
            return false
        }

        val split = signWatchVideoCounts.split("-")
        val upDate = split[0]
        if (upDate == todayDate) {
            val watchCount = split[1].toInt()
            return watchCount >= count
        }else{
            val split = signWatchVideoCounts.split("-")
            val upDate = split[0]
           return  upDate== todayDate
        }
    }

    /**
     * 保存标记：toC模式
     */
    fun setTocMode(open: Boolean) {
        SharedPrefs.putBoolean("IS_TOC_MODE", open)
    }

    /**
     * toC模式
     */
    fun isTocMode(): Boolean {
        // Defaults to true when the flag has never been set.
        return SharedPrefs.getBoolean("IS_TOC_MODE", true)
    }

    /**
     * 检查签到日期是否有效
     * 如果签到日期不是今天，则需要重新签到
     */
    fun isSignDateValid(): Boolean {
        // A missing user or a missing sign date counts as needing a new sign-in.
        val data = UserManager.user
        val signDate = data?.signDate
        if (signDate.isNullOrEmpty()) {
            return false
        }
        // 使用工具类比较日期是否是今天
        return TimeUtils.isToday(signDate, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    }

    /**
     * 获取小程序id
     */
    fun getProgramId(): String {
        // Whatever is saved through setProgramId; isGhProgram and runOrOpenPosting decide their
        // path from this value.
        return SharedPrefs.getString("programId", "gh_your_program_id")
    }


    /**
     * 设置小程序id
     */
    fun setProgramId(programId: String) {
        SharedPrefs.putString("programId", programId)
    }

    /**
     * 唤起微信小程序
     * @param context  上下文
     * @param userName  目标小程序的用户名（以gh_开头）
     * @param path  小程序页面路径（可选，例如：pages/home/home）
     */
    fun launchMiniProgram(context: Context, userName: String, path: String?) {
        // Uses the caller's context, unlike the share and pay helpers, which use the application
        // context.
        val api = WXAPIFactory.createWXAPI(context, AppConfig.wxAppId)

        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName  // 小程序原始ID
            // A null or empty path is left unset, so the mini program opens its default page.
            if (!path.isNullOrEmpty()) {
                this.path = path  // 可选，小程序页面路径
            }
            this.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE // 正式版
        }
        api.sendReq(req)
    }

    /**
     * 小程序id是否以 gh 开头
     */
    fun isGhProgram(): Boolean {
        // Only the prefix is checked; the rest of the ID is not validated.
        return getProgramId().startsWith("gh")
    }


    /**
     * 小程序模式下打开小程序发布页面，否则执行 block
     * @param block 非小程序模式时执行
     */
    fun runOrOpenPosting(
        context: Context,
        block: () -> Unit
    ) {
        // A "gh"-prefixed program ID routes to the mini-program posting page with that ID; any
        // other value runs block in the app.
        if (this.isGhProgram()) {
            val programId = this.getProgramId()
            this.launchMiniProgram(context, programId, "pages_House/postpostingPage")
        } else {
            block()
        }


    }

    /**
     * While the cache is null or empty, every call reads SharedPrefs again. Once a value is found,
     * it is kept in memory for later calls.
     */
    fun getOaid(): String? {
        if (oaid.isNullOrEmpty()) {
            // 从 shared preferences 中获取 oaid
            oaid = SharedPrefs.getString("key_oaid")
        }

        return oaid
    }

    /**
     * The flag chooses between the operation page and the detail page; detailId is appended as the
     * id query value without encoding.
     */
    fun buildDetailUrl(detailId: String, forOperatePost: Boolean): String {
        return if (forOperatePost) {
            "http://m.app.example/#/pages_Index/operationPage?id=" + "${detailId}"
        } else {
            "http://m.app.example/#/pages_Index/partDetailsPage?id=" + "${detailId}"
        }

    }

    /**
     * 单位转换，结算方式转成 type 值
     * @param unit 工作单位。1-日结。2-周结。3-月结。4-完工结
     * @return type 值
     */
    fun unitToType(unit: String): String {
        // Any string other than the three named units, including an empty one, maps to "4".
        return when (unit) {
            "日结" -> "1" //  1-日结
            "周结" -> "2" //  2-周结。
            "月结" -> "3" //  3-月结。
            else -> {
                // 4-完工结
                "4"
            }
        }
    }

    /**
     * 结算方式转换，type 值转成单位名称
     * @param type type值 1-日结。2-周结。3-月结。4-完工结
     * @return 结算方式名称
     */
    fun typeToUnitName(type: Int?): String {
        // null and every number outside 1–3 fall to "完工结". So
        // typeToUnitName(unitToType(x).toInt()) returns x for the four known names.
        return when (type) {
            1 -> {
                "日结"
            }
            2 -> {
                "周结"
            }
            3 -> {
                "月结"
            }
            else -> {
                "完工结"
            }
        }
    }

}
