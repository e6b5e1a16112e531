package com.beldavia.common.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	/**
	 * 把base64编码的字符串生成文件
	 * 
	 * @param fileBuffer
	 *            base64 编码的字符串
	 * @param path
	 *            保存文件的路径
	 * @param fileName
	 *            文件名字
	 */
	public static String saveBase64(String fileBuffer, String path, String fileName) {

		// Return codes: "-1" means blank input, "-2" means a decode or write failure, and "0"
		// means success.
		if(StringUitl.isBlank(fileBuffer)){
			return "-1";
		}

		File dir = new File(path);
		if (!dir.exists()) {
			// The result of mkdirs is not checked. If it fails, that shows up as "-2" when the
			// file is opened.
			dir.mkdirs();
		}

		FileOutputStream out = null;
		try {
			try
			{
				byte[] bytes = Base64.decode(fileBuffer,Base64.DEFAULT);

				// An existing file with the same name is overwritten.
				out = new FileOutputStream(path+File.separator+fileName);

				out.write(bytes);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return "-2";
			}
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return "0";

	}
}
