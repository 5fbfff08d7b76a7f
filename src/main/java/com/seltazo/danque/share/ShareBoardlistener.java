package com.seltazo.danque.share;

/**
 * Called when a platform item on the share board is tapped.
 */
public interface ShareBoardlistener {

	/**
	 * 点击分享item回调
	 * @param platform 点击的分享平台
	 * @param shareAction 该平台的名称
	 */
	void onclick(SnsPlatform platform, String shareAction);

}
