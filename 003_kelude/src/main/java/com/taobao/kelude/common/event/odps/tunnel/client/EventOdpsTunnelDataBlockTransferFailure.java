/*
 * Counterpart of the completion event for a failed transfer, carrying the same kind of
 * Integer-to-Long block map, held by reference and left null until set when built without
 * arguments.
 */
package com.taobao.kelude.common.event.odps.tunnel.client;

import com.taobao.kelude.common.event.AkEvent;

import java.util.Map;

/**
 * odps_tunnel_data 传输失败
 * 
 */
public class EventOdpsTunnelDataBlockTransferFailure extends AkEvent {

    private Map<Integer, Long> blocks;

    public EventOdpsTunnelDataBlockTransferFailure() {

    }

    public EventOdpsTunnelDataBlockTransferFailure(Map<Integer, Long> blocks) {
        this.setBlocks(blocks);
    }

    public Map<Integer, Long> getBlocks() {
        return blocks;
    }

    public void setBlocks(Map<Integer, Long> blocks) {
        this.blocks = blocks;
    }

}
