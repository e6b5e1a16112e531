package com.alvoto.ctp.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Builds one '@'-separated record of device details, puts a fixed header in front and passes it
 * through ByteCipher.
 */
object DeviceInfoManager {

	private const val CIPHER_INTERVAL = 1

	private const val RESERVED_FIELD_SIZE = 7

	/**
	 * Set to '3' by any getter that cannot supply its item, and read when the header is built.
	 */
	private var statusCode = '0'

	private fun setStatus(status: Char) {
		statusCode = status
	}

	@JvmStatic
	fun getCollectInfo(context: Context): ByteArray? {

		val stringBuilder = StringBuilder()

		// each collected item is appended after an '@' separator
		val appendInfo: (String) -> Unit = { item -> stringBuilder.append('@').append(item) }

		// The record starts with '5', then fourteen items in a fixed order. Empty items still get
		// their '@', so each field keeps its position.
		val result = stringBuilder.append('5')

		// The same instant feeds both the text timestamp and the header bytes, so the two always
		// agree.
		val date = Calendar.getInstance().time
		appendInfo(formatDate(date))
		appendInfo(getLocalIpAddress(context))
		appendInfo(getLocation(context))
		appendInfo(getOsVersion())
		appendInfo(getDevice())
		appendInfo(getBuildType())
		val imei1 = getImei1(context)
		val imei2 = getImei2(context)
		appendInfo(imei1)
		appendInfo(imei2)
		appendInfo(getMeid(context))
		appendInfo(getMacAddress(context))
		appendInfo(getPhoneNumber(context))
		appendInfo(getSerialNumber(context))
		appendInfo(getSubscriberId(context))
		appendInfo(getSimSerialNumber(context))

		val info = result.toString()

		var status = '0'

        val infoItems = info.split("@")
        if (infoItems.isEmpty()) {
            status = '1'
        }
		statusCode = status

		val encoded = ByteCipher.encode(info, CIPHER_INTERVAL)

		if (encoded != null) {
			val encodedSize = encoded!!.size
			// The 7 reserved bytes plus one more (Byte.SIZE_BYTES is 1) make the 8-byte header;
			// encoded data starts at index 8.
			val collectData = ByteArray(encodedSize + RESERVED_FIELD_SIZE + Byte.SIZE_BYTES)

			val calendar = Calendar.getInstance()
			calendar.time = date


			collectData[0] = CIPHER_INTERVAL.toByte()
			collectData[1] = statusCode.toByte()
			// Year is stored as an offset from 2000 so it fits in a byte; Calendar months run
			// 0..11, hence the +1.
			collectData[2] = (calendar.get(Calendar.YEAR) - 2000).toByte()
			collectData[3] = (calendar.get(Calendar.MONTH) + 1).toByte()
			collectData[4] = calendar.get(Calendar.DAY_OF_MONTH).toByte()
			collectData[5] = calendar.get(Calendar.HOUR_OF_DAY).toByte()
			collectData[6] = calendar.get(Calendar.MINUTE).toByte()
			collectData[7] = calendar.get(Calendar.SECOND).toByte()

			System.arraycopy(encoded, 0, collectData, RESERVED_FIELD_SIZE + Byte.SIZE_BYTES, encodedSize)

			// Runs last, over header and payload together, after every field is in place.
			ByteCipher.obfuscate(collectData)

			return collectData
		}

		return null
	}

	private fun formatDate(date: Date): String {
		val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
		return dateFormatter.format(date)
	}

	/**
	 * Input is "longitude,latitude". Output swaps the order and turns signs into hemisphere
	 * letters, e.g. "120.1,-30.2" becomes "S30.2,E120.1".
	 */
	private fun getLocation(context: Context): String {
		var locationString = LocationUtil.getLocationString(context)
		val result = StringBuilder()
		if (locationString.isNotEmpty()) {
			// An empty location string sets status '3' and yields an empty item.
			val locationArray = locationString.split(",")
			//南北纬 E or W
			val longitude = java.lang.Double.parseDouble(locationArray[0])
			if (java.lang.Double.parseDouble(locationArray[1]) >= 0) {
				result.append("N")
			} else {
				result.append("S")
			}
			if (locationArray[1].contains('-')) {
				result.append(locationArray[1].substring(1))
			} else {
				result.append(locationArray[1])
			}
			result.append(",")
			if (longitude >= 0) {
				result.append("E")
			} else {
				result.append("W")
			}
			if (locationArray[0].contains('-')) {
				result.append(locationArray[0].substring(1))
			} else {
				result.append(locationArray[0])
			}
		} else {
			setStatus('3')
			result.append("")
		}

		locationString = result.toString()
		return locationString
	}

	private fun getMacAddress(context: Context): String {
		var hasPermission = hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
		val wifiMac: String?
		if (hasPermission) {
			wifiMac = MacAddressProvider.getMac(context)
		} else {
			setStatus('3')
			return ""
		}

		if (wifiMac == null || wifiMac.trim() == "") {
			setStatus('3')
			return ""
		}

		// Separators are stripped before the 12-character limit, so "aa:bb:cc:dd:ee:ff" becomes
		// "AABBCCDDEEFF".
		var macAddress = truncate(wifiMac.replace(":", "").replace("-", ""), 12)
		macAddress = macAddress.uppercase()

		return macAddress
	}

