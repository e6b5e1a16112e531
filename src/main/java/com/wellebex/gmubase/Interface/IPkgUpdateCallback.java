/*
 * Reports the outcome of a package update as a JSONArray of package info, through separate success
 * and failure methods.
 */
package com.wellebex.gmubase.Interface;

import org.json.JSONArray;

public interface IPkgUpdateCallback {
	void onPkgSuccess(JSONArray pkgInfo);
	void onPkgFailure(JSONArray pkgInfo);
}
