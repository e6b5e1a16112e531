/*
 * Builds the request for function 5014 and unpacks its reply into an AnsSimpleFileHK, from which
 * per-code records and a count are read. Requests use the no-argument constructor plus addCode or
 * addCodes. A received buffer goes to the byte-array constructor, which parses it at once.
 */
package com.wellebex.armo.sdk.common.busi.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

import java.util.List;

/**
 * 港股行情 - 简化除权因子<br>
 */

public class QuoteSimpleXRHK extends QuotePacket
{
	public final static int FUNC_ID = 5014;
	
	/**
	 * Typed view of answer, set in parseAnswer once the AnsSimpleFileHK constructor has returned;
	 * getRecord and getCount4 return null or 0 while it is still null.
	 */
	private AnsSimpleFileHK answer13;
	
	public QuoteSimpleXRHK(  )
	{
		super( 109, FUNC_ID, FUNC_ID );
	}
	
	public QuoteSimpleXRHK( byte[] buf )
	{
		super( buf );	
		setFunctionId( FUNC_ID );
		parseAnswer( buf );
	}
	
	@Override
	public boolean parseAnswer( byte[] buf )
	{
		try
		{
			answer = new AnsSimpleFileHK( buf );
			answer13 = (AnsSimpleFileHK)answer;
			
			applyAnswerCodeInfo();
			
			return true;
		}
		catch ( Exception ex )
		{
			setErrorInfo("简化除权数据报文解包失败！" );
			ex.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 添加多个行情请求代码
	 */
	public void addCodes(List<CodeInfo> codes)
	{
		if (codes == null)return;
		for(CodeInfo code:codes)
		{
			setRequest((IQuoteRequest) code);
		}
	}
	
	/**
	 * 添加一个行情请求代码
	 */
	public void addCode(CodeInfo code)
	{
		if (code == null)return;
		setRequest((IQuoteRequest) code);
		// Unlike addCodes, this also passes the code to setRequestCodeInfo.
		setRequestCodeInfo(code);
	}
    /**
     * 根据代码得到除权因子报文<br>
     * 注意，此方法要在解包answer后才能用。<br>
     * @param code
     * @return 返回除权因子集。
     */
    public AnsXRHK getRecord(CodeInfo code)
    {
    	if(answer13==null)
    	{
    		return null;
    	}
        return answer13.getRecord(code);
    }
    /**
     * 除权因子列表的个数<br>
     * @return
     */
    public int getCount4()
    {
    	if(answer13==null)
    	{
    		return 0;
    	}
        return answer13.getCount();
    }
}
