/*
 * Holds the client's server URLs as public static strings, each built by appending a fixed path to
 * one of two base addresses read from the parameter configuration. User-center URLs use
 * personCenterAddr. Operation-center URLs take their path from lookupPath, which picks between two
 * path sets based on a configuration flag. Values are fixed when the class loads. refresh()
 * rebuilds the bases and the derived URLs so later reads see the current configuration.
 */
package com.wellebex.business.constant;

import com.wellebex.common.config.HsConfiguration;

/**
 * Static initializers run top to bottom, so personCenterAddr and operationAddr must stay declared
 * above the URLs built from them; Java rejects simple-name forward references in static
 * initializers.
 */
public class ServerAddr {

	//用户中心
	public static String personCenterAddr = HsConfiguration.getInstance().getParamConfig().getString("personcenter_server_addr");
	//服务中心
	public static String operationAddr = HsConfiguration.getInstance().getParamConfig().getString("tzyj_operation_managercenter_addr");
	/**
	 * Read as a complete URL rather than joined to either base.
	 */
	public static String bsPointDataUrl = HsConfiguration.getInstance().getParamConfig().getString("market_bs_point_data_url");
	
	//登出
	public static String logoffUrl = personCenterAddr + "/client/logoff";
	//注销账户(短信验证码)
	public static String userLogOffUrl = personCenterAddr + "/client/user/logoff";
	//登录
	public static String	loginUrl = personCenterAddr + "/client/login";
	//手机验证码登录
	public static String loginByCodeUrl = personCenterAddr + "/client/loginbycode";
	//发送短信验证码
	public static String	smsAuthCodeSendUrl = personCenterAddr + "/client/sms/auth_code/send";
	//注册
	public static String	registUrl = personCenterAddr + "/client/regist";
	//手机号是否已存在
	public static String	mobileCheckUrl = personCenterAddr + "/client/mobile/check";
	//修改手机号
	public static String	mobileModifyUrl = personCenterAddr + "/client/mobile/modify";
	//修改密码
	public static String	pwdModifyUrl = personCenterAddr + "/client/pwd/modify";
	//重设密码
	public static String	pwdResetUrl = personCenterAddr + "/client/pwd/rset";
	//设定密码
	public static String	pwdSetUrl = personCenterAddr + "/client/pwd/set";
	//密码是否已设置过
	public static String	pwdIsSetUrl = personCenterAddr + "/client/pwd/isset";
	//校验短信验证码
	public static String	smsAuthCodeCheckUrl = personCenterAddr + "/client/sms/auth_code/check";
	//上传头像
	public static String	headImgSetUrl = personCenterAddr + "/client/headimg/set";
	/**
	 * Uses the /clienttrans prefix rather than /client.
	 */
	public static String	transQueryUrl = personCenterAddr + "/clienttrans/query";
	//查询用户基本信息
	public static String	baseGetUrl = personCenterAddr + "/client/base/get";
	//设置用户基本信息
	public static String	baseSetUrl = personCenterAddr + "/client/base/set";
	//意见反馈
	public static String	opinionSaveUrl = personCenterAddr + "/client/opinion/save";
	//获取在线客服信息
	public static String onlineCustomerServiceUrl = operationAddr + lookupPath("onlineCustomeSerVier");
	//获取文章详情
	public static String queryContentSceneUrl = operationAddr + lookupPath("queryContentScene");
	//广告弹窗
	public static String controlAdActivityQueryUrl = operationAddr + lookupPath("controlAdActivityQuery");

	/*
	 * 获取广告位图标
	 */
	public static String controlAdColumnIconQueryUrl = operationAddr + ServerAddr.lookupPath("controlAdColumnIconQuery");

