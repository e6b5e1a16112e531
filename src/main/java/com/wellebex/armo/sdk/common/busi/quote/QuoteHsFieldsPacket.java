/*
 * Wraps a batch field-quote request and its reply. setRequestFields, addCode and addCodeList fill
 * the request, and each also writes the new field length or code count into the shared request
 * header. A reply, given to the byte constructor or to parseAnswer, is parsed into answer7, which
 * is also stored as the base answer. Reading works through a cursor: setIndex or selectFieldByCode
 * chooses currentField, and getFieldValue, getFieldString and getCurrentCode then read from that
 * row until another one is chosen.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.fields.AnsFields;
import com.wellebex.armo.sdk.common.busi.quote.fields.ReqFields;

import java.util.ArrayList;

/**
 * Describe：批量获取行情请求
 */

public class QuoteHsFieldsPacket extends QuotePacket {

    /**
     * 获取批量行情接口
     */
    public final static int HS_FIELDS_FUNC_ID                = 1039;

    /** 获取批量行情接口,请求数据 */
    private ReqFields       request11;
    /** 获取批量行情接口,应答数据 */
    private AnsFields      answer7;
    private AnsFields.FieldBean currentField;

    /**
     * Builds the request side. request11 is created only on this path, so on packets made from a
     * reply buffer the request setters do nothing.
     */
    public QuoteHsFieldsPacket() {
        super(109, HS_FIELDS_FUNC_ID, HS_FIELDS_FUNC_ID);
        request11 = new ReqFields();
        setRequest(request11);
    }

    public QuoteHsFieldsPacket(byte[] buf) {
        super(buf);
        setFunctionId(HS_FIELDS_FUNC_ID);
        parseAnswer(buf);
    }

    /**
     * 设置要获取的字段
     * @param fields 字段
     */
    public void setRequestFields(byte[] fields) {
        // Null input or a reply-built packet makes this a no-op. Otherwise the header's field
        // length must follow the ids just stored, so both are set together.
        if (request11 == null || fields == null)
            return;
        // 填充请求数据包
        request11.setFieldIds(fields);
        // 获取请求段的长度
        request.setFieldLength((short) request11.getFieldLength());
    }

    /**
     * 按下标选择当前的字段数据
     * @param id 下标
     */
    @Override
    public void setIndex(int id){
        if (answer7 == null || id < 0) {
            return;
        }

        // Scanning up to id gives the same row as get(id) when id is in range. An id at or past
        // the row count leaves currentField unchanged.
        for (int i = 0; i < answer7.getFieldBeans().size(); i++) {
            if (i == id) {
                currentField = answer7.getFieldBeans().get(i);
                return;
            }
        }
    }

    public void addCodeList(ArrayList<CodeInfo> codeList) {
        if (request11 == null || codeList == null)
            return;
        this.request11.addCodeList(codeList);
        // The header keeps the code count as a short, so it is refreshed after every addition.
        this.request.setCodeSize((short) this.request11.getCodeSize());
    }

    /**
     * 添加一个股票代码到请求中
     *
     * @param code
     *            股票代码的对象
     */
    public void addCode(CodeInfo code) {
        if (request11 == null || code == null)
            return;

        this.request11.addCode(code);
        this.request.setCodeSize((short) this.request11.getCodeSize());
    }

    public boolean selectFieldByCode(CodeInfo codeInfo){
        boolean areFound = false;

        if (answer7 == null || codeInfo == null) {
            return areFound;
        }
        // The first row whose code matches wins. With no match, currentField keeps its previous
        // row and false is returned.
        for (AnsFields.FieldBean fieldBean : answer7.getFieldBeans()) {
            areFound = fieldBean.matches(codeInfo);
            if (areFound) {
                currentField = fieldBean;
                break;
            }
        }

        return areFound;
    }
    public CodeInfo getCurrentCode(){
       if (currentField == null) {
           return null;
       }
       return currentField.getCodeInfo();
    }

    @Override
    public int getCount() {
        return answer7 == null ? 0 : answer7.getCount();
    }

    public byte[] getFieldData() {
        return answer7 == null ? null : answer7.getFieldData();
    }

    public Object getFieldValue(byte filedId){
        if (answer7 == null || currentField == null) {
            return null;
        }
        // The field id is mapped to its column position in the reply, and that position picks the
        // value in the current row. A field id absent from the reply gives null.
        int index = answer7.indexOfField(filedId);
        if (index < 0) {
            return null;
        }
        return currentField.getValue(index);
    }

    public String getFieldString(byte filedId){
        Object value = getFieldValue(filedId);
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    @Override
    public boolean parseAnswer(byte[] answer) {
        try {
            // If parsing throws, answer7 and the base answer keep their previous values and false
            // is returned.
            answer7 = new AnsFields(answer);
            this.answer = answer7;

            applyAnswerCodeInfo();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



}
