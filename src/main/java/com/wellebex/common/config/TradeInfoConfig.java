/*
 * Builds the trade types from ParamConfig values, gives each one a config table, and tracks
 * logged-in sessions and the current one. initTradeTypes creates the futures type, sets
 * centerTradeRequired and calls applyTradeConfig. The handler later fills configTable from a
 * branch reply and applies it again. Non-center types take that branch table, while center-trade
 * types get a one-entry default table on every apply. Sessions are kept in a list deduplicated by
 * indexOfSession, and currentSession points at one of them or is null.
 */
package com.wellebex.common.config;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsBranchPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.MacsNetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TradeInfoConfig
{
	public static boolean enabled = true;
	/**
	 * Together with centerTradeName this forms the single "name:code" entry given to center-trade
	 * types, by default 集中交易:1001.
	 */
	public static int tradeMarketCode = 1001;
	public static String centerTradeName = "集中交易";
	public static boolean centerTradeEnabled = false;
	public static String loginConfigText;
	/**
	 * initTradeTypes sets this to true when some trade type does not go through center trade;
	 * nothing shown sets it back to false.
	 */
	private boolean centerTradeRequired;
	
	/**
	 * The lists start empty so the getters return non-null lists before any loading;
	 * initTradeTypes later replaces the trade type list.
	 */
	public TradeInfoConfig(ParamConfig paramConfig)
	{
		this.paramConfig = paramConfig;
		sessionList = new ArrayList<Session>();
		tradeTypeList = new ArrayList<TradeType>();
	}

	private List<TradeType> tradeTypeList;
	/**
	 * 交易类型列表
	 */
	public List<TradeType> getTradeTypes()
	{
		return tradeTypeList;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * 从类型列表中按类型代码查找对应的TradeType
	 */
	public TradeType findTradeType(int typeCode) {
		// Linear scan that returns the first type with a matching code, or null when the list is
		// empty or nothing matches.
		if(tradeTypeList!=null && tradeTypeList.size()>0) {
			int len = tradeTypeList.size();
			for(int i=0; i<len; i++) {
				TradeType tt = tradeTypeList.get(i);
				if (tt.getTypeCode() == typeCode) {
					return tt;
				}
			}
		}
		return null;
	}
	
	/**
	 * "a:b:c" fills all three fields, "a:b" leaves the third one null, and an entry with one part
	 * or more than three parts is skipped. For example, "u:Acct,p:Pwd:x" gives two inputs. Null or
	 * blank input returns null, not an empty list.
	 */
	private ArrayList<TradeType.LoginInput> parseLoginInputs(String inputDesc)
	{
		if( inputDesc==null || inputDesc.trim().length()==0 )
			return null;
		String[] inputs = inputDesc.trim().split(",");
		ArrayList<TradeType.LoginInput> inputList = new ArrayList<TradeType.LoginInput>();
		TradeType.LoginInput input = null;
		for( int i=0;i<inputs.length; ++i )
		{
			String[] its = inputs[i].split(":");
			if( its.length==3 )
			{
				input = new TradeType.LoginInput(its[0], its[1], its[2]);
			}
			else if( its.length==2 )
			{
				input = new TradeType.LoginInput(its[0], its[1], null);
			}
			if( input!=null )
			{
				inputList.add(input);
				// Reset so that a following entry of the wrong length is not added again as a copy
				// of this one.
				input = null;
			}
		}
		return inputList;
	}
	
	/**
	 * Turns "name:code[:extra],..." into a 3-row table with one column per entry. For "A:1,B:2:x"
	 * the rows are {A,B}, {1,2} and {null,x}. Each entry needs a colon because s[1] is always
	 * read, and null input returns null.
	 */
	final String[][] parseConfigTable(String tables)
	{
		String[][] table = null;
		
		if(tables != null)
		{
			String[] sessionArray = tables.split(",");
			table = new String[3][];
			for(int i = 0; i < table.length; i++)
			{
				table[i] = new String[sessionArray.length];
			}
		
			int i = 0;
			for (String sessionItem : sessionArray)
			{
				String[] s = sessionItem.split(":");
				table[0][i] = s[0];
				table[1][i] = s[1];
				if( s.length>2 ) table[2][i] = s[2];
				i++;
			}
		}
		
		return table;
	}
	
	String [][]configTable;
	// 将配置表应用到各交易类型, 集中交易类型使用默认的集中交易配置
	final void applyTradeConfig()
	{
		for(int i = 0;i<tradeTypeList.size();i++)
		{
			TradeType t = tradeTypeList.get(i);
			if(!t.isCenterTrade())
			{
				// Until a branch reply arrives configTable is null, so non-center types keep the
				// table they already have.
				if (configTable != null) {	
					t.setConfigTable(configTable);
				}
			}
			else
			{
				t.setConfigTable(parseConfigTable(centerTradeName+":"+tradeMarketCode));
			}
		}
	}
	
	/** Trade types from the locally stored params. */
	public void loadTradeInfo() {
		initTradeTypes();
	}

	/**
	 * 初始化交易类型
	 */
	public void initTradeTypes() {
		// The list is replaced rather than cleared, so repeated calls do not accumulate types.
		tradeTypeList = new ArrayList<TradeType>();
		ParamConfig paramConfig = this.paramConfig;
		RequirmentConfig appConfig = HsConfiguration.getInstance().getRequirementConfig();
		// 有一个交易类型不走集中交易时, 记录需要非集中交易配置
		if( appConfig.hasSecuTrade() && !paramConfig.getBooleanValue("trade_secu_centertrade")
				&& !centerTradeRequired)
		{
			centerTradeRequired = true;
		}
		appConfig.getFunctionAdded();
		
		TradeType futsType = new TradeType();
		String futsSafety = paramConfig.getValue("trade_futs_safety");
		String OrderWay = paramConfig.getValue("entrust_way_futs");
		// A false value makes the futures type non-center and, below, sets centerTradeRequired.
		boolean centerTrade = paramConfig.getBooleanValue("trade_futs_centertrade");
		futsType.setCenterTrade(centerTrade);
		
		if(!centerTrade && !centerTradeRequired)
		{
			centerTradeRequired = true;
		}
		
		String futsLoginInput = paramConfig.getValue("trade_futs_logininput");
		String labelFuts = "期货";
		futsType.setLabel(labelFuts);
		futsType.setSafety(futsSafety);
		if( OrderWay!=null ) futsType.setEntrustWay(OrderWay);
		
		futsType.setLoginInputs(parseLoginInputs(futsLoginInput));
		
		// The futures type is the only type this method adds.
		futsType.setCategory(2);
		tradeTypeList.add(futsType);
		
		HashMap<String, String> appConfigMap = HsConfiguration.getInstance().getRequirementConfig().getFunctionAdded();
		
		// When the added-function map holds the key, the named centertrade param is checked; a
		// false value sets centerTradeRequired.
		if(appConfigMap != null && appConfigMap.containsKey("1-21-9"))
		{
			if( !paramConfig.getBooleanValue("trade_margin_centertrade") && !centerTradeRequired) {			
				centerTradeRequired = true;
			}
		}
		
		if(appConfigMap != null && appConfigMap.containsKey("1-21-24"))
		{
			if( !paramConfig.getBooleanValue("trade_secu_centertrade") && !centerTradeRequired) {			
				centerTradeRequired = true;
			}
		}
				
		// Runs last so that the new futures type gets either the branch table already received or
		// the center default.
		applyTradeConfig();
	}
	
	/**
	 * The default constructor binds the handler to the looper of the thread that built this
	 * object. Only a branch-info reply with return code 0 is used. Its records are joined as
	 * "name:branchId,..." and parsed into configTable, then applied to the trade types.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			INetworkEvent evt = (INetworkEvent)msg.obj;			
			//判断异步消息是否发生网络异常或其它原因导致无法连接到服务器
			if(evt.getReturnCode() != 0)
				return;
			int func = evt.getFunctionId();
			byte[] _data = evt.getMessageBody();
			// 营业部信息应答
			if (func == MacsBranchPacket.FUNCTION_ID) {
				MacsBranchPacket pk = new MacsBranchPacket(_data);

				if (pk.getDataset() == null) {
					return;
				}
				// For records (A,10) and (B,20) the loop builds "A:10,B:20", with a comma before
				// every record except the first.
				String tempConfig = "";
				for (int i = 0; i < pk.getRecordCount(); ++i) {
					if (i > 0) {
						tempConfig += ",";
					}
					pk.setPosition(i);
					String branchEntry = pk.getName()+":"+pk.getBranchId();
					tempConfig += branchEntry;
				}
				// An empty reply leaves the previous configTable and the trade tables untouched.
				if(tempConfig.trim().length()>0) {
					configTable=parseConfigTable(tempConfig);
					applyTradeConfig();
				}
			}
		}
	};	
	
	private List<Session> sessionList;
	/**
	 * volatile so that a session set on one thread is seen by the synchronized checks on another.
	 */
	private volatile Session currentSession;
	private String loginAccount;
	private String extraInfo;
	private ParamConfig paramConfig;
	private Session pendingSession;

	/**
	 * 获取当前会话
	 */
	public Session getCurrentSession()
	{
		return currentSession;
	}
	
	/**
	 * 设置当前会话
	 */
	public void setCurrentSession(Session session)
	{
		this.currentSession = session;
	}

	/**
	 * 获取所有登录过的会话
	 */
	public List<Session> getSessionList()
	{
		return sessionList;
	}
	
	/**
	 * Adds the session unless indexOfSession finds an equal one, and with doChange makes the given
	 * object current even for a duplicate. The re-login notice flag is reset on every call, even
	 * for a null session.
	 */
	public void addSession(Session session, boolean doChange)
	{
		if (sessionList != null && session != null) 
		{
			int i = indexOfSession(session);
			if ( i== -1) {// 以前未登录过的
				sessionList.add(session);
				if( doChange )// 将新加的变为当前
				{
					setCurrentSession(session);
				}
			} else if (doChange)
			{
				setCurrentSession(session);
			}
		}
		MacsNetManager.setReLoginNotified(false);
	}
	
	/**
	 * Two sessions match when the fund account or the account content are equal and the trade type
	 * name, trade account number and trade server are all equal as well.
	 */
	private int indexOfSession(Session session)
	{
		if(sessionList != null && session != null )
		{
			// 内存里 已登录的列表
			for (int i = 0; i < sessionList.size(); ++i) {
				Session oldSession = sessionList.get(i);
				if (oldSession.getFundAccount().equals(session.getFundAccount())
						|| oldSession.getAccountContent().equals(session.getAccountContent()))
				{
					// 交易类型
					if( oldSession.getTradeType().getTypeName().equals(session.getTradeType().getTypeName()) )
					{
						if (oldSession.getTradeAccountNo().equals(session.getTradeAccountNo())
								&& session.getTradeServer().equals(oldSession.getTradeServer()) )
						{
							return i;
						}
					}
				}
			}
		}
		return -1;
	}

	/**
	 * 是否有当前会话
	 */
	public synchronized Boolean hasCurrentSession()
	{
		if (currentSession == null)
			return false;
		else
			return true;
	}
	
	public synchronized boolean isSessionSet()
	{
		return currentSession!=null;
	}
	
	/**
	 * 删除当前会话
	 */
	public void removeCurrentSession() {
		// When currentSession is null, remove does nothing and the last session still becomes
		// current. MacsNetManager.clearSecondary runs only when no sessions remain.
		if (sessionList != null) {
			sessionList.remove(currentSession);
			currentSession = null;
			if (sessionList.size() != 0) {
				currentSession = sessionList.get(sessionList.size() - 1);
			} else {
				MacsNetManager.clearSecondary();
			}
		}
	}
	
	/**
	 * 结束当前会话
	 */
	public void dropCurrentSession()
	{
		removeCurrentSession();
	}

	/**
	 * 结束所有会话
	 */
	public void clearSessions()
	{
		// Unlike removeCurrentSession, this does not call MacsNetManager.clearSecondary.
		if (sessionList != null) {
			sessionList.clear();
			currentSession = null;
		}
	}

	/**
	 * 激活当前会话
	 */
	public void activateCurrentSession()
	{
		if (sessionList != null && currentSession != null) {
			currentSession.setActive(true);
		}
	}

	/**
	 * 设置一个待登录的会话
	 * @param session
	 */
	public void setPendingSession(Session session)
	{
		pendingSession = session;
	}

	public Session getPendingSession()
	{
		return pendingSession;
	}

	public void setLoginAccount(String loginAccount)
	{
		this.loginAccount = loginAccount;
	}

	public String getLoginAccount()
	{
		return loginAccount;
	}

	public void setExtraInfo(String extraInfo)
	{
		this.extraInfo = extraInfo;
	}

	public String getExtraInfo()
	{
		return extraInfo;
	}

	// Login state of the trade account and the dates its login reply gave.
	private boolean loginState;
	private boolean loginCompleted;
	private boolean accountChanged;
	private boolean needRefresh;
	private String initDate;
	private String lastDate;

	public void setLoginState(boolean loginState) {
		this.loginState = loginState;
	}

	public boolean getLoginState() {
		return loginState;
	}

	/** The trade login has run through (token and extras saved). */
	public void setLoginCompleted(boolean loginCompleted) {
		this.loginCompleted = loginCompleted;
	}

	public boolean isLoginCompleted() {
		return loginCompleted;
	}

	/** The user switched to another account of the session list. */
	public void setAccountChanged(boolean accountChanged) {
		this.accountChanged = accountChanged;
	}

	public boolean isAccountChanged() {
		return accountChanged;
	}

	/** The fund data must be queried again (after a transfer). */
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	/** The trading day (init_date) of the login reply. */
	public void setInitDate(String initDate) {
		this.initDate = initDate;
	}

	public String getInitDate() {
		return initDate;
	}

	/**
	 * Returns the same initDate as getInitDate.
	 */
	public String getTradeDate() {
		return initDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getLastDate() {
		return lastDate;
	}

	/** The idle countdown ran out: the trade login is no longer valid. */
	public void onTradeTimeout() {
		// Only the two login flags are cleared; the account, the dates and the sessions stay as
		// they are.
		loginState = false;
		loginCompleted = false;
	}

	/** Clears the login values kept for the logged-in account. */
	public void clearParams() {
		// Sessions are not touched here; clearSessions handles those.
		loginState = false;
		loginCompleted = false;
		accountChanged = false;
		needRefresh = false;
		initDate = null;
		lastDate = null;
		loginAccount = null;
		extraInfo = null;
	}
}
