/*
 * Builds multi-line debug text for a network event or a table packet, writes it to the Android log
 * at debug level, flushes DtkLog and returns the same text. A null event, packet or dataset yields
 * an empty string and logs nothing. Packet output walks every row of the dataset and rewinds its
 * cursor before and after the walk.
 */
package com.wellebex.armo.sdk.utils;

import android.util.Log;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Tool
{

	/**
	 * 输出事件信息
	 * 
	 * @param event
	 */
	public static String logEvent(String sourceName, INetworkEvent event)
	{
		if (null == event)
		{
			return "";
		}

		StringBuffer sb = new StringBuffer();

		sb.append(sourceName + ": *******" + event.getFunctionId() + "-" + event.getMessageType()
				+ "******\r\n");
		// The timestamp is the moment of logging, taken from the current Calendar time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		String sCurTime = sdf.format(Calendar.getInstance().getTime());
		sb.append(sCurTime + "\r\n");
		sb.append("error:" + event.getErrorNo() + "\r\n");
		sb.append("errorinfo:" + event.getErrorInfo() + "\r\n");
		sb.append("return code:" + event.getReturnCode() + "\r\n");
		sb.append("event id:" + event.getEventId() + "\r\n");

		String str = sb.toString();
		// The log tag is an empty string.
		Log.d("", str);
		DtkLog.flush();

		return str;
	}
	/**
	 * 输出包信息
	 * 
	 * @param packet
	 */
	public static String logPacket(String sourceName,TablePacket packet, boolean bCimErrory)
	{

		if (null == packet || null == packet.getDataset())
		{
			return "";
		}
		IDataset dataSet = packet.getDataset();

		StringBuffer sb = new StringBuffer();
		// The flag picks one of two layouts: true adds a header with function id, subsystem number
		// and time, while false adds the record count first and a separator line at the end.
		if (true == bCimErrory)
		{
			sb.append(sourceName + ":  *******" + packet.getFunctionId() + "-"
					+ packet.getSubSystemNo() + "******\r\n");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.getDefault());
			String sCurTime = sdf.format(Calendar.getInstance().getTime());
			sb.append(sCurTime + "\r\n");
			sb.append("------------------------\r\n");

		}

		if (false == bCimErrory)
		{
			sb.append("数据条数:" + packet.getRecordCount() + "\r\n");

		}

		ArrayList<String> TitleList = new ArrayList<String>();
		// Dataset columns are 1-based, so a 3-column set reads names 1, 2 and 3 into list
		// positions 0, 1 and 2.
		for (int i = 1; i < dataSet.getColumnCount() + 1; i++)
		{
			String title = dataSet.getColumnName(i);
			TitleList.add(title);
		}

		// Rewinding first makes the walk cover every row, even if the caller had already moved the
		// cursor.
		dataSet.beforeFirst();

		while (dataSet.hasNext())
		{
			dataSet.next();
			ArrayList<String> rowList = new ArrayList<String>();
			for (int i = 1; i < dataSet.getColumnCount() + 1; i++)
			{

				String value = dataSet.getString(i);
				rowList.add(value);
			}
			int nRowIndex = dataSet.getRow();
			// The printed label is getRow() plus one, so a row index of 0 prints as 第1行.
			int nDataIndex = nRowIndex + 1;
			sb.append("*****" + "第" + nDataIndex + "行" + "******\r\n");
			// A dataset with no columns prints only the row labels.
			if (TitleList.size() > 0 && rowList.size() > 0)
			{
				for (int i = 0; i < dataSet.getColumnCount(); i++)
				{

					sb.append(TitleList.get(i) + " = " + rowList.get(i)
							+ "\r\n");
				}
			}
		}

		// Rewinding again leaves the cursor before the first row, so the caller can still read the
		// dataset from the start.
		dataSet.beforeFirst();

		if (false == bCimErrory)
		{
			sb.append("------------------------\r\n");

		}

		String str = sb.toString();
		Log.d("", str);
		DtkLog.flush();
		return str;
	}
}
