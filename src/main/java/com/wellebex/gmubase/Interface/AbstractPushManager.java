/*
 * Picks a push provider at startup by reflection and holds one process-wide manager. init probes
 * three provider classes in the order JPUSH, ALIPUSH, GETUIPUSH, stops at the first that loads and
 * starts, and records its constant in TYPE, which getType reports. The instance methods are empty
 * defaults that return true or null where a value is needed. A concrete manager must be installed
 * with setPushManager before getInstance returns it, because init never sets it.
 */
package com.wellebex.gmubase.Interface;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.Set;

public class AbstractPushManager {

	/**
	 * TYPE keeps this value when none of the three provider classes can be loaded and started.
	 */
	public static final int UNINITED 	= -1;
	public static final int JPUSH 		= 0;
	public static final int ALIPUSH 	= 1;
	public static final int GETUIPUSH 	= 2;

	//使用反射判断用哪个推送，优先级 极光 > 阿里 > 个推
	private static int TYPE = UNINITED;

	/**
	 * Call this before reading getType; only the ALIPUSH path passes app on, to the provider's
	 * setApplipush.
	 */
	public static void init(Application app){
		try{
			Class<?> pf = Class.forName("com.wellebex.pushgmu.HLJPUSHManager");
			if (pf != null){
                Method m = pf.getMethod("getInstance");
                m.invoke (null);
				TYPE = JPUSH;
				return;
			}
		}catch (Exception e){
			//ignore
		}

		try{
			Class<?> pf = Class.forName("com.wellebex.alipush.HLAliPUSHManager");
			if (pf != null){
                Method m = pf.getMethod("getInstance");
                Object o = m.invoke (null);
                Method app_push = pf.getMethod("setApplipush",new Class[]{Application.class});
                app_push.invoke(o, app);
				TYPE = ALIPUSH;
				return;
			}
		}catch (Exception e){
			// If the ALIPUSH class loads but a later step fails, for example a missing
			// setApplipush, TYPE is reset and the GETUIPUSH probe still runs.
			TYPE = UNINITED;
		}

		try{
			Class<?> pf = Class.forName("com.wellebex.getuipush.HLGeTuiPUSHManager");
			if (pf != null){
                Method m = pf.getMethod("getInstance");
                m.invoke (null);
				TYPE = GETUIPUSH;
				return;
			}
		}catch (Exception e){
			TYPE = UNINITED;
		}
	}

	public static int getType(){
		return TYPE;
	}


	/**
	 * Separate from TYPE: it stays null until setPushManager is called.
	 */
	private static AbstractPushManager instance;
	

	public void initPushService(Context ct){}
	/*
	 * 初始化推送服务
	 */
	public void initPushService(Context ct,int service_type){

	}

	public void startPushService(){

	}

	public void stopPushService(){

	}

	/**
	 * The default reports the service as stopped.
	 */
	public boolean isStop(){
		
		return true;
	}

	public void setReceivePushCallBack(HLPushReceiveCallBack callBack){

	}

	public String getRegistrationID(){
		
		return null;
	}
	/*
	 * set an alias for a device
	 */
	public void setAlias(String alias, HLPushCallBack listener){

	}
	/*
	 * delete an alias for a device
	 */
	public void deleteAlias(String alias, HLPushCallBack listener){

	}
	/*
	 * clean alias
	 */
	public void cleanAlias(HLPushCallBack listener){

	}
	/*
	 * set tags for a device
	 */
	public  void  setTags(Set<String> tags, HLPushCallBack listener){

	}
	/*
	 * add tags for a device
	 */
	public void  addTags(Set<String> tags, HLPushCallBack listener){

	}
	/*
	 * delete tags for a device
	 */
	public void  deleteTags(Set<String> tags, HLPushCallBack listener){

	}
	/*
	 * get all tags for a device
	 */
	public void getAllTags(HLPushCallBack listener){

	}

	/*
	 * clean tags
	 */
	public void cleanTags(HLPushCallBack listener){

	}

	public void registerPush(HLPushRegisterCallBack callback){

	}

	public void registerPush(HLPushCallBack callback){

	}


	public static void setPushManager (AbstractPushManager manager){
		instance = manager;
	}
	
	public static AbstractPushManager getInstance (){
		return instance;
	}
}
