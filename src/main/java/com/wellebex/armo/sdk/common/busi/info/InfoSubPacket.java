package com.wellebex.armo.sdk.common.busi.info;

import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * <p>Title: 信息交易报文基类, 一般用于继承</p>
 *
 * <p>Description: </p>
 *
 */
public class InfoSubPacket extends TablePacket
{

	/** The dataset under the name the info packets use; kept equal to dataset. */
	protected CommonDataset table;

	/**
	 * InfoSubPacket
	 * 用于解析报文
	 *
	 * @param buffer byte[]
	 */
	public InfoSubPacket(byte[] buffer){
		// Every parsed info packet is given subsystem 100, whatever the buffer contained.
		super(buffer);
		table = dataset;
		setOperationId( 100);
	}

	/**
	 * InfoSubPacket
	 * 用于发送报文
	 *
	 * @param functionId int
	 */
	public InfoSubPacket(int functionId){
        // Every info packet built for sending is created with subsystem 100.
        super(100, functionId);
		table = dataset;
	}
	
    /**
     * 设置请求的记录数, 某些业务会使用
     *
     * @param cNum
     */
    public void setRequestNum(int cNum)
    {
        if (dataset != null){
        	// Writes go through insertString, and if there is no dataset the value is dropped.
        	dataset.insertInt("l_request_num", cNum);
        }
    }
    
    /**
     * The paging position string from the previous reply is passed back here; some subclasses
     * override this with the addColumn/appendRow pattern.
     */
    public void setPositionStr(String positionStr)
    {
        if (dataset != null){
        	dataset.insertString("vc_position_str", positionStr);
        }
    }

	@Override
	public boolean setContent(byte[] data) {
		boolean parsed = super.setContent(data);
		table = dataset;
		return parsed;
	}
}
