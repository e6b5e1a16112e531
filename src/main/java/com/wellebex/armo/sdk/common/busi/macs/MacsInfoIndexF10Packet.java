package com.wellebex.armo.sdk.common.busi.macs;

/**
 *  F10查询<br>
 * 	输入参数<br>
 *           参数名称	参数类型	字节数	参数描述<br>
 *           vc_code	string	20	股票代码<br>
 *          <br>
 *          输出参数<br>
 *           参数名称	参数类型	字节数	参数描述<br>
 *           l_index_no	int	8	索引号<br>
 *           l_offset	int	8	偏移量<br>
 *           l_length	int	8	文件长度<br>
 *           vc_title	string	128	消息标题<br>
 *           vc_datetime	string	16	消息日期时间<br>
 *           vc_author	string	20	作者<br>
 *           vc_info_type	string	12	消息类型<br>
 *           vc_filepath	string	200	文件路径<br>
 */
public class MacsInfoIndexF10Packet extends MacsCommBiz {

	/**
	 * Function number of the F10 index query.
	 */
	public static final int FUNCTION_ID = 501;
	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * @param buffer	需要解析的buffer数据
	 */
	public MacsInfoIndexF10Packet(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsInfoIndexF10Packet.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsInfoIndexF10Packet() {
		super(FUNCTION_ID);
	}
		
	/* vc_code */
	   public void setCode(String vcCode){
	        // The only request field. It shares the single-row rule: a row is appended only if the
	        // dataset is empty.
	        if (dataset!=null){
	            dataset.addColumn("vc_code");
	                if (dataset.getRowCount()==0){
	                    dataset.appendRow();
	                }
	            dataset.updateString("vc_code",vcCode);
	            }
	    }
	/* l_index_no */
	public long getIndexNo(){
        // Numeric getters return 0 when there is no dataset, so 0 cannot be told apart from a
        // missing reply.
        if (dataset!=null){
        return dataset.getLong("l_index_no");
        }
        return 0;
	}
	
	/* l_length */
	public long getLength(){
        // Offset, length and file path here use the same column names as the MacsInfoF10Packet
        // request fields.
        if (dataset!=null){
        return dataset.getLong("l_length");
        }
        return 0;
	}
	
	/* l_offset */
	public long getOffset(){
        if (dataset!=null){
        return dataset.getLong("l_offset");
        }
        return 0;
	}
	
	/* vc_author */
	public String getAuthor(){
        if (dataset!=null){
        return dataset.getString("vc_author");
        }
        return "";
	}
	
	/* vc_datetime */
	public String getDatetime(){
        if (dataset!=null){
        return dataset.getString("vc_datetime");
        }
        return "";
	}
	
	/* vc_filepath */
	public String getFilePath(){
        // Column name is vc_filepath, the same spelling as in MacsInfoF10Packet.
        if (dataset!=null){
        return dataset.getString("vc_filepath");
        }
        return "";
	}
	
	/* vc_info_type */
	public String getInfoType(){
        if (dataset!=null){
        return dataset.getString("vc_info_type");
        }
        return "";
	}
	
	/* vc_title */
	public String getTitle(){
        if (dataset!=null){
        return dataset.getString("vc_title");
        }
        return "";
	}
	
}
