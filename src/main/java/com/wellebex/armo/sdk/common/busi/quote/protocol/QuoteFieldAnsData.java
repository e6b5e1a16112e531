/*
 * Parses a quote field answer that follows the base AnswerData header. The byte at index 16 gives
 * how many field types follow, and those type bytes are copied from index 18. The rest of the
 * buffer is cut into QuoteFieldBean records that all share that type list. Records are kept in
 * parse order, and findBean looks one up by code type and code.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import android.text.TextUtils;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * APS字段接口 应答
 *
 */
public class QuoteFieldAnsData extends AnswerData {
    /**
     * 返回数据列表
     */
    private List<QuoteFieldBean> beans = new ArrayList<QuoteFieldBean>();

    /**
     * 构造函数
     *
     * @throws Exception
     */
    public QuoteFieldAnsData(byte[] data) throws Exception {
        super(data);
        // 末尾再循环解析多个请求的字段数据
        int offset = 16;
        if (data == null || data.length <= offset)
            throw new Exception("quote field answer data too short");
        byte size_type = data[offset];
        // The count is read as a signed byte, so zero or a raw value above 127 leaves the list
        // empty.
        if (size_type <= 0)
            return;
        byte[] types = new byte[size_type];
        // 把字段信息的字节流出来
        offset = offset + 2;
        // Example: a count of 3 takes bytes 18 to 20 as types, so the first record starts at 21.
        if (offset + types.length > data.length)
            throw new Exception("quote field answer data too short");
        System.arraycopy(data, offset, types, 0, types.length);
        offset = offset + types.length;
        while (offset < data.length) {
            QuoteFieldBean bean = new QuoteFieldBean(types, data, offset);
            int byteCount = bean.getByteCount();
            // If a record reports no length, or more bytes than remain, parsing stops and that
            // record is not added.
            if (byteCount <= 0 || byteCount > data.length - offset)
                break;
            offset = offset + byteCount;
            beans.add(bean);
        }
    }

    /**
     * 根据codeInfo信息查找代码的返回结果
     */
    public QuoteFieldBean findBean(CodeInfo codeInfo) {
        for (QuoteFieldBean bean : beans) {
            if (bean.getCodeInfo().getCodeType() == codeInfo.getCodeType()) {
                // Records with an empty code never match, whatever code the query carries.
                if (!TextUtils.isEmpty(bean.getCodeInfo().getCode())
                        && bean.getCodeInfo().getCode()
                        .equals(codeInfo.getCode())) {
                    return bean;
                }
            }

        }
        return null;
    }

    public List<QuoteFieldBean> getBeans() {
        return beans;
    }

}
