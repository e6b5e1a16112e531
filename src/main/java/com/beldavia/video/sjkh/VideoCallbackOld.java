package com.beldavia.video.sjkh;

import java.io.Serializable;

/**
 * 视频客户端-回调
 */
public interface VideoCallbackOld extends Serializable
{
	/**
	 * 回调
	 * @param type - 1-审核通过 2-未完成审核 3-审核不通过
	 */
	public void call(int type);
}
