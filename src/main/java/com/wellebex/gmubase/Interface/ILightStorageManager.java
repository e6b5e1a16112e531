/*
 * Abstract base for key-value storage divided into scopes, plus records for log groups, logs and
 * runtimes. Every method here is a default that stores nothing and returns false, 0 or null, so
 * callers get those values until a subclass overrides the method. The 4app and 4component variants
 * take no Scope_type, while the generic methods take a Scope_type with a scopeId. Scope_type maps
 * each scope to a string name and an int index and converts between the two.
 */
package com.wellebex.gmubase.Interface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class ILightStorageManager {

    /**
     * Migration hook: a caller can check hasMigrated before running doMigrate.
     */
    public interface DataMigrateInterface{
        void doMigrate();
        boolean hasMigrated();//是否已执行过数据迁移
    }

	public boolean insertAll4global(Map<String, Object> datas){
		return false;
	}
	public boolean insertAll4app(Map<String, Object> datas){
		return false;
	}

	public boolean insertAll4component(String componentId, Map<String, Object> datas){
		return false;
	}


	public boolean insert4component(String componentId, String key, String value){
		return false;
	}

	public boolean insert4app(String key, String value){
		return false;
	}

    public boolean insert4app(String key, Number value){
        return false;
    }

    public boolean insert4app(String key, JSONObject value){
        return false;
    }

    public boolean insert4app(String key, Boolean value){
        return false;
    }

	public boolean contains4app(String key){
		return false;
	}

	public boolean contains(Scope_type scope_type, String scopeId, String key){
		return false;
	}

	public boolean insert4app(String key){
		return false;
	}


	public boolean insert(Scope_type scope_type, String scopeId, String key, Object value){
		return false;
	}

	/**
	 * Like every other insert overload in this base, it ignores its arguments, including persist,
	 * and returns false.
	 */
	public boolean insert(Scope_type scope_type, String scopeId, String key,Object value , boolean persist){
		return false;
	}

    public boolean insert(Scope_type scope_type, String scopeId, String key,Number value){
        return false;
    }

    public boolean insert(Scope_type scope_type, String scopeId, String key,JSONObject value){
        return false;
    }

    public boolean insert(Scope_type scope_type, String scopeId, String key,String value){
        return false;
    }

    public boolean insert(Scope_type scope_type, String scopeId, String key,Boolean value){
        return false;
    }

	public boolean insertAll(Scope_type scope_type, String scopeId, Map<String, Object> datas){
		return false;
	}

	public long getLength4component(String componentId){
		return 0;
	}

	/**
	 * The default length of 0 is the same value an empty scope would give, so callers cannot tell
	 * the two apart through this base.
	 */
	public long getLength(Scope_type scope_type, String scopeId){
		return 0;
	}

	public List<String> getAllkeys4component(String componentId){
		return null;
	}

	/**
	 * The default is null rather than an empty list, so callers must check for null before
	 * iterating.
	 */
	public List<String> getAllkeys(Scope_type scope_type, String scopeId){
		return null;
	}

	public Object syncQuery4component(String componentId, String key){
		return null;
	}

	public Object syncQuery4app(String key){
		return null;
	}

	/**
	 * A null result stands both for an absent key and for this base default.
	 */
	public Object syncQuery(Scope_type scope_type, String scopeId, String key){
		return null;
	}

	public boolean delete4component(String componentId, String key){
		return false;
	}

	public boolean delete4app(String key){
		return false;
	}

	public boolean delete(Scope_type scope_type, String scopeId, String key){
		return false;
	}

	public JSONObject getScopeData(Scope_type scope_type, String scopeId){
		return null;
	}

	public boolean clearScopeData(Scope_type scope_type, String scopeId){
		return false;
	}

    public int deleteAllRuntimes(){
        return 0;
    }

    public int deleteAllLogs(){
        return 0;
    }

    public int deleteAllLogGroup(){
        return 0;
    }

    public Object getAllLogGroup(){
        return null;
    }

    public Object getLogGroupById(String groupId){
        return null;
    }

    public int deleteLogGroup(String groupId){
        return 0;
    }

    public int deleteLogsByGroupId(String groupId){
        return 0;
    }

    public int deleteRuntimesByGroupId(String groupId){
        return 0;
    }

    public Object getLogsByGroupId(String groupId){
        return false;
    }

    public Object getRuntimesByGroupId(String groupId){
        return null;
    }

    public Object getLastRuntime(){
        return null;
    }

    public String saveLogGroup(String groupId, String type, String extra){
	    return null;
    }

    public boolean saveLog(String groupId, String type, String level, String message, String extra){
	    return false;
    }

    public boolean saveRuntime(String groupId, int duration, int starttype, double startTime, String extra){
	    return false;
    }

	public boolean update(){

        return false;
    }

	/**
	 * The index values 1 to 3 are what getName(int) and getIndex(String) convert between.
	 */
	public static enum Scope_type{
		App_lightgmu("app_lightgmu",1),
		Component("component",2),  //appId+moduleId
		Component_global("component_global",3);  //全局数据

		private String name;
		private int index;

		private Scope_type(String name, int index) {
			this.name = name;
			this.index = index;
		}

		/**
		 * Scans the constants in order: getName(2) returns "component", and an index with no
		 * constant, such as 0 or 4, returns null.
		 */
		public static String getName(int index) {
			Scope_type[] scopeTypes = Scope_type.values();
			for (Scope_type scopeType : scopeTypes) {
				if (scopeType.getIndex() == index) {
					return scopeType.name;
				}
			}
			return null;
		}

		/**
		 * Reverse of getName(int): getIndex("component_global") returns 3, while an unknown name
		 * returns 0, which no constant uses; a null name also gives 0 because equals is called on
		 * each constant's name.
		 */
		public static int getIndex(String name){
			Scope_type[] scopeTypes = Scope_type.values();
			for (Scope_type scopeType : scopeTypes) {
				if (scopeType.getName().equals(name)) {
					return scopeType.getIndex();
				}
			}
			return 0;
		}

		public String getName() {
			return name;
		}

		/**
		 * Changes the shared enum constant for the whole process, so later lookups by name see the
		 * new value.
		 */
		public void setName(String name) {
			this.name = name;
		}

		public int getIndex() {
			return index;
		}

		/**
		 * Like setName, this changes the constant everywhere, and getName(int) and
		 * getIndex(String) then use the new index.
		 */
		public void setIndex(int index) {
			this.index = index;
		}

	}
}
