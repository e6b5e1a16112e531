/*
 * Gives the phone number, a device id and a subscriber id, each worked out at most once per
 * process and held in a private field after that. An empty field counts as not yet known, so a
 * getter that produced an empty string tries again on its next call. The device id and subscriber
 * id are also written to default shared preferences, and the subscriber id is read back from there
 * before any telephony lookup. When telephony gives nothing, the ids fall back to a random UUID.
 * generateId, encodeId, hexToBytes and hexValue turn that UUID into plain text or, if asked, a
 * shorter URL-safe Base64 form.
 */
package com.wellebex.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.telephony.TelephonyManager
import android.util.Base64
import java.util.UUID
import kotlin.jvm.JvmStatic

object PhoneStateHelper {

    /**
     * Keys under which the ids are stored in default shared preferences.
     */
    private const val SUBSCRIBER_ID_KEY = "winner_subscriber_id"
    private const val DEVICE_ID_KEY = "winner_device_id"

    /**
     * In-memory caches; orEmpty().ifEmpty treats null and empty the same, so a getter recomputes
     * until a non-empty value is stored.
     */
    private var subscriberId: String? = null

    private var deviceId: String? = null

    private var phoneNumber: String? = null

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getPhoneNumber(context: Context): String {
        // The empty result happens only when both permissions are missing, because the condition
        // uses &&; with either one granted, line1Number is read, and a null becomes empty.
        return phoneNumber.orEmpty().ifEmpty {
            //需要动态权限
            val pNumber = if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_NUMBERS
                ) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ""
            } else {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).line1Number.orEmpty()
            }
            pNumber.ifEmpty { "" }.also {
                phoneNumber = pNumber
            }
        }
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        // Lookup order: cached field, readDeviceIdOrNull, the IMEI if READ_PHONE_STATE is granted,
        // ANDROID_ID, then a random UUID, so the returned value is never empty.
        return deviceId.orEmpty().ifEmpty {
            var did = readDeviceIdOrNull(context).orEmpty().ifEmpty {
                ""
            }

            if (did.isEmpty()) {
                did = if (ActivityCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val tm =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // From API 26 (O) the imei property is used; earlier releases read deviceId
                    // instead.
                    val imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        tm.imei.orEmpty()
                    } else {
                        tm.deviceId.orEmpty()
                    }
                    if (imei.isNotEmpty()) {
                        imei
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                if (did.isEmpty()) {
                    // A null ANDROID_ID becomes empty through orEmpty, which leads to the UUID
                    // fallback below.
                    did = Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ).orEmpty().ifEmpty {
                        ""
                    }

                    if (did.isEmpty()) {
                        did = generateId(false)
                    }
                }
            }


            // The chosen id is written to preferences and to the field, so later calls in this
            // process return it without touching telephony.
            did.also { didStr ->
                saveString(context, DEVICE_ID_KEY, didStr)
                deviceId = didStr
            }
        }
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getSubscriberId(context: Context): String {
        // A value found in preferences is returned without touching the field, so a later call
        // reads preferences again; a freshly made value is saved and cached. Once saved, the same
        // id survives restarts until preferences are cleared.
        return subscriberId.orEmpty().ifEmpty {
            loadString(context, SUBSCRIBER_ID_KEY).orEmpty().ifEmpty {
                var sid: (String) =
                    if (ActivityCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val tm =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // A null IMSI becomes empty, so the UUID fallback below is used instead.
                        tm.subscriberId.orEmpty().ifEmpty {
                            ""
                        }
                    } else ""

                if (sid.isEmpty()) {
                    sid = generateId(false)
                }

                saveString(context, SUBSCRIBER_ID_KEY, sid)
                subscriberId = sid
                sid
            }
        }
    }

    /**
     * 读取sp中保存的值
     * @param context Context
     * @param key String
     * @return String?
     */
    private fun loadString(context: Context, key: String): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(key, null)
    }

    /**
     * With encoded false this returns the 36-character hyphenated UUID text; with true it returns
     * the Base64 form from encodeId.
     */
    private fun generateId(encoded: Boolean): String {
        val buffer = UUID.randomUUID().toString()
        return if (encoded) {
            encodeId(buffer)
        } else buffer
    }

    /**
     * 保存stirng值到sp文件中
     * @param context Context
     * @param key String
     * @param tag String
     */
    private fun saveString(context: Context, key: String, tag: String?) {
        val editor =
            PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(key, tag)
        editor.apply()
    }

    /**
     * 去掉UUID中的"-"，将其十六进制内容转为字节后做URL安全的Base64编码
     */
    private fun encodeId(s: String): String {
        // The 32 hex digits of a UUID become 16 bytes. Base64 of 16 bytes is 24 characters with
        // two padding characters, so NO_PADDING leaves 22, with no line break and with URL-safe
        // letters.
        return Base64.encode(hexToBytes((s.replace("-", ""))), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE).toString(Charsets.UTF_8)
    }

    private fun hexToBytes(s: String): ByteArray {
        if (s.isEmpty()) {
            return ByteArray(0)
        }
        val bytes = s.toByteArray(Charsets.UTF_8)
        // Two hex characters make one byte, and an odd last character is dropped. For example,
        // "1f" gives (1 shl 4) or 15 = 31.
        val size = bytes.size shr 1
        val result = ByteArray(size)
        for (i in result.indices) {
            val index = i shl 1
            result[i] = ((hexValue(bytes[index]) shl 4) or hexValue(bytes[index + 1])).toByte()
        }
        return result
    }

    private fun hexValue(i: Byte): Int {
        // ASCII '0'..'9' (48..57) map to 0..9, and any higher byte is taken as a lowercase letter,
        // so 'a' (97) gives 10 and 'f' (102) gives 15. UUID.toString gives lowercase hex.
        return if (i <= 57) (i - 48) else (i - 97 + 10)
    }

    private fun readDeviceIdOrNull(context: Context): String? {
        return null
    }
}
