/*
 * Builds the request for function 730011 and reads its reply through the single CommonDataset
 * inherited from InfoSubPacket. The no-argument constructor prepares an outgoing packet. The
 * byte-array constructor parses a received one and then sets the function id to 730011. Each
 * setter adds its column, creates one row if the dataset has none, and writes its value there, so
 * all request fields share that row. Getters read a column by name and return an empty string when
 * there is no dataset; several getters have no setter because they read columns that only appear
 * in the reply.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * <p>Title: 信息地雷指标查询请求请求包</p>
 *
 * <p>Description: </p>
 *
 */
public class InfoIndexQuery extends InfoSubPacket
{
	//功能号
	public static final int FUNCTION_ID = 730011;

    /**
     * 由二进制数据集构造消息包,用于解析返回结果
     *
     * @param buffer byte[]
     */
    public InfoIndexQuery(byte[] buffer)
    {
        super(buffer);
        // This runs after the buffer has been parsed, so any function id set during parsing is
        // replaced by 730011.
        setFunctionId( FUNCTION_ID);
    }

    /**
     * 构造空的消息包,用于打包发送
     */
    public InfoIndexQuery() {
        // Passes 730011 to InfoSubPacket, which pairs it with the fixed operation id 100 for an
        // outgoing packet.
        super(FUNCTION_ID);
    }

	/**
	 * 获取作者
	 * 
	 */
	public String getAuthor() 
  {
      if(dataset != null)
      {
          return dataset.getString("author");
      }
      else
      {
          // With no dataset, an empty string is returned rather than dereferencing null.
          return "";
      }
  }

  public void setAuthor(String author) 
  {
      // A null dataset makes the whole setter do nothing: the value is dropped and no error is
      // raised.
      if(dataset != null)
      {
          // Every setter adds its own column first, so no setter depends on another having run
          // before it.
          dataset.addColumn("author");
          // A row is appended only when the dataset is empty. Calling setAuthor and then
          // setBeginDate gives one row holding both author and begin_date: the first call sees a
          // count of 0 and appends, the second sees 1 and reuses the row.
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("author",author);
      }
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
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // The date is stored exactly as passed; no format is checked here.
          dataset.updateString("begin_date",beginDate);
      }
  }

  /**
   * 获取终端ID
   * 
   */
  public String getClientId() 
  {
      if(dataset != null)
      {
          return dataset.getString("client_id");
      }
      else
      {
          return "";
      }
  }

  public void setClientId(String clientId) 
  {
      if(dataset != null)
      {
          dataset.addColumn("client_id");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // This is the same add-column, ensure-one-row, update sequence as setAuthor; only the
          // column client_id differs.
          dataset.updateString("client_id",clientId);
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
          // Returns the raw string; splitting it on ';' is left to the caller.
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
          // indexNo is stored unchanged, so the caller must already have joined several numbers
          // with ';'.
          dataset.updateString("index_no",indexNo);
      }
  }

	/**
	 * 获取关键字
	 * 
	 */
	public String getKeyword() 
  {
      if(dataset != null)
      {
          return dataset.getString("keyword");
      }
      else
      {
          return "";
      }
  }

  public void setKeyword(String keyword) 
  {
      if(dataset != null)
      {
          dataset.addColumn("keyword");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("keyword",keyword);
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
          // The column is named limit and the value goes out as text, not as a number.
          dataset.addColumn("limit");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("limit",limit);
      }
  }

	/**
	 * 获取评级
	 * 
	 */
	public String getRating() 
  {
      if(dataset != null)
      {
          return dataset.getString("rating");
      }
      else
      {
          return "";
      }
  }

  public void setRating(String rating) 
  {
      if(dataset != null)
      {
          dataset.addColumn("rating");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("rating",rating);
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
      if(dataset != null)
      {
          return dataset.getString("source");
      }
      else
      {
          return "";
      }
  }

  public void setSource(String source) 
  {
      if(dataset != null)
      {
          dataset.addColumn("source");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          dataset.updateString("source",source);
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
          dataset.addColumn("start");
          if(dataset.getRowCount()==0)
          {
              dataset.appendRow();
          }
          // The start record is sent as text in the column start; no numeric or range check is
          // made.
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
          // Looks up the column atattch_num exactly as written; changing that string would make
          // the lookup use a different column.
          return dataset.getString("atattch_num");
      }
      else
      {
          return "";
      }
	}

	/**
	 * 获取分公司发送
	 * 
	 */
	public String getBranchNoSend() 
  {
      if(dataset != null)
      {
          return dataset.getString("branch_no_send");
      }
      else
      {
          return "";
      }
  }


    /**
     * 获取投资建议 beg_date_time
     */
	public String getEffectBeginTime() 
  {
      if(dataset != null)
      {
          // Reads effect_begin_time, a reply column that has no setter in this class.
          return dataset.getString("effect_begin_time");
      }
      else
      {
          return "";
      }
  }


	/**
	 * 获取投资建议 end_date_time
	 * 
	 */
	public String getEffectEndTime() 
  {
      if(dataset != null)
      {
          return dataset.getString("effect_end_time");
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
	 * 获取返回的组别
	 * 
	 */
	public String getInfoGroup() 
  {
      if(dataset != null)
      {
          // info_group is another column that only appears in the reply; it is returned as text
          // with no interpretation.
          return dataset.getString("info_group");
      }
      else
      {
          return "";
      }
  }

	
	/**
	 * 获取摘要（资料内容）
	 * 
	 */
	public String getSummary() 
  {
      if(dataset != null)
      {
          return dataset.getString("summary");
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

}
