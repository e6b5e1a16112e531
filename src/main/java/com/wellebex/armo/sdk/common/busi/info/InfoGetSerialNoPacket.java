/*
 * Request under function number 20526, built on InfoSubPacket. The begin and end dates, requested
 * count, codes and service number are write-only. Query type, serial number, service id, position
 * string and user number have both setters and getters. The remaining fields, such as title,
 * source, send date and time and total count, can only be read. Every setter selects its field and
 * appends a first record when the table is empty, and every getter returns an empty string when
 * the table is null.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 资讯订阅    协议号: 20526
 */
public class InfoGetSerialNoPacket
    extends InfoSubPacket {

    /**
     * DOC 协议号
     */
    public static final int functionNo = 20526;

    /**
     * DOC 构造函数
     * @param pData byte[] 组包时传入二进制流
     */
    public InfoGetSerialNoPacket(byte[] pData) {
        // The parent constructor parses the bytes before the function id is set, so the packet
        // ends up carrying 20526.
        super(pData);
        setFunctionId(functionNo);
    }

    /**
     * DOC 构造函数
     */
    public InfoGetSerialNoPacket() {
        super(functionNo);
    }


    //发送字段

    /**
     * DOC 设置 起始日期
     * @param lBeginDate  起始日期
     */
    public void setLBeginDate(String lBeginDate) {
        // When the table is null the value is dropped without any error, so a caller that needs
        // this field must have a table in place.
        if (table != null) {
            table.selectField("l_begin_date");
            // Only the first setter called on an empty table appends a record. For example,
            // calling setLBeginDate and then setLEndDate leaves one record holding both dates, not
            // two.
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("l_begin_date", lBeginDate);
        }
    }

    /**
     * DOC 设置 结束日期
     * @param lEndDate  结束日期
     */
    public void setLEndDate(String lEndDate) {
        if (table != null) {
            table.selectField("l_end_date");
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("l_end_date", lEndDate);
        }
    }

    /**
     * DOC 设置 要求返回的数量
     * @param lRequestNum  要求返回的数量
     */
    public void setLRequestNum(String lRequestNum) {
        // The requested count travels as text through setString, and this method neither parses
        // nor bounds it.
        if (table != null) {
            table.selectField("l_request_num");
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("l_request_num", lRequestNum);
        }
    }

    /**
     * DOC 设置 股票代码
     * @param vcCodes  股票代码
     */
    public void setVcCodes(String vcCodes) {
        if (table != null) {
            table.selectField("vc_codes");
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("vc_codes", vcCodes);
        }
    }

    /**
     * DOC 设置 信息类
     * @param vcServiceNo  信息类
     */
    public void setVcServiceNo(String vcServiceNo) {
        if (table != null) {
            table.selectField("vc_service_no");
            if (table.getRecordCount() == 0)
                table.appendRecord();
            table.setString("vc_service_no", vcServiceNo);
        }
    }


    //返回字段

    /**
     * DOC 获取 查询类型
     * @return  查询类型
     */
    public String getCQueryType() {
      if (table != null) {
        return (String) table.getString("c_query_type");
      } else {
        return "";
      }
    }
    /**
     * This setter writes c_query_type, the same entry that getCQueryType reads, so both refer to
     * one table field.
     */
    public void setCQueryType(
            String cQueryType) { if (table != null) { table.selectField("c_query_type");
                if (table.getRecordCount() == 0) table.appendRecord(); table.
                        setString("c_query_type", cQueryType); }
        }

    /**
     * DOC 获取 信息流水号
     * @return  信息流水号
     */
    public String getLSerialNo() {
      if (table != null) {
        return (String) table.getString("l_serial_no");
      } else {
        return "";
      }
    }
    /**
     * l_serial_no is both written here and read by getLSerialNo, under the same field name.
     */
    public void setLSerialNo(
            String lSerialNo) { if (table != null) { table.selectField("l_serial_no");
                if (table.getRecordCount() == 0) table.appendRecord(); table.
                        setString("l_serial_no", lSerialNo); }
        }

    /**
     * DOC 获取 信息类型ID
     * @return  信息类型ID
     */
    public String getLServiceNo() {
      if (table != null) {
        return (String) table.getString("l_service_no");
      } else {
        return "";
      }
    }
    public void setLServiceNo(
            String lServiceNo) { if (table != null) { table.selectField("l_service_no");
                if (table.getRecordCount() == 0) table.appendRecord(); table.
                        setString("l_service_no", lServiceNo); }
        }

    /**
     * DOC 获取 头寸
     * @return  头寸
     */
    public String getVcPositionStr() {
      if (table != null) {
        return (String) table.getString("vc_position_str");
      } else {
        return "";
      }
    }

    /**
     * This override sends the parent's setPositionStr to the vc_position_str field, which
     * getVcPositionStr reads. Callers that use the parent method therefore fill this packet's
     * field name.
     */
    @Override
    public void setPositionStr(
            String vcPositionStr) { if (table != null) { table.selectField("vc_position_str");
                if (table.getRecordCount() == 0) table.appendRecord(); table.
                        setString("vc_position_str", vcPositionStr); }
        }

    /**
     * vc_user_no has a matching setter below, and both use the same table entry.
     */
    public String getVcUserNo() {
      if (table != null) {
        return (String) table.getString("vc_user_no");
      } else {
        return "";
      }
    }
    public void setVcUserNo(
            String vcUserNo) { if (table != null) { table.selectField("vc_user_no");
                if (table.getRecordCount() == 0) table.appendRecord(); table.
                        setString("vc_user_no", vcUserNo); }
        }

    /**
     * DOC 获取 作者部门
     * @return  作者部门
     */
    public String getLDepartNoSend() {
      if (table != null) {
        return (String) table.getString("l_depart_no_send");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 热点信息类型
     * @return  热点信息类型
     */
    public String getLRankNo() {
      if (table != null) {
        return (String) table.getString("l_rank_no");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 发布日期
     * @return  发布日期
     */
    public String getLSendDate() {
      if (table != null) {
        return (String) table.getString("l_send_date");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 发布时间
     * @return  发布时间
     */
    public String getLSendTime() {
      if (table != null) {
        return (String) table.getString("l_send_time");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 总数
     * @return  总数
     */
    public String getLTotalCount() {
      // The total arrives as a string, and a null table gives "". Integer.parseInt would throw
      // NumberFormatException on that empty string, so a caller converting it has to handle that
      // case.
      if (table != null) {
        return (String) table.getString("l_total_count");
      } else {
        return "";
      }
    }

    public String getRn() {
      if (table != null) {
        return (String) table.getString("rn");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 投资顾问代码
     * @return  投资顾问代码
     */
    public String getVcCode() {
      // The reply field vc_code differs from the request field vc_codes set above, so the two do
      // not share a value.
      if (table != null) {
        return (String) table.getString("vc_code");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 公司名称
     * @return  公司名称
     */
    public String getVcCopname() {
      if (table != null) {
        return (String) table.getString("vc_copname");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 信息来源
     * @return  信息来源
     */
    public String getVcSource() {
      if (table != null) {
        return (String) table.getString("vc_source");
      } else {
        return "";
      }
    }

    /**
     * DOC 获取 信息标题
     * @return  信息标题
     */
    public String getVcTitle() {
      if (table != null) {
        return (String) table.getString("vc_title");
      } else {
        return "";
      }
    }

}
