package com.taobao.kelude.common.search;

import com.taobao.kelude.common.event.odps.tunnel.client.EventOdpsTunnelDataBlockTransferCompleted;
import com.taobao.kelude.common.event.odps.tunnel.client.EventOdpsTunnelDataBlockTransferFailure;
import com.taobao.kelude.common.tunnel.OdpsTunnelClient;

/**
 * Receives ODPS table settings and per-block transfer callbacks during a full dump. Each written
 * data block reports either completion or failure.
 */
public interface OdpsFullDumper {

	/**
	 * 设置odps表相关属性
	 * @param client
	 * @param project
	 * @param table
	 * @param partition
	 */
	public void setOdpsTableProperties(OdpsTunnelClient client , String project , String table , String partition);
	
	/**
	 * 写一个数据块失败将会回调此函数
	 * @param e
	 */
	void onWriteOdpsDataBlockFailed(EventOdpsTunnelDataBlockTransferFailure e);
	
	/**
	 * 写一个数据块成功将会回调此函数
	 * @param e
	 */
	void onWriteOdpsDataBlockCompleted(EventOdpsTunnelDataBlockTransferCompleted e);
	
}
