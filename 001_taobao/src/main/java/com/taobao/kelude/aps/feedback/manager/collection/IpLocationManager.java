/*
 * Resolves IP address strings to UserLocation values, either singly or as a batch returning a map.
 */
package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.aps.feedback.model.UserLocation;

import java.util.List;
import java.util.Map;

/**
 * ip转地址
 */
public interface IpLocationManager {

	public UserLocation getLocation(String ip);

	public Map<String, UserLocation> batchGetLocations(List<String> ips);
	
}
