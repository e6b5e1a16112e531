package com.wellebex.armo.sdk.common.busi.macs;

/**
 *   <br>
 * 	输入参数<br>
 *           参数名称	参数类型	字节数	参数描述<br>
 *           vc_filepath	string	200	文件路径<br>
 *           l_offset	int	8	偏移量<br>
 *           l_length	int	8	长度<br>
 *           vc_code	string	20	股票代码<br>
 *           <br>
 *          输出参数<br>
 *           参数名称	参数类型	字节数	参数描述<br>
 *           vc_content	string	512000	内容<br>
 */
public class MacsInfoF10Packet extends MacsCommBiz {

	/**
	 * Function number of the F10 content request.
	 */
	public static final int FUNCTION_ID = 502;
	/**
	 * <b>功能说明</b> 构造函数-需要解析的数据 <b>使用说明</b>
	 * 当想要解析一个已收到的buffer数据时，使用此构造函数。
	 * @param buffer	需要解析的buffer数据
	 */
	public MacsInfoF10Packet(byte[] buffer) {
		super(buffer);
		setFunctionId(MacsInfoF10Packet.FUNCTION_ID);
	}

	/**
	 * <b>功能说明</b> 构造函数-新建请求 <b>使用说明</b>
	 * 当想要创建一个新的查询请求包时，使用此构造函数，来创建一个新的请求
	 */
	public MacsInfoF10Packet() {
		super(FUNCTION_ID);
	}
		
	/* l_length */
    public void setLength(long lLength){
        // Offset and length are written as longs into the same single request row as the other
        // setters. A row is appended only when none exists.
        if (dataset!=null){
            dataset.addColumn("l_length");
                if (dataset.getRowCount()==0){
                    dataset.appendRow();
                }
            dataset.updateLong("l_length",lLength);
            }
    }
   
    /* l_offset */
    public void setOffset(long lOffset){
        if (dataset!=null){
            dataset.addColumn("l_offset");
                if (dataset.getRowCount()==0){
                    dataset.appendRow();
                }
            dataset.updateLong("l_offset",lOffset);
            }
    }
   
    /* vc_code */
    public void setCode(String vcCode){
        if (dataset!=null){
            dataset.addColumn("vc_code");
                if (dataset.getRowCount()==0){
                    dataset.appendRow();
                }
            dataset.updateString("vc_code",vcCode);
            }
    }
   
    /* vc_filepath */
    public void setFilePath(String vcFilepath){
        // Column name is vc_filepath, with no underscore inside "filepath".
        if (dataset!=null){
            dataset.addColumn("vc_filepath");
                if (dataset.getRowCount()==0){
                    dataset.appendRow();
                }
            dataset.updateString("vc_filepath",vcFilepath);
            }
        }
        
    /* vc_content */
    public String getContent(){
        // Returns the content column of the current row, or an empty string when there is no
        // dataset.
        if (dataset!=null){
        return dataset.getString("vc_content");
        }
        return "";
	}
	
}
