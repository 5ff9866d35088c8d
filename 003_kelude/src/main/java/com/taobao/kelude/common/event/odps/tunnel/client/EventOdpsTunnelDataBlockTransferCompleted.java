/*
 * An AkEvent signalling that the blocks in its Integer-to-Long map finished transferring; the map
 * is held by reference as given, and the no-argument constructor leaves it null until setBlocks.
 */
package com.taobao.kelude.common.event.odps.tunnel.client;

import com.taobao.kelude.common.event.AkEvent;

import java.util.Map;

/**
 * odps_tunnel_data 块传输完成
 * 
 */
public class EventOdpsTunnelDataBlockTransferCompleted extends AkEvent {

    private Map<Integer, Long> blocks;

    public EventOdpsTunnelDataBlockTransferCompleted() {

    }

    public EventOdpsTunnelDataBlockTransferCompleted(Map<Integer, Long> blocks) {
        this.setBlocks(blocks);
    }

    public Map<Integer, Long> getBlocks() {
        return blocks;
    }

    public void setBlocks(Map<Integer, Long> blocks) {
        this.blocks = blocks;
    }

}
