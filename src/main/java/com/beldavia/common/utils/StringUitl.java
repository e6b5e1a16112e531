package com.beldavia.common.utils;

public class StringUitl {

	public static int getResourceId(String definedType, String name, String packageName){
		// A blank package name falls back to the common library's own R class.
		packageName = StringUitl.isBlank(packageName) ? "com.beldavia.common" : packageName;

		String className=packageName+".R";
		Class<?> r = null;

		if(null==definedType || null==name){
			return -1;
		}
		try
		{
			// A full path such as "R.drawable.icon" is cut to "icon", with spaces removed.
			if(name.startsWith("R.")){
				//脚本打包时传入的是全路径
				try{
					int end_pos = name.lastIndexOf(".");
					if(end_pos!=-1){
						name = name.substring(end_pos+1).replace(" ", "");
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}

			r = Class.forName(className+"$"+definedType);
			// Reads the static id field by reflection. A missing R class or field returns -1.
			int id= Integer.parseInt(r.getField(name).get(r.newInstance()).toString());
			return id;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -1;
		}
	}


	/**
	 * 字符串是否为空
	 */
	public static boolean isBlank(String str){
		// A string of only whitespace counts as blank.
		return str == null || "".equals(str.trim());
	}

	/**
	 * 是否有字符串为空
	 */
	public static boolean isBlankArrs(String...str){
		for(String s:str){
			if(isBlank(s)){
				return true;
			}
		}
		return false;
	}

	/**
	 * 字符串是否不为空
	 */
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
}
