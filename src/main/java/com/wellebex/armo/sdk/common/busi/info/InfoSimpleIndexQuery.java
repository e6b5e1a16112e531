/*
 * Builds the request for function 730010. Its criteria are a subset of those InfoIndexQuery sets:
 * date range, index number, limit, service number, start, stock code and title. Each setter adds
 * its column and writes into a single dataset row, created by the first setter that finds the
 * dataset empty. The getters read reply columns such as file path, send date and time, author and
 * attachment count, and return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title: 信息地雷指标查询请求包,参考快讯中心</p>
 *
 * <p>Description: </p>
 *
 */
public class InfoSimpleIndexQuery extends InfoSubPacket
{
	//功能号
	public static final int FUNCTION_ID = 730010;

    /**
     * 由二进制数据集构造消息包,用于解析返回结果
     *
     * @param buffer byte[]
     */
    public InfoSimpleIndexQuery(byte[] buffer)
    {
        super(buffer);
        // Sets function id 730010 after the buffer has been parsed, replacing any id set during
        // parsing.
        setFunctionId( FUNCTION_ID);
    }

    /**
     * 构造空的消息包,用于打包发送
     */
    public InfoSimpleIndexQuery() {
        super(FUNCTION_ID);
    }



  /**
   * 设置开始日期
   * 
   */
  public void setBeginDate(String beginDate) 
  {
      if(dataset != null)
      {
          dataset.addColumn("begin_date");
          // An empty dataset gets exactly one row here; later setters find a row count of 1 and
          // reuse it, so begin_date and end_date share a row.
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("begin_date",beginDate);
      }
  }



	/**
	 * 设置结束日期
	 * 
	 */
  public void setEndDate(String endDate) 
  {
      if(dataset != null)
      {
          dataset.addColumn("end_date");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("end_date",endDate);
      }
  }

	/**
	 * 获取指标编号, 多个以";"分开
	 * 
	 */
  public String getIndexNo() 
  {
      if(dataset != null)
      {
          return dataset.getString("index_no");
      }
      else
      {
          return "";
      }
  }

  public void setIndexNo(String indexNo) 
  {
      if(dataset != null)
      {
          dataset.addColumn("index_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // Several index numbers must already be joined with ';' by the caller; the value is
          // stored unchanged.
          dataset.updateString("index_no",indexNo);
      }
  }

	/**
	 * 获取关键字
	 * 
	 */
	public String getKeyword() 
  {
      // keyword can be read here but, unlike in InfoIndexQuery, has no setter in this class, so it
      // cannot be sent as a criterion from this packet.
      if(dataset != null)
      {
          return dataset.getString("keyword");
      }
      else
      {
          return "";
      }
  }

	/**
	 * 设置返回数限制
	 * 
	 */
  public void setLimit(String limit) 
  {
      if(dataset != null)
      {
          // The limit is sent as text in the column named limit.
          dataset.addColumn("limit");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("limit",limit);
      }
  }



  /**
   * 获取功能号
   * 
   */
  public String getServiceNo() 
  {
      if(dataset != null)
      {
          return dataset.getString("service_no");
      }
      else
      {
          return "";
      }
  }

  public void setServiceNo(String serviceNo) 
  {
      if(dataset != null)
      {
          dataset.addColumn("service_no");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("service_no",serviceNo);
      }
  }
	
	/**
	 * 获取来源
	 * 
	 */
	public String getSource() 
  {
      // source is also read-only here, although InfoIndexQuery can send it.
      if(dataset != null)
      {
          return dataset.getString("source");
      }
      else
      {
          return "";
      }
  }


	/**
	 * 设置开始记录号
	 * 
	 */
  public void setStart(String start) 
  {
      if(dataset != null)
      {
          // The start record is sent as text; no range check happens here.
          dataset.addColumn("start");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("start",start);
      }
  }


  /**
   * 获得股票代码
   * 
   */
  public String getStockCode() 
  {
      if(dataset != null)
      {
          return dataset.getString("stock_code");
      }
      else
      {
          return "";
      }
  }

  public void setStockCode(String stockCode) 
  {
      if(dataset != null)
      {
          dataset.addColumn("stock_code");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("stock_code",stockCode);
      }
  }

	/**
	 * 获取标题
	 * 
	 */
	public String getTitle() 
  {
      if(dataset != null)
      {
          return dataset.getString("title");
      }
      else
      {
          return "";
      }
  }

  public void setTitle(String title) 
  {
      if(dataset != null)
      {
          dataset.addColumn("title");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("title",title);
      }
  }

	/**
	 * 获取附件数
	 * 
	 */
	public String getAtattchNum() 
  {
      if(dataset != null)
      {
          // Uses the column name atattch_num exactly as the other index packet does.
          return dataset.getString("atattch_num");
      }
      else
      {
          return "";
      }
	}


	/**
	 * 获取文件地址
	 * 
	 */
	public String getFilePath() 
  {
      if(dataset != null)
      {
          return dataset.getString("file_path");
      }
      else
      {
          return "";
      }
  }


	/**
	 * 获取发送日期
	 * 
	 */
	public String getSendDate() 
  {
      if(dataset != null)
      {
          return dataset.getString("send_date");
      }
      else
      {
          return "";
      }
  }

	/**
	 * 获取发送时间
	 * 
	 */
	public String getSendTime() 
  {
      if(dataset != null)
      {
          return dataset.getString("send_time");
      }
      else
      {
          return "";
      }
  }


    /**
   * 获取作者
   * 
   */
    public String getAuthor() 
    {
      if(dataset != null)
      {
          // author is read-only in this class; with no dataset an empty string is returned, as in
          // every other getter here.
          return dataset.getString("author");
      }
      else
      {
          return "";
      }
    }
}
