/*
 * Cursor contract over tick data: select a code, read the count, then read the current tick's
 * prices, volume, total and flag; QuoteStockTickPacket implements it.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;

public interface QuoteTickInterface
{
    public float getTickPrice();

    public long getTickVolume();
   
    public float getTickPrice2();
    
    public float getTickPrice3();
    
    
    public long getTickTotal();

    

    public void refresh();

    public int getCount();
    
    public boolean selectCode(CodeInfo codeInfo);
    public short getTickFlag();

    public boolean isValid();

    public void reset();
}
