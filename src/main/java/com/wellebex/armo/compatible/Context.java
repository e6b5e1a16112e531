/*
 * Gives plain Java code a small Context-like API, serving resources and assets from the classpath
 * and handing out one shared connectivity manager.
 */
package com.wellebex.armo.compatible;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Context {
	
	public static final String connectivityServiceKey = "CONNECTIVITY_SERVICE";
	
	/**
	 * Static, so one ConnectivityManager serves every Context, created on first request.
	 */
	static ConnectivityManager connectivityManager;
	
	public Context() {
		
	}
	
	/**
	 * A name without a leading slash resolves relative to this class's package; a missing resource
	 * yields null rather than an exception.
	 */
	public InputStream openResource(String filePathName) throws FileNotFoundException{
		
		// The classpath stream is returned as it is; inside a jar it is not a FileInputStream.
		return this.getClass().getResourceAsStream(filePathName);
	}
	
	AssetManager assetManager;
	
	public AssetManager getAssets() {
		if(assetManager == null){
			assetManager = new AssetManager();
		}
		return assetManager;
	}
	
	public Object getSystemService(String serviceKey) {
		// Only "CONNECTIVITY_SERVICE" is served; other keys return null and a null key throws
		// NullPointerException.
		if(serviceKey.equals(connectivityServiceKey)){
			if(connectivityManager == null){
				connectivityManager = new ConnectivityManager();
			}
			return connectivityManager;
		}
		return null;
	}

	public String getBasePath(){
		return "";
	}
	
	public class AssetManager {
		
		public InputStream openAsset(String path) throws IOException{
			// The "/" prefix resolves from the classpath root, so "a/b.txt" loads /a/b.txt.
			return this.getClass().getResourceAsStream("/"+path);
		}
	}

}