	/**
	 * Maps a scheme key to a path suffix. The flag is re-read on each call, so refresh picks up a
	 * changed flag as well as changed bases.
	 */
	private static String lookupPath(final String scheme) {
		// True selects the /ad/v/ paths; false selects the alternative set for each key.
		final boolean oldScheme = HsConfiguration.getInstance().getParamConfig().getBoolean("tzyj_operation_managercenter_type_for20");

		// 广告弹窗
		if ("controlAdActivityQuery".equals(scheme)) {
			return oldScheme ? "/ad/v/queryOmActivity" : "/ad/activity/query";
		}
		else if ("controlAdColumnIconQuery".equals(scheme)) {
			return oldScheme ? "/ad/v/queryOmColumnIcon" : "/ad/column/icon/query";
		}
		else if ("queryContentScene".equals(scheme)) {
			return oldScheme ? "/ad/v/getContentCenter" : "/info/content/get";
		}
		else if("onlineCustomeSerVier".equals(scheme)){
			return oldScheme ? "/ad/v/queryQaStoreByKeyword": "/ad/qa/queryQaStoreByKeyword";
		}
		else {
			// An unknown key yields an empty suffix, so the resulting URL is just operationAddr.
			// Callers' keys must match the literals above exactly, including their spelling.
			return "";
		}
	}

	/**
	 * Re-reads the three configured values and reassigns each URL in declaration order. The bases
	 * are set first because each URL concatenates the current base. A caller that copied a URL
	 * string before this call keeps the old value.
	 */
	public static void refresh() {
		//用户中心
		personCenterAddr = HsConfiguration.getInstance().getParamConfig().getString("personcenter_server_addr");
		//服务中心
		operationAddr = HsConfiguration.getInstance().getParamConfig().getString("tzyj_operation_managercenter_addr");

		bsPointDataUrl = HsConfiguration.getInstance().getParamConfig().getString("market_bs_point_data_url");
		
		//登出
		logoffUrl = personCenterAddr + "/client/logoff";
		// Built from the newly read personCenterAddr, like the other user-center URLs below.
		userLogOffUrl = personCenterAddr + "/client/user/logoff";
		//登录
		loginUrl = personCenterAddr + "/client/login";
		//手机验证码登录
		loginByCodeUrl = personCenterAddr + "/client/loginbycode";
		//发送短信验证码
		smsAuthCodeSendUrl = personCenterAddr + "/client/sms/auth_code/send";
		//注册
		registUrl = personCenterAddr + "/client/regist";
		//手机号是否已存在
		mobileCheckUrl = personCenterAddr + "/client/mobile/check";
		//修改手机号
		mobileModifyUrl = personCenterAddr + "/client/mobile/modify";
		//修改密码
		pwdModifyUrl = personCenterAddr + "/client/pwd/modify";
		//重设密码
		pwdResetUrl = personCenterAddr + "/client/pwd/rset";
		//设定密码
		pwdSetUrl = personCenterAddr + "/client/pwd/set";
		//密码是否已设置过
		pwdIsSetUrl = personCenterAddr + "/client/pwd/isset";
		//校验短信验证码
		smsAuthCodeCheckUrl = personCenterAddr + "/client/sms/auth_code/check";
		//上传头像
		headImgSetUrl = personCenterAddr + "/client/headimg/set";
		transQueryUrl = personCenterAddr + "/clienttrans/query";
		//查询用户基本信息
		baseGetUrl = personCenterAddr + "/client/base/get";
		//设置用户基本信息
		baseSetUrl = personCenterAddr + "/client/base/set";
		//意见反馈
		opinionSaveUrl = personCenterAddr + "/client/opinion/save";
		//获取在线客服信息
		onlineCustomerServiceUrl = operationAddr + lookupPath("onlineCustomeSerVier");
		//获取文章详情
		queryContentSceneUrl = operationAddr + lookupPath("queryContentScene");

		// These two go through lookupPath, so they reflect the flag's value at the time of this
		// call.
		controlAdActivityQueryUrl = operationAddr + lookupPath("controlAdActivityQuery");
		controlAdColumnIconQueryUrl = operationAddr + lookupPath("controlAdColumnIconQuery");
	}
}
