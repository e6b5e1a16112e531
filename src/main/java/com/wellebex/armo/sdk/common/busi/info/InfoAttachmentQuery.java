/*
 * Attachment query under function number 730012, built on InfoSubPacket. setAtattchNo and
 * setIndexNo fill the request. The getters read the attachment's extension, number, path, size,
 * index, real and saved file names, and send date. Setters append a record only to an empty table
 * and skip a null one, and getters return an empty string when there is no table.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * DOC 公告附件包
 */
public class InfoAttachmentQuery extends InfoSubPacket{
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=730012;
	/**
	 * DOC 构造函数
	 * @param pData
	 */
	public InfoAttachmentQuery(byte[] pData){
		// The bytes go to the parent constructor first; setting the id afterwards makes it 730012.
		super(pData);
		setFunctionId(functionNo);
	}
	
	/**
	 * DOC 构造函数
	 */
	public InfoAttachmentQuery(){
		super(functionNo);
	}
	
//	默认发送
	
	public void  setAtattchNo(String sValue){
		if (table!=null){
			table.selectField("atattch_no");
			// A record is added only to an empty table, so setAtattchNo and setIndexNo end up in
			// the same row.
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("atattch_no",sValue);
		}
		
	}
	public void  setIndexNo(String sValue){
		if (table!=null){
			table.selectField("index_no");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("index_no",sValue);
		}
		
	}
	
	
	// atattch_ext 扩展名
	public String getAtattchExt(){
		if (table!=null){
			return table.getString("atattch_ext");
		} else{
			return "";
		}
	}
	// atattch_no 附件编号
	public String getAtattchNo(){
		// atattch_no and index_no each have both a setter and a getter, so the values sent can be
		// read back under the same names.
		if (table!=null){
			return table.getString("atattch_no");
		} else{
			return "";
		}
	}
	// atattch_path 附件路径
	public String getAtattchPath(){
		if (table!=null){
			return table.getString("atattch_path");
		} else{
			return "";
		}
	}
	// atattch_size 附件尺寸
	public String getAtattchSize(){
		if (table!=null){
			return table.getString("atattch_size");
		} else{
			return "";
		}
	}
	// index_no 序号
	public String getIndexNo(){
		if (table!=null){
			return table.getString("index_no");
		} else{
			return "";
		}
	}
	// real_file_name 真实文件名
	public String getRealFileName(){
		if (table!=null){
			return table.getString("real_file_name");
		} else{
			return "";
		}
	}
	// save_file_name 保存的文件名
	public String getSaveFileName(){
		if (table!=null){
			return table.getString("save_file_name");
		} else{
			return "";
		}
	}
	// send_date 发送日期
	public String getSendDate(){
		if (table!=null){
			return table.getString("send_date");
		} else{
			return "";
		}
	}
}
