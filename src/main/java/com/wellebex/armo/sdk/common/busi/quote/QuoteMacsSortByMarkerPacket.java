/*
 * Builds the request for a sort query filtered by market markers, and decodes its reply into rows
 * that can be read by index. The no-argument and id-only constructors create a request object,
 * which the setters fill in before sending. The byte-array constructors instead decode a reply
 * straight away and leave the request null, so every setter on those instances does nothing. After
 * decoding, a caller picks a row with setIndex and then reads that row's code, marker value or
 * field values. Field positions come from the reply's field layout. Decoding forces the shared
 * stock mode to 64 and restores it afterwards.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsMacsSort;
import com.wellebex.armo.sdk.common.busi.quote.fields.MacsSortData;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqMacsSortByMarker;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.util.List;

public class QuoteMacsSortByMarkerPacket extends QuotePacket
{
	/**
	 * Default function id. The id-only constructors can replace it for the request, but
	 * parseAnswer always hands this value to the decoder.
	 */
	public static final int FUNCTION_ID = 5021;

	/**
	 * Decoded reply. It stays null until parseAnswer succeeds, and while it is null the row
	 * accessors return 0 or null.
	 */
	private AnsMacsSort sortAnswer;

	/**
	 * Row chosen by setIndex. A later out-of-range index keeps the previous choice.
	 */
	private MacsSortData sortData;
	/**
	 * Created only by the request constructors, so it stays null in instances built from reply
	 * bytes.
	 */
	private ReqMacsSortByMarker sortRequest;

    // 构造函数
    public QuoteMacsSortByMarkerPacket()
    {
        super(109, FUNCTION_ID, FUNCTION_ID);

        sortRequest = new ReqMacsSortByMarker();
        setRequest(sortRequest);
    }

    // 构造函数。
    public QuoteMacsSortByMarkerPacket(byte[] data)
    {
        super(data);
        setFunctionId(FUNCTION_ID);
        // The boolean result is dropped here; a failed decode records error info and leaves
        // sortAnswer null.
        parseAnswer(data);
    }

    // 构造函数。
    public QuoteMacsSortByMarkerPacket(byte[] data, int dataPacketId)
    {
    	super(data);
    	setFunctionId(dataPacketId);
    	// The packet reports dataPacketId as its function id, while parseAnswer still decodes with
    	// FUNCTION_ID.
    	parseAnswer(data);
    }
    
    public QuoteMacsSortByMarkerPacket(int dataPacketId)
    {
    	super(109, dataPacketId, dataPacketId);
    	
    	sortRequest = new ReqMacsSortByMarker();
    	setRequest(sortRequest);
    }
    
    /*
     * 市场标识
     */
    public void setMarkers( List<Short> markerList )
    {
        if (sortRequest == null)
        {
            return;
        }

        sortRequest.setMarkers(markerList);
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
    public void setFieldIndex( byte fieldIndex )
    {
        if ( sortRequest ==null ) return;
        sortRequest.setFieldIndex(fieldIndex);
    }

    /*
     * 起始记录
     */
    public void setStartIndex( int startIndex )
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setStartIndex(startIndex);
    }

    /*
     * 底层接口，一次性设置请求内容
     */
    public void setRequestBytes( byte[] requestBytes )
    {
        // Null bytes are ignored, so they cannot wipe request content that was already set.
        if ( sortRequest== null || requestBytes == null )
        {
            return;
        }
	    sortRequest.setRequestBytes(requestBytes);
    }

    /*
     * 排序方向
     */
    public void setSortDirection( byte direction )
    {
        if ( sortRequest ==null ) return;
        sortRequest.setSortDirection( direction );
    }

    public void setMarkerMask( long mask )
    {
        if ( sortRequest == null )
        {
            return;
        }
        sortRequest.setMarkerMask( mask );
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
        // Example: with 3 decoded rows, index 3 or -1 is ignored and the previously selected row
        // stays current.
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

    /**
     * Returns null both when no row is selected and when the reply lacks the field.
     */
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
        // Maps the field index to its column within each row; a negative result means the reply
        // does not carry that field.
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
        // Uses the same position lookup as getFieldValue, so a field missing from the reply is
        // silently not written.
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
            // The stock mode is a global setting, so it is saved here to be put back once decoding
            // ends.
            short oldStockMode = DtkConfig.getInstance().getStockMode();
            // 解包期间临时把股票模式设为64，结束后恢复
		    DtkConfig.getInstance().setStockMode((short) 64);
            try
            {
                answer = new AnsMacsSort(data, FUNCTION_ID);
                sortAnswer = (AnsMacsSort)answer;
                applyAnswerCodeInfo();
            }
            finally
            {
                // Restoring in finally keeps a failing decode from leaving the mode at 64 for
                // every other packet.
                DtkConfig.getInstance().setStockMode(oldStockMode);
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from the config access, ends up here; the error is
            // recorded and false is returned.
            setErrorInfo("DDX查询数据报文解包失败！");
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
