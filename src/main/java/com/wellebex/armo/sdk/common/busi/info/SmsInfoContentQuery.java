/*
 * Queries notice-type information under function 20527, the same id used by the deprecated
 * InfoServiceNoContentPacket. Request criteria go into one dataset row that the first setter
 * creates: query type, codes, date range, request count, serial and service numbers, position
 * string and user number. Most numeric fields are written with updateLong and read with getLong.
 * When there is no dataset, numeric getters return 0 and text getters return an empty string. To
 * page or refresh, send back the position string and total count from one reply on the next
 * request.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title: 资料快讯查询获取公告返回包</p>
 *
 * <p>Description: </p>
 *
 */
public class SmsInfoContentQuery extends InfoSubPacket
{
    //功能号
    public static final int FUNCTION_ID = 20527;
    /**
     * 由二进制数据集构造消息包,用于解析返回结果
     *
     * @param buffer byte[]
     */
    public SmsInfoContentQuery(byte[] buffer)
    {
        super(buffer);
        // Replaces any function id set during parsing with 20527.
        setFunctionId( FUNCTION_ID);
    }

    /**
     * 构造空的消息包,用于打包发送
     */
    public SmsInfoContentQuery() {
        super(FUNCTION_ID);
    }

  /**
   * 查询类型，*表示所有，M表示手机，P表示PC
   * @param queryType
   */
  public void setCQueryType(String queryType)
  {
      if(dataset != null)
      {
          dataset.addColumn("c_query_type");
          // On an empty dataset this appends the single row. The next setter, for example
          // setVcCodes, sees a row count of 1 and writes into the same row.
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("c_query_type",queryType);
      }
  }

  /**
   * 批量查询的时候设置code, 多个code以";"分号分隔. 例如"000001;600030"
   * @param vcCodes
   */
  public void setVcCodes(String vcCodes)
  {
      if(dataset != null)
      {
          dataset.addColumn("vc_codes");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("vc_codes",vcCodes);
      }
  }

  /**
   * 查询的时候设置离散参数日期, 日期可以为空, 表示不区分代码类型
   * 只有 两个或以上功能号或code区分的时候才用这个.
   * @param lBeginDate, yyyMMdd
   */
  public void setLBeginDate(long lBeginDate)
  {
      if(dataset != null)
      {
          dataset.addColumn("l_begin_date");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // The date is written with updateLong, so a yyyyMMdd value travels as an eight-digit
          // number, not as text.
          dataset.updateLong("l_begin_date",lBeginDate);
      }
  }

  /**
   * 查询的时候设置离散参数日期, 日期可以为空, 表示不区分代码类型
   * @param lEndDate, yyyMMdd
   */
  public void setLEndDate(long lEndDate)
  {
      if(dataset != null)
      {
          dataset.addColumn("l_end_date");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateLong("l_end_date",lEndDate);
      }
  }



  /**
   * Writes l_request_num with updateLong; the inherited setRequestNum writes the same column name
   * through insertInt instead.
   */
  public void setLRequestNum(long lRequestNum)
  {
      if(dataset != null)
      {
          dataset.addColumn("l_request_num");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateLong("l_request_num",lRequestNum);
      }
  }



  /**
   * 获取信息流水号
   * @return
   */
  public long getLSerialNo()
   {
       if(dataset != null)
       {
           // Read as a long; returns 0 when there is no dataset.
           return dataset.getLong("l_serial_no");
       }
       else
       {
          return 0;
       }
  }


