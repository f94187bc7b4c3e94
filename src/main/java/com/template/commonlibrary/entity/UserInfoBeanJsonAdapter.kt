/*
 * Converts UserInfoBean to and from JSON objects with Moshi, using one shared String adapter and
 * one shared Int adapter for the 22 properties it maps. fromJson matches each key against a fixed
 * name table and stores each value in a local with a flag. It then builds a default UserInfoBean
 * and copies over only the flagged values. toJson writes every property under the same names, so
 * its output can be read back by fromJson. The reader must be positioned at an object start, and a
 * null bean cannot be written directly.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoBean>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson. For example, "mobile" is position 7 and lands in branch 7. Adding a
   * property means appending a name here and adding a branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authState", "birthday",
      "channel", "education", "graduate", "id", "loginDate", "mobile", "portrait",
      "realMobile", "school", "serialSignDay", "sex", "signDate", "status", "totalSignDay",
      "userCoupon", "userName", "userPoint", "wx", "wxOpenId", "wxUnionId")

  /**
   * This one instance serves every String property, not just authState; a JSON null is read as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authState")

  /**
   * Shared by the four Int properties serialSignDay, totalSignDay, userCoupon and userPoint; a
   * JSON value that is not an integer makes reading fail.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serialSignDay")

  /**
   * The capacity 34 equals the length of the result: 21 characters of prefix, 12 of the class name
   * and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserInfoBean").append(')') }

  /**
   * Each property has a value local and a Set flag so that a missing key can be told apart from an
   * explicit null. Given {"mobile":null}, mobileSet becomes true and the bean's mobile is
   * overwritten with null, while a bean read from {} keeps every default. If a key repeats, the
   * later value wins because each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): UserInfoBean {
    reader.beginObject()
    var authState: String? = null
    var authStateSet: Boolean = false
    var birthday: String? = null
    var birthdaySet: Boolean = false
    var channel: String? = null
    var channelSet: Boolean = false
    var education: String? = null
    var educationSet: Boolean = false
    var graduate: String? = null
    var graduateSet: Boolean = false
    var id: String? = null
    var idSet: Boolean = false
    var loginDate: String? = null
    var loginDateSet: Boolean = false
    var mobile: String? = null
    var mobileSet: Boolean = false
    var portrait: String? = null
    var portraitSet: Boolean = false
    var realMobile: String? = null
    var realMobileSet: Boolean = false
    var school: String? = null
    var schoolSet: Boolean = false
    var serialSignDay: Int? = null
    var serialSignDaySet: Boolean = false
    var sex: String? = null
    var sexSet: Boolean = false
    var signDate: String? = null
    var signDateSet: Boolean = false
    var status: String? = null
    var statusSet: Boolean = false
    var totalSignDay: Int? = null
    var totalSignDaySet: Boolean = false
    var userCoupon: Int? = null
    var userCouponSet: Boolean = false
    var userName: String? = null
    var userNameSet: Boolean = false
    var userPoint: Int? = null
    var userPointSet: Boolean = false
    var wx: String? = null
    var wxSet: Boolean = false
    var wxOpenId: String? = null
    var wxOpenIdSet: Boolean = false
    var wxUnionId: String? = null
    var wxUnionIdSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authState = nullableStringAdapter.fromJson(reader)
          authStateSet = true
        }
        1 -> {
          birthday = nullableStringAdapter.fromJson(reader)
          birthdaySet = true
        }
        2 -> {
          channel = nullableStringAdapter.fromJson(reader)
          channelSet = true
        }
        3 -> {
          education = nullableStringAdapter.fromJson(reader)
          educationSet = true
        }
        4 -> {
          graduate = nullableStringAdapter.fromJson(reader)
          graduateSet = true
        }
        5 -> {
          id = nullableStringAdapter.fromJson(reader)
          idSet = true
        }
        6 -> {
          loginDate = nullableStringAdapter.fromJson(reader)
          loginDateSet = true
        }
        7 -> {
          mobile = nullableStringAdapter.fromJson(reader)
          mobileSet = true
        }
        8 -> {
          portrait = nullableStringAdapter.fromJson(reader)
          portraitSet = true
        }
        9 -> {
          realMobile = nullableStringAdapter.fromJson(reader)
          realMobileSet = true
        }
        10 -> {
          school = nullableStringAdapter.fromJson(reader)
          schoolSet = true
        }
        11 -> {
          serialSignDay = nullableIntAdapter.fromJson(reader)
          serialSignDaySet = true
        }
        12 -> {
          sex = nullableStringAdapter.fromJson(reader)
          sexSet = true
        }
        13 -> {
          signDate = nullableStringAdapter.fromJson(reader)
          signDateSet = true
        }
        14 -> {
          status = nullableStringAdapter.fromJson(reader)
          statusSet = true
        }
        15 -> {
          totalSignDay = nullableIntAdapter.fromJson(reader)
          totalSignDaySet = true
        }
        16 -> {
          userCoupon = nullableIntAdapter.fromJson(reader)
          userCouponSet = true
        }
        17 -> {
          userName = nullableStringAdapter.fromJson(reader)
          userNameSet = true
        }
        18 -> {
          userPoint = nullableIntAdapter.fromJson(reader)
          userPointSet = true
        }
        19 -> {
          wx = nullableStringAdapter.fromJson(reader)
          wxSet = true
        }
        20 -> {
          wxOpenId = nullableStringAdapter.fromJson(reader)
          wxOpenIdSet = true
        }
        21 -> {
          wxUnionId = nullableStringAdapter.fromJson(reader)
          wxUnionIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come first because selectName leaves an unmatched name unread. skipValue
          // then discards the whole value, including nested objects or arrays, so the loop resumes
          // at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the loop ends only when hasNext reports no more names in this
    // object.
    reader.endObject()
    // Defaults come from the no-argument constructor; the blocks below replace only properties
    // whose key appeared in the input.
    val result = UserInfoBean()
    result.apply {
      if (authStateSet) {
        this.authState = authState
      }
      if (birthdaySet) {
        this.birthday = birthday
      }
      if (channelSet) {
        this.channel = channel
      }
      if (educationSet) {
        this.education = education
      }
      if (graduateSet) {
        this.graduate = graduate
      }
      if (idSet) {
        this.id = id
      }
      if (loginDateSet) {
        this.loginDate = loginDate
      }
      if (mobileSet) {
        this.mobile = mobile
      }
      if (portraitSet) {
        this.portrait = portrait
      }
      if (realMobileSet) {
        this.realMobile = realMobile
      }
      if (schoolSet) {
        this.school = school
      }
      if (serialSignDaySet) {
        this.serialSignDay = serialSignDay
      }
      if (sexSet) {
        this.sex = sex
      }
      if (signDateSet) {
        this.signDate = signDate
      }
      if (statusSet) {
        this.status = status
      }
      if (totalSignDaySet) {
        this.totalSignDay = totalSignDay
      }
      if (userCouponSet) {
        this.userCoupon = userCoupon
      }
      if (userNameSet) {
        this.userName = userName
      }
      if (userPointSet) {
        this.userPoint = userPoint
      }
      if (wxSet) {
        this.wx = wx
      }
      if (wxOpenIdSet) {
        this.wxOpenId = wxOpenId
      }
      if (wxUnionIdSet) {
        this.wxUnionId = wxUnionId
      }
    }
    return result
  }

  /**
   * Takes a nullable parameter to match the JsonAdapter signature but rejects null; callers that
   * may pass null must use nullSafe() on this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 22 names are written in the same order as the options table, even when a value is null.
    // Whether such a null pair actually appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("authState")
    nullableStringAdapter.toJson(writer, value_.authState)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("education")
    nullableStringAdapter.toJson(writer, value_.education)
    writer.name("graduate")
    nullableStringAdapter.toJson(writer, value_.graduate)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("loginDate")
    nullableStringAdapter.toJson(writer, value_.loginDate)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("portrait")
    nullableStringAdapter.toJson(writer, value_.portrait)
    writer.name("realMobile")
    nullableStringAdapter.toJson(writer, value_.realMobile)
    writer.name("school")
    nullableStringAdapter.toJson(writer, value_.school)
    writer.name("serialSignDay")
    nullableIntAdapter.toJson(writer, value_.serialSignDay)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("signDate")
    nullableStringAdapter.toJson(writer, value_.signDate)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("totalSignDay")
    nullableIntAdapter.toJson(writer, value_.totalSignDay)
    writer.name("userCoupon")
    nullableIntAdapter.toJson(writer, value_.userCoupon)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("userPoint")
    nullableIntAdapter.toJson(writer, value_.userPoint)
    writer.name("wx")
    nullableStringAdapter.toJson(writer, value_.wx)
    writer.name("wxOpenId")
    nullableStringAdapter.toJson(writer, value_.wxOpenId)
    writer.name("wxUnionId")
    nullableStringAdapter.toJson(writer, value_.wxUnionId)
    writer.endObject()
  }
}
