/*
 * Builds an AH comparison sort request and reads its reply as a list of AHBean items. Setters
 * forward the start, end, sort key, order and flag to request15, and addCode or setCodeList add
 * codes. All of these do nothing on packets built from a reply, where request15 is null. After
 * parseAnswer, setIndex chooses currentItem, from which getCurrentCode and getCurrentHShareCode
 * read.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AHBean;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsMacsAHSort;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqMacsSort;

import java.util.ArrayList;

/**
 * Describe：AH股比价
 */
public class QuoteMacsAHSortPacket extends QuotePacket {

    /**
     * AH股比价
     */
    public final static int MACS_AH_SORT_FUNC_ID      = 5020;

    private ReqMacsSort request15;
    private AnsMacsAHSort answer9;
    private AHBean currentItem;

    public QuoteMacsAHSortPacket() {
        super(109, MACS_AH_SORT_FUNC_ID, MACS_AH_SORT_FUNC_ID);
        request15 = new ReqMacsSort();
        this.setRequest(request15);
    }

    /**
     * Sends the same request and reply layout under a caller-chosen function id.
     */
    public QuoteMacsAHSortPacket(int functionId){
        super(109, functionId, functionId);
        request15 = new ReqMacsSort();
        this.setRequest(request15);
    }

    public QuoteMacsAHSortPacket(byte[] result) {
        super(result);
        //强制恢复为初始的功能号
        this.setFunctionId(MACS_AH_SORT_FUNC_ID);
        parseAnswer(result);
    }

    /**
     * Keeps the caller's function id instead of forcing 5020 as the single-argument reply
     * constructor does.
     */
    public QuoteMacsAHSortPacket(byte[] result, int functionId){
        super(result);
        this.setFunctionId(functionId);
        parseAnswer(result);
    }

    public void setStartPosition(int startPos)
    {
        if(request15 == null)
            return;

        request15.setStartPosition(startPos);
    }
    /**
     * 设置排序类别
     * @param sort
     */
    public void setSortKey(short sort)
    {
        if(request15 == null)
            return;

        request15.setSortKey(sort);
    }

    /**
     * 排序方式
     * @param order
     */
    public void setSortOrder(short order)
    {
        if(request15 == null)
            return;

        request15.setSortOrder(order);
    }

    public void setSortFlag(byte flag)
    {
        if(request15 == null)
            return;

        request15.setSortFlag(flag);
    }

    public void setEndPosition(int endPos)
    {
        if(request15 == null)
            return;
        request15.setEndPosition(endPos);

    }

    @Override
    public int getCount() {
        return null == answer9 ? 0 : answer9.getCount();
    }

    @Override
    public void setIndex(int index) {
        // An index outside 0 to count-1 leaves the previous currentItem in place.
        if (null == answer9 || index < 0 || index >= answer9.getCount()) {
            return;
        }
        currentItem = answer9.getItem(index);
    }

    /** 返回当前的股票代码 */
    public CodeInfo getCurrentCode() {
        if (answer9 == null || currentItem == null) {
            return null;
        }
        return currentItem.getCodeInfo();
    }

    /** 返回当前的H股的股票代码 */
    public CodeInfo getCurrentHShareCode() {
        if (answer9 == null || currentItem == null) {
            return null;
        }
        return currentItem.getHShareCodeInfo();
    }

    @Override
    public boolean parseAnswer(byte[] answerBuffer) {
        if (answerBuffer == null)
            return false;

        // A null buffer returns false at once. A parse failure sets an error message without
        // printing a trace, and answer and answer9 keep their previous values.
        try {
            answer = new AnsMacsAHSort(answerBuffer);
            answer9 = (AnsMacsAHSort) answer;
            return true;
        } catch (Exception e) {
            setErrorInfo("AH sort error");
        }
        return false;
    }


    public AHBean getCurrentItem() {
        return currentItem;
    }

    public AHBean getItem(int index) {
        return answer9.getItem(index);
    }

    public void addCode(CodeInfo info){
        if(request15 == null || info == null)
            return;

        request15.addCode(info);
        // Each added code also becomes the request's code info, so after several calls the last
        // one added is kept there. setCodeList does not update it.
        setRequestCodeInfo(info);
    }

    public void setCodeList(ArrayList<CodeInfo> data){
        if(request15 == null || data == null)
            return;
        request15.addCodeList(data);
    }

}