  public void setLSerialNo(long lSerialNo)
  {
      if(dataset != null)
      {
          dataset.addColumn("l_serial_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // The serial number is sent as a long here, whereas InfoSerialsNoContentPacket sends its
          // l_serial_no as a string.
          dataset.updateLong("l_serial_no",lSerialNo);
      }
  }


  /**
   * 获取该条信息所属的功能号
   * @return
   */
  public long getLServiceNo()
   {
       if(dataset != null)
       {
           return dataset.getLong("l_service_no");
       }
       else
       {
          return 0;
       }
  }

  public void setLServiceNo(long lServiceNo)
  {
      if(dataset != null)
      {
          dataset.addColumn("l_service_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateLong("l_service_no",lServiceNo);
      }
  }

  /**
   * 获取位置字符串
   * @return
   */
  public String getVcPositionStr()
   {
       if(dataset != null)
       {
           return dataset.getString("vc_position_str");
       }
       else
       {
           return "";
       }
  }
  
  /**
   * 设置位置字符串
   * 请使用上次查询后服务器返回的位置字符串
   */
  @Override
  public void setPositionStr(String positionStr)
  {
      // Overrides InfoSubPacket.setPositionStr, which calls insertString, and uses the add-column
      // and single-row update that this class's other setters use.
      if(dataset != null)
      {
          dataset.addColumn("vc_position_str");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("vc_position_str",positionStr);
      }
  }

  /**
   * 获取用户ID
   * @return
   */
  public String getVcUserNo()
   {
       if(dataset != null)
       {
           return dataset.getString("vc_user_no");
       }
       else
       {
           return "";
       }
  }

  public void setVcUserNo(String serviceNo)
  {
      if(dataset != null)
      {
          dataset.addColumn("vc_user_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // The parameter is named serviceNo, but the value is stored under vc_user_no.
          dataset.updateString("vc_user_no",serviceNo);
      }
  }
  
  //以下为返回参数
  
  /**
   * 获取信息发送机构
   * @return
   */
  public long getLDepartNoSend()
   {
       if(dataset != null)
       {
           return dataset.getLong("l_depart_no_send");
       }
       else
       {
          return 0;
       }
  }


  /**
   * 获取信息发布排序号
   * @return
   */
  public long getLRankNo()
   {
       if(dataset != null)
       {
           return dataset.getLong("l_rank_no");
       }
       else
       {
          return 0;
       }
  }

  /**
   * 获取信息发布日期, yyyyMMdd格式整型
   * @return
   */
  public long getLSendDate()
   {
       if(dataset != null)
       {
           // The date arrives as a long in yyyyMMdd form, so value / 10000 gives the year, (value
           // / 100) % 100 the month and value % 100 the day.
           return dataset.getLong("l_send_date");
       }
       else
       {
          return 0;
       }
  }

  /**
   * 获取信息发布时间, HHmmss格式整型
   * @return
   */
  public long getLSendTime()
   {
       if(dataset != null)
       {
           // Packed as a long, HHmmss loses the leading zero for hours before ten, so 09:30:05
           // reads as 93005, a five-digit number.
           return dataset.getLong("l_send_time");
       }
       else
       {
          return 0;
       }
  }
  
  /**
   * 获取总条数, 刷新信息的时候需要将该字段传回服务器
   * @return
   */
  public long getLTotalCount()
  {
      if(dataset != null)
      {
          // Read as a long here, while StocksInfoPacket reads its l_total_count as a string.
          return dataset.getLong("l_total_count");
      }
      else
      {
          return 0;
      }
  }
  
  public long getR1()
  {
      if(dataset != null)
      {
          return dataset.getLong("r1");
      }
      else
      {
          return 0;
      }
  }
  
  /**
   * 获取相关股票代码, 多只股票以";"分隔
   * @return
   */
  public String getVcCode()
   {
       if(dataset != null)
       {
           // Returns the raw ';'-separated code list; it is not split here.
           return dataset.getString("vc_code");
       }
       else
       {
           return "";
       }
  }
  
  /**
   * 获取公告来源单位
   * @return
   */
  public String getVcCopname()
  {
      if(dataset != null)
      {
          return dataset.getString("vc_copname");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * 获取信息来源, 一般是 公告或者复权数据信号
   * @return
   */
  public String getVcSource()
  {
      if(dataset != null)
      {
          return dataset.getString("vc_source");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * 获取信息内容, 一般是 公告标题 或者 复权通知
   * @return
   */
  public String getVcSubContent()
  {
      if(dataset != null)
      {
          return dataset.getString("vc_sub_content");
      }
      else
      {
          return "";
      }
  }
  
  /**
   * 获取信息标题,一般是 公告大类标题,如公告
   * @return
   */
  public String getVcTitle()
  {
      if(dataset != null)
      {
          return dataset.getString("vc_title");
      }
      else
      {
          return "";
      }
  }
 
}
