/*
 * Query for registration details under function number 831002. Each field has a setter that writes
 * it into the inherited table and a getter that reads it back under the same name: account and
 * client names, client id, CSDC flag, id kind and number, mobile code and number, station,
 * password, qq and regcust_id. So one set of field names serves both the request and the reply.
 * Setters append a record only to an empty table and skip a null table, and getters then return an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 注册信息查询
 */
public class IFSRegisterInfoQuery extends IFSTradePacket{
	/**
	 * DOC 协议号
	 */
	public static final int functionNo=831002;
	/**
	 * DOC 构造函数
	 * @param pData
	 */
	public IFSRegisterInfoQuery(byte[] pData){
		// The received bytes reach the parent constructor before the id is set, so the packet
		// reports 831002 after construction.
		super(pData);
		setFunctionId(functionNo);
	}
	
	/**
	 * DOC 构造函数
	 */
	public IFSRegisterInfoQuery(){
		super(functionNo);
	}
	
//		默认发送
	
	//账户名称   账户名称
	 public void  setAccountName(String sValue){
		if (table!=null){
			table.selectField("account_name");
			// The record is created only on an empty table, so every setter shares the first
			// record and the call order does not change the row produced.
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("account_name",sValue);
		}
		
	 }
	 
	 public String getAccountName(){
			if (table!=null){
				return table.getString("account_name");
			} else{
				return "";
			}
	}
	 
	//客户代码 客户代码
	    /**
	     * DOC  设置 客户代码
	     * @param sValue 客户代码
	     */
	    @Override
	    public void setClientId(String sValue){
	        // This override of the parent setter writes client_id into this packet's table, the
	        // same entry that getClientId reads.
	        if (table!=null){
	            table.selectField("client_id");
	            if ( table.getRecordCount()==0)
	                table.appendRecord();
	            table.setString("client_id",sValue);
	        }
	    }
	 @Override
	 public String getClientId(){
			// getClientId also overrides a parent method, and like the other getters it turns a
			// null table into an empty string.
			if (table!=null){
				return table.getString("client_id");
			} else{
				return "";
			}
	} 
		//客户名称   客户姓名
	 public void  setClientName(String sValue){
		if (table!=null){
			table.selectField("client_name");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("client_name",sValue);
		}
		
	 }
	 
	 public String getClientName(){
			if (table!=null){
				return table.getString("client_name");
			} else{
				return "";
			}
	} 
	//CSDC开户标志 CSDC开户标志     
	 public void  setCsdcOpenFlag(String sValue){
		if (table!=null){
			table.selectField("csdc_open_flag");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("csdc_open_flag",sValue);
		}
		
	 }
	 
	 public String getCsdcOpenFlag(){
			if (table!=null){
				return table.getString("csdc_open_flag");
			} else{
				return "";
			}
	} 
	//证件类型     
	 public void  setIdKind(String sValue){
		if (table!=null){
			table.selectField("id_kind");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("id_kind",sValue);
		}
		
	 }
	 
	 public String getIdKind(){
			if (table!=null){
				return table.getString("id_kind");
			} else{
				return "";
			}
	}     
	//证件号码
	    /**
	     * DOC  设置 证件号码
	     * @param sValue id_no
	     */
	    public void setIdNo(String sValue){
	        // id_no and id_kind are separate fields with separate setters, so a caller sets each
	        // one on its own.
	        if (table!=null){
	            table.selectField("id_no");
	            if ( table.getRecordCount()==0)
	                table.appendRecord();
	            table.setString("id_no",sValue);
	        }
	        
	    }
	    public String getIdNo(){
	        if (table!=null){
	            return table.getString("id_no");
	        } else{
	            return "";
	        }
	    } 
		//手机验证码  手机验证码      
	 @Override
	 public void setMobileCode(String sValue){
		// This mobile_code override stores into this packet's table, and getMobileCode reads the
		// same field back.
		if (table!=null){
			table.selectField("mobile_code");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("mobile_code",sValue);
		}
		
	 }
	 
	 public String getMobileCode(){
			if (table!=null){
				return table.getString("mobile_code");
			} else{
				return "";
			}
	}     
	//手机号码
	    /**
	     * DOC  设置 手机号码
	     * @param sValue mobile_tel
	     */
	    public void setMobileTel(String sValue){
	        if (table!=null){
	            table.selectField("mobile_tel");
	            if ( table.getRecordCount()==0)
	                table.appendRecord();
	            table.setString("mobile_tel",sValue);
	        }
	        
	    }
	    public String getMobileTel(){
	        if (table!=null){
	            return table.getString("mobile_tel");
	        } else{
	            return "";
	        }
	    } 
		//站点地址     
	    /**
	     * DOC  设置 站点地址
	     * @param sValue op_station
	     */
	    @Override
	    public void setOpStation(String sValue){
	        if (table!=null){
	            table.selectField("op_station");
	            if ( table.getRecordCount()==0)
	                table.appendRecord();
	            table.setString("op_station",sValue);
	        }
	        
	    }
	 
	 public String getOpStation(){
			if (table!=null){
				return table.getString("op_station");
			} else{
				return "";
			}
	} 
	//密码  
	 @Override
	 public void setPassword(String sValue){
		// The password override writes the password field, and getPassword reads from that same
		// table entry.
		if (table!=null){
			table.selectField("password");
			if ( table.getRecordCount()==0)
				table.appendRecord();
			table.setString("password",sValue);
		}
		
	 }
	 
	 public String getPassword(){
			if (table!=null){
				return table.getString("password");
			} else{
				return "";
			}
	}     
	//qq		
	 /**
	     * DOC  设置 qq
	     * @param sValue qq
	     */
	    public void setQq(String sValue){
	        if (table!=null){
	            table.selectField("qq");
	            if ( table.getRecordCount()==0)
	                table.appendRecord();
	            table.setString("qq",sValue);
	        }
	        
	    }
	    public String getQq(){
	        if (table!=null){
	            return table.getString("qq");
	        } else{
	            return "";
	        }
	    }     
		//regcust_id  注册序号     	
	    /**
	     * DOC  设置 regcust_id
	     * @param sValue regcust id
	     */
	    public void setRegcustId(String sValue){
	        // regcust_id links this query to the value that IFSRegister.getRegcustId and
	        // IFSLoginPacket.getRegcustId return.
	        if (table!=null){
	            table.selectField("regcust_id");
	            if ( table.getRecordCount()==0)
	                table.appendRecord();
	            table.setString("regcust_id",sValue);
	        }
	        
	    }
	    public String getRegcustId(){
            // As in every getter here, a null table returns an empty string instead of null.
            if (table!=null){
                return table.getString("regcust_id");
            } else{
                return "";
            }
        }     
}
