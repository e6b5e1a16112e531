package com.beldavia.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;

public class WriteLogFile {

	public static File logFile;			// 程序log
	public static File mobileFile;

	private static String APPDIR = "/sdcard";
	private static String MYLOGFILEName = "SJKH_Log.txt";//写入精简的log日志
	private static String MOBILE_FILE_NAME = "SJKH_temp.txt";
	private static String MYLOG_PATH_SDCARD_DIR = "";
	private static String SJKH_DIR = "Beldavia";
	/**
	 * Truncates the log so it holds a single empty line.
	 */
	public static void clearLog(){
		witeFile(logFile, "", false);
	}

	/**
	 * Must run before the other methods. Until it does, clearLog and witeMobile throw
	 * NullPointerException, witeLog drops the line, and readMobile returns null.
	 */
	public static void initLogFile(Context context) {


		String SDCARD_WRITE_ROOT = "";
		String dirPath="";
		String filePath="";
		File dirFile = null;

		//判断sd卡是否存在
		boolean flag = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);

		// If external storage is not mounted, the app's internal files directory is used instead
		// of the fixed external path.
		if (!flag)//如果SD卡不存在或无法使用，则使用内部储存路径
		{
			SDCARD_WRITE_ROOT = context.getFilesDir().getPath() + "/";
		} else {
			dirFile = new File(APPDIR);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			SDCARD_WRITE_ROOT = APPDIR + "/";
		}
		MYLOG_PATH_SDCARD_DIR=SDCARD_WRITE_ROOT;
		// 创建appDir文件
		dirPath = MYLOG_PATH_SDCARD_DIR + SJKH_DIR;
		// 判断文件夹不存在，则创建该文件夹
		dirFile = new File(dirPath);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		filePath = dirPath;
		logFile = new File(filePath, MYLOGFILEName);
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		mobileFile = new File(filePath, MOBILE_FILE_NAME);
		if (!mobileFile.exists()) {
			try {
				mobileFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns only the first line of the file. It returns null when the file is empty or cannot be
	 * read.
	 */
	public static String readMobile(){

		FileReader fileReader = null;
		BufferedReader bufferedReader = null;
		String value = null;
		// 读取文件文件
		try {
			fileReader = new FileReader(mobileFile);
			bufferedReader = new BufferedReader(fileReader);
			String readLine = null;
			try {
				readLine = bufferedReader.readLine();
				if(readLine!=null){
					value = readLine;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return value;
	}

	private static void witeFile(File file, String value,boolean append){
		OutputStreamWriter fw = null;
		BufferedWriter bw = null;
		try {
			fw = new OutputStreamWriter(new FileOutputStream(file,append), "UTF-8");
			bw = new BufferedWriter(fw);
			bw.write(value);
			// Every write ends with a line break, so readMobile's readLine returns exactly the
			// value that was written.
			bw.newLine();
			bw.flush();
			bw.close();
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void witeLog(String log) {
		String temp = new Date().toLocaleString() + " >>> " + log;
		if (logFile != null && temp != null) {
			witeFile(logFile, temp, true);
		}
	}
	
	public static void witeMobile(String mobile){
		// Overwrites the file, so only the latest value is kept.
		witeFile(mobileFile, mobile, false);
	}
}