	@SuppressLint("MissingPermission")
	private fun getLocalIpAddress(context: Context): String {

		val hasPermission = hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
		if (!hasPermission) {
			setStatus('3')
			return ""
		}

		var ipAddress = ""
		val connectivityManage = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		val networkInfo = connectivityManage.activeNetworkInfo
		val networkType = getNetworkType(context)

		// Type 1 (cellular) scans the interfaces and type 2 (Wi-Fi) asks WifiManager; any other
		// type leaves the address empty.
		if (null != networkInfo && networkInfo.isConnected) {
			if (networkType == 1) {
				try {
					// The inner break takes the first non-loopback IPv4 of each interface, but
					// later interfaces overwrite it, so the last match wins. An exception keeps
					// whatever was found before it.
					val enNetI = NetworkInterface.getNetworkInterfaces()
					while (enNetI.hasMoreElements()) {
						val netI = enNetI.nextElement()
						val enumIpAddress = netI.inetAddresses
						inner@ while (enumIpAddress.hasMoreElements()) {
							val ia = enumIpAddress.nextElement()
							if (ia is Inet4Address && !ia.isLoopbackAddress()) {
								ipAddress = ia.hostAddress
								break@inner
							}
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}

			} else if (networkType == 2) {
				val wifiManager = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
				val wifiInfo = wifiManager.connectionInfo
				val intIP2StringIP: (Int) -> String = { ip ->
					"${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
				}

				if (wifiInfo != null) {
					wifiInfo.getIpAddress()
					ipAddress = intIP2StringIP(wifiInfo.getIpAddress())
				} else {
					ipAddress = ""
				}
			}
		} else {
			ipAddress = ""
		}

		if (ipAddress.isEmpty()) {
			setStatus('3')
			return ""
		} else {
			return ipAddress
		}
	}

	@SuppressLint("MissingPermission")
	fun getNetworkType(context: Context): Int {
		var netType = 0 //无网络
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
		if (Build.VERSION.SDK_INT >= 23) {
			if (connectivityManager != null) {
				val nw = connectivityManager.activeNetwork
				val actNw = connectivityManager.getNetworkCapabilities(nw)
				if (actNw != null) {
					if (actNw!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) { //无线网络
						netType = 2
					} else if (actNw!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) { //移动网络
						netType = 1
					}
				}
			}
		} else {
			if (connectivityManager != null) {
				val nwInfo = connectivityManager.activeNetworkInfo
				if (nwInfo != null) {
					netType = if (nwInfo.type == ConnectivityManager.TYPE_WIFI) {
						2
					} else if (nwInfo.type == ConnectivityManager.TYPE_MOBILE) {
						1
					} else {
						0
					}
				}
			}
		}
		return netType
	}

	private fun getDevice(): String {
		val device = Build.DEVICE
		if (device == null || device.length == 0) {
			setStatus('3')
			return ""
		} else {
			return truncate(device, 9)
		}
	}

	private fun getBuildType(): String {
		val buildType = Build.TYPE
		if (buildType == null || buildType.length == 0) {
			setStatus('3')
			return ""
		} else {
			return truncate(buildType, 12)
		}
	}

	@SuppressLint("MissingPermission")
	private fun getPhoneNumber(context: Context): String {
		val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
		if (!hasPermission) {
			setStatus('3')
			return ""
		}

		val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		val phoneNumber = telephonyManager.line1Number
		if (phoneNumber == null || phoneNumber.length == 0) {
			setStatus('3')
			return ""
		} else {
			// Longer numbers keep only their last 11 characters.
			return if (phoneNumber.length > 11) {
				phoneNumber.substring(phoneNumber.length - 11)
			} else {
				phoneNumber
			}
		}
	}

	@SuppressLint("MissingPermission")
	private fun getSubscriberId(context: Context): String {
		val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
		if (!hasPermission) {
			setStatus('3')
			return ""
		}

		val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		if (manager.subscriberId != null && manager.subscriberId.isNotEmpty()) {
			return manager.subscriberId
		} else {
			setStatus('3')
			return ""
		}
	}

	@SuppressLint("MissingPermission")
	private fun getSimSerialNumber(context: Context): String {
		val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
		if (!hasPermission) {
			setStatus('3')
			return ""
		}

		val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		if (tm.simSerialNumber != null && tm.simSerialNumber.isNotEmpty()) {
			return tm.simSerialNumber
		} else {
			setStatus('3')
			return ""
		}
	}

	@SuppressLint("MissingPermission")
	private fun getImei1(context: Context): String {
		val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
		if (!hasPermission) {
			LogUtil.instance.log("D->getImei1", "No READ_PHONE_STATE permission.")
			setStatus('3')
			return ""
		}

		var imei: String? = null

		val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

		// Tries slot 0, then the default slot. Exceptions are swallowed and leave null, which the
		// length check below turns into status '3'.
		if (Build.VERSION.SDK_INT >= 26) {
			try {
				imei = tm.getImei(0) ?: ""
				if (imei.isEmpty()) {
					imei = tm.getImei()
				}

			} catch (e: Exception) {
			}

		} else {
			if (Build.VERSION.SDK_INT >= 23) {
				try {
					imei = tm.getDeviceId(0) ?: ""
					if (imei.isEmpty()) {
						imei = tm.getDeviceId()
					}

				} catch (e: Exception) {
				}

			} else {
				imei = tm.deviceId
			}
		}

		// Only a 15-character value is accepted; anything else becomes empty and sets status '3'.
		if (imei == null || imei.length != 15) {
			setStatus('3')
			imei = ""
		}

		return imei
	}

	@SuppressLint("MissingPermission")
	private fun getImei2(context: Context): String {
		val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
		if (!hasPermission) {
			LogUtil.instance.log("D->getImei2", "No READ_PHONE_STATE permission.")
			setStatus('3')
			return ""
		}

		var imei: String? = ""

		val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		// Below API 23 there is no per-slot call, so the second IMEI stays empty and status
		// becomes '3'.
		if (Build.VERSION.SDK_INT >= 26) {
			try {
				imei = tm.getImei(1)
			} catch (e: Exception) {
			}

		} else {
			if (Build.VERSION.SDK_INT >= 23) {
				try {
					imei = tm.getDeviceId(1)
				} catch (e: Exception) {
				}

			}
		}

		if (imei == null || imei!!.length != 15) {
			setStatus('3')
			imei = ""
		}

		return imei
	}

	@SuppressLint("MissingPermission")
	private fun getMeid(context: Context): String {
		val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
		if (!hasPermission) {
			LogUtil.instance.log("D->getMeid", "No READ_PHONE_STATE permission.")
			setStatus('3')
			return ""
		}

		var meid: String? = null

		val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

		// Falls back from slot 0 to slot 1 to the default; only a 14-character value survives the
		// check below.
		if (Build.VERSION.SDK_INT >= 26) {
			try {
				meid = tm.getMeid(0)
				if (meid == null || meid!!.isEmpty()) {
					meid = tm.getMeid(1)
				}
				if (meid == null || meid!!.isEmpty()) {
					meid = tm.getMeid()
				}
			} catch (e: Exception) {
				meid = ""
			}

		} else {
			if (Build.VERSION.SDK_INT >= 23) {
				try {
					meid = tm.getDeviceId(0)
					if (meid == null || meid!!.isEmpty()) {
						meid = tm.getDeviceId(1)
					}
					if (meid == null) {
						meid = tm.getDeviceId()
					}
				} catch (e: Exception) {
					meid = ""
				}

			} else {
				meid = tm.getDeviceId()
			}

		}

		if (meid == null || meid!!.length != 14) {
			setStatus('3')
			meid = ""
		}

		return meid
	}

	private fun getOsVersion(): String {
		val osVersion = Build.VERSION.RELEASE
		if (osVersion == null || osVersion.length == 0) {
			setStatus('3')
			return ""
		} else {
			return truncate(osVersion, 5)
		}
	}

	@SuppressLint("MissingPermission")
	private fun getSerialNumber(context: Context): String {
		var sn: String? = null

		// From API 26 the serial needs READ_PHONE_STATE; without it the item is empty and status
		// becomes '3'.
		if (Build.VERSION.SDK_INT >= 26) {
			val hasPermission = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
			if (hasPermission) {
				sn = Build.getSerial()
			} else {
				sn = ""
			}
		} else {
			sn = Build.SERIAL
		}

		if (sn != null && sn!!.length != 0) {
			sn = truncate(sn, 12)
			return sn!!.uppercase()
		} else {

			setStatus('3')
			return ""

		}

	}

	private fun hasPermission(context: Context, permission: String): Boolean {
		// Before API 23 permissions are granted at install time, so no runtime check applies.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true
		}

		if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			return true
		} else {
			LogUtil.instance.log("DeviceInfoManager", "No permission:" + permission)
			return false
		}
	}

	/**
	 * Returns the string unchanged when its UTF-8 size fits maxLen. Otherwise CJK chars count 3
	 * and all others count 1. For example, "AB中文" with maxLen 5 gives "AB中" (1+1+3=5; the next
	 * char would exceed the limit).
	 */
	private fun truncate(string: String, maxLen: Int): String {
		val bytes: ByteArray = string.toByteArray(Charsets.UTF_8)
		if (bytes.size <= maxLen) {

			return string
		}

		val sBuilder = StringBuilder()
		var curLen = 0
		val srcLen = string.length
		for (i in 0..srcLen - 1) {
			val chi = string[i]
			if (isChineseChar(chi)) {
				if (curLen + 2 >= maxLen) {
					break
				}
				sBuilder.append(chi)
				curLen += 3
			} else {
				if (curLen >= maxLen) {
					break
				}
				sBuilder.append(chi)
				curLen++
			}
		}

		return sBuilder.toString()
	}

	private fun isChineseChar(c: Char): Boolean {
		// Covers the CJK Unified Ideographs range U+4E00..U+9FA5 only.
		return c >= '\u4E00' && c <= '\u9FA5'
	}
}
