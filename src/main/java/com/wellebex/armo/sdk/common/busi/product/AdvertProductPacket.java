/*
 * Builds and reads the product advert query packet: the constructors fix its function id,
 * setAdSiteId stores the requested site id in a one-row dataset, and getHtml reads the html column
 * back, or an empty string with no dataset.
 */
package com.wellebex.armo.sdk.common.busi.product;

/** 
 - 产品广告信息查询
*/

public class AdvertProductPacket extends ProductPacket{
	public static final int advertFunctionId = 730006;

	public AdvertProductPacket(byte[] buffer){
		super(buffer);
		setFunctionId(advertFunctionId);
	}
	public AdvertProductPacket(){
		super(advertFunctionId);
	}

 /**
	 * 广告位编号
	 * 
	 */
	public void setAdSiteId(String adSiteId){
		if(null == dataset){return;}
		dataset.addColumn("ad_site_id");
		if (0 == dataset.getRowCount()) {
			dataset.appendRow();
		}
		dataset.updateString("ad_site_id",adSiteId);
	}
 /**
	 * HTML描述
	 * 
	 */
	public String getHtml(){
		if(null != dataset){
			return dataset.getString("html");
		}
		return "";
	}
}
