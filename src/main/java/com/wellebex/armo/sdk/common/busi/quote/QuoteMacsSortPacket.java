/*
 * Builds the request for a sort query over a market or a list of codes, and decodes the reply into
 * rows walked by index. Request constructors create the request object for the setters to fill.
 * Reply constructors decode at once and leave the request null, so the setters do nothing on them.
 * The default constructor checks the shared stock mode and switches to function id 9105 when it is
 * 64. Decoding uses the packet's current function id and page size, so both must be set before
 * parseAnswer runs. Afterwards setIndex selects a row whose code, marker value and fields can be
 * read or changed.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsMacsSort;
import com.wellebex.armo.sdk.common.busi.quote.fields.MacsSortData;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqMacsSort;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.ArrayList;

public class QuoteMacsSortPacket extends QuotePacket
{
	public static final int FUNCTION_ID = 5009;

	private AnsMacsSort sortAnswer;

	private MacsSortData sortData;
	private ReqMacsSort sortRequest;

    // 构造函数
    public QuoteMacsSortPacket()
    {
        super(109, FUNCTION_ID, FUNCTION_ID);

		// The mode is read only once, at construction, so changing it later does not affect
		// packets already built. Both the packet id and the request field are switched.
		if (DtkConfig.getInstance().getStockMode() == 64) {
			// 股票模式为64时改用功能号9105
			setFunctionId(9105);
			setRequestField(9105);
		}
        sortRequest = new ReqMacsSort();
        setRequest(sortRequest);
    }

    /**
     * Unlike the default constructor, this one ignores the stock mode and uses the given id as it
     * is.
     */
    public QuoteMacsSortPacket(int dataPacketId)
    {
    	super(109, dataPacketId, dataPacketId);
    	
    	sortRequest = new ReqMacsSort();
    	setRequest(sortRequest);
    }
    
    // 构造函数。
    public QuoteMacsSortPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        parseAnswer(data);
    }

    // 构造函数。
    public QuoteMacsSortPacket(byte[] data, int dataPacketId)
    {
    	super(data);
    	setFunctionId(dataPacketId);
    	parseAnswer(data);
    }

	// 构造函数。 pageSize: 每页股票个数
	public QuoteMacsSortPacket(byte[] data, int dataPacketId, int pageSize)
	{
		super(data);
		// Assigned before parseAnswer because the decoder receives pageSize; the other reply
		// constructors decode with the inherited value.
		this.pageSize = pageSize;
		setFunctionId(dataPacketId);
		parseAnswer(data);
	}
    /*
     * 请求的股票数量
     */
    public void setCount( int count )
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setCount(count);
    }

    /*
     * 排序市场
     */
    public void setMarket(short market)
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setMarket(market);
    }

    /*
     * 排序字段索引
     */
    public void setSortField(short sortField)
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setSortField(sortField);
    }

    /*
     * 排序方向
     */
    public void setSortOrder(short sortOrder)
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setSortOrder(sortOrder);
    }

    /*
     * 数据项
     */
    public void setFieldIndex(byte fieldIndex)
    {
        if ( sortRequest ==null )
        {
            return;
        }

        sortRequest.setFieldIndex(fieldIndex);
    }

    /*
     * 排序方向
     */
    public void setSortDirection(byte direction)
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setSortDirection(direction);
    }

    // 设置每页股票个数
    public void setPageSize(int pageSize)
	{
		if ( sortRequest == null )
		{
			return;
		}
		// Sets the page size carried in the request, which is separate from the inherited pageSize
		// field that decoding uses.
		sortRequest.setPageSize(pageSize);
	}

    /*
     * 设置代码，支持设置多个代码。
     */
    public void setCodes( ArrayList<CodeInfo> codes )
    {
        // A null list is ignored rather than clearing codes already added.
        if ( sortRequest==null || codes==null ) return;
        sortRequest.setCodeList(codes);
    }

    public void addCode(CodeInfo c)
    {
        if ( sortRequest == null || c == null)
        {
            return;
        }
        sortRequest.addCode(c);

	    // Besides appending to the request's list, this records the code on the packet itself.
	    // setCodes does not do that.
	    setRequestCodeInfo(c);
    }

    /*
     * 底层接口，一次性设置请求内容
     */
    public void setRawRequest( byte[] rawRequest )
    {
        if ( sortRequest==null || rawRequest==null ) return;
        // The raw bytes are stored as the request's extra data.
        sortRequest.setExtraData(rawRequest);
    }

    /*
     * 取得返回的数据个数
     */
    @Override
    public int getCount()
    {
        if ( sortAnswer == null )
        {
            return 0;
        }
        return sortAnswer.getCount();
    }

    /*
     * 设置数据项索引
     */
    @Override
    public void setIndex( int index )
    {
        // Example: with 3 decoded rows, index 3 or -1 is ignored and the previous row stays
        // selected.
        if ( sortAnswer == null || index < 0 || index >= sortAnswer.getCount() )
        {
            return;
        }
        sortData = sortAnswer.getData( index );
    }

    public long getMarkerValue()
    {
        if ( sortData == null )
        {
            return 0;
        }
        return sortData.getMarkerValue();
    }


    /*
     * 返回当前数据项的代码信息
     */
    public CodeInfo getCodeInfo()
    {
        if ( sortData == null )
        {
            return null;
        }
        return sortData.getCodeInfo();
    }

    public String getFieldString( byte fieldIndex )
    {
        Object obj = getFieldValue( fieldIndex );
        if ( obj == null )
        {
            return null;
        }
        return obj.toString();
    }


    /*
     * 获取当前数据项的字段值
     */
    public Object getFieldValue( byte fieldIndex )
    {
        if ( sortAnswer == null || sortData == null )
        {
            return null;
        }
        // A negative position means the reply does not carry that field, so null is returned.
        int position = sortAnswer.getFieldPosition( fieldIndex );
        if ( position < 0 )
        {
            return null;
        }
        return sortData.getFieldValue( position );
    }


    /*
     * 设置当前数据项的字段值
     */
    public void setFieldValue( byte fieldIndex, Object o )
    {
        if ( sortAnswer == null || sortData == null )
        {
            return;
        }
        int position = sortAnswer.getFieldPosition( fieldIndex );
        if ( position < 0 )
        {
            return;
        }
        sortData.setFieldValue( position, o );
    }

    /*
     * 返回原始应答数据
     */
    public byte[] getRawBytes()
    {
        if ( sortAnswer == null )
        {
            return null;
        }
        return sortAnswer.getRawBytes();
    }

    /*
     * 应答解析
     */
    @Override
    public boolean parseAnswer(byte[] data)
    {
        if ( data == null )
        {
            return false;
        }
        try
        {
            // The function id may be 5009, 9105 or a caller-supplied id, and it is passed to the
            // decoder together with pageSize. Unlike the marker packet, the stock mode is not
            // touched here.
            answer = new AnsMacsSort(data, getFunctionId(), pageSize);
            sortAnswer = (AnsMacsSort)answer;
            applyAnswerCodeInfo();
        }
        catch (Exception e)
        {
            // The error is recorded and false is returned, leaving sortAnswer as it was.
            setErrorInfo("DDX查询数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
