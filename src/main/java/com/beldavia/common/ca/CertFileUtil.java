/*
 * Stores and loads a password file for each serial number, passing the bytes through
 * LocationProvider.encode before writing and LocationProvider.decode after reading. Both methods
 * first call getCertFileDir, which chooses a directory and records in the shared static sdcardAble
 * flag which branch they then take. Results are returned as strings: the decoded text or "0" on
 * success, and negative codes on failure.
 */
package com.beldavia.common.ca;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.codec.util.impl.LocationProvider;

/**
 * 证书文件辅助静态方法
 * 
 */
public class CertFileUtil {
	/** APP的证书目录 */
	private static String APPDIR = "//sdcard//SJKH_CERT";
	/** SD卡是否可用 */
	private static boolean sdcardAble = false;

	/**
	 * 取得证书目录
	 */
	public static String getCertFileDir(Context context) {
		// When external storage is mounted, APPDIR is created if it is missing and then returned;
		// otherwise the app's internal files path is returned.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 判断SDCard是否存在
			File dir = new File(APPDIR);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The read and save methods test this flag right after calling this method, so it has
			// to be set before they branch on it.
			sdcardAble = true;
			return APPDIR;
		} else {
			sdcardAble = false;
			return context.getFilesDir().getPath();
		}
	}
	/**
	 * 读取口令文件
	 * <p>
	 * -1 sdcard repl unavaiable<br>
	 * -2 inner  repl unavaiable<br>
	 * -10 file not exist or parameter error
	 * </p>
	 * 
	 * @return 文件内容明文，或错误代码
	 */
	public static String readSnPassFile(Context context, String sn) {
		// 检查参数
		if (null == sn || "".equals(sn)) {
			return "-10";
		}
		// 构造密码文件名
		String passFileName = "sn_" + sn + ".sn";
		// 得到证书目录
		String replDir = getCertFileDir(context);
		/** 读取的明文口令密码文件字节内容 */
		String keyPassPlainText = "";
		// With external storage mounted, the private internal file is tried first and APPDIR is
		// only a fallback; for sn "A1" this means sn_A1.sn internally, then APPDIR/sn_A1.sn.
		if (sdcardAble) {
			FileInputStream passFileInputStream;
			try {
				/** 口令密码文件 */
				File passFile = context.getFileStreamPath(passFileName);
				if (!passFile.exists()) {
					passFile = new File(replDir + "/" + passFileName);
				}
				if (!passFile.exists()) {
					// "-10 file not exist"
					return "-10";
				}
				passFileInputStream = new FileInputStream(passFile);
				// The buffer is sized from available() and filled by one read.
				byte[] passContent = new byte[passFileInputStream.available()];
				passFileInputStream.read(passContent);
				passFileInputStream.close();
				// 解码口令文件内容
				keyPassPlainText = new String(LocationProvider.decode(passContent));
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception in this branch, including one from decoding, comes back as "-1"
				// rather than being thrown.
				return "-1"; // sdcard repl unavaiable
			}
		} else {
			FileInputStream passFileInputStream;
			try {
				// 口令密码文件字节内容
				passFileInputStream = context.openFileInput(passFileName);
				byte[] passContent = new byte[passFileInputStream.available()];
				passFileInputStream.read(passContent);
				passFileInputStream.close();
				// 解码口令文件内容
				keyPassPlainText = new String(LocationProvider.decode(passContent));
			} catch (Exception e) {
				e.printStackTrace();
				// A missing internal file raises an exception here, so it is reported as "-2", not
				// "-10".
				return "-2"; // inner repl unavaiable
			}
		}
		return keyPassPlainText;
	}

	/**
	 * 保存口令文件
	 * <p>
	 * -1 sdcard repl unavaiable<br>
	 * -2 inner  repl unavaiable<br>
	 * -5 parameter error <br>
	 * </p>
	 * @param pass
	 *            明文密码
	 * @return 0 成功；其它：错误信息
	 */
	public static String saveSnPassFile(Context context, String sn, String pass) {
		// 检查参数
		if (null == sn || "".equals(sn)) {
			return "-5";
		}
		// 构造密码文件名
		String passFileName = "sn_" + sn + ".sn";
		// 得到证书目录
		String replDir = getCertFileDir(context);		
		// Both branches write the encoded password to the private internal file; this branch also
		// deletes the APPDIR copy, so later reads find only the internal file.
		if (sdcardAble) {
			try {
				FileOutputStream fileOut = context.openFileOutput(passFileName,
						Context.MODE_PRIVATE);
				fileOut.write(LocationProvider.encode(pass.getBytes()));
				fileOut.close();
				new File(replDir + "/" + passFileName).delete();
			} catch (Exception e) {
				e.printStackTrace();
				return "-1"; // sdcard repl unavaiable
			}
		} else {
			FileOutputStream fileOut;
			try {
				fileOut = context.openFileOutput(passFileName,
						Context.MODE_PRIVATE);
				fileOut.write(LocationProvider.encode(pass.getBytes()));
				fileOut.flush();
				fileOut.close();
			} catch (Exception e) {
				e.printStackTrace();
				return "-2"; // inner repl unavaiable
			}
		}
		// A null pass throws inside either try block and is returned as "-1" or "-2", never "0".
		return "0";
	}
}
