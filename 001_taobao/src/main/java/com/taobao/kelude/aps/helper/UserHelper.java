package com.taobao.kelude.aps.helper;

import com.alibaba.ak.base.model.User;

import java.util.List;

public interface UserHelper {

	User getUserById(Integer id);
	
	/**
	 * A staff id is a String, while a user id is an Integer.
	 */
	User getUserByStaffId(String id);
	
	/**
	 * 提取用户名
	 * @param userNameStr
	 * @return
	 */
	List<User> extractUsers(String userNameStr);
	
	/**
	 * Returns one User, where extractUsers returns a list.
	 */
	User extractUsersForAlineiwai(String userNameStr);
	
	/**
	 * 提取用户id
	 * @param userId
	 * @return
	 */
	List<Integer> extractUserIds(String userId);
	
	/**
	 * 提取用户名
	 * @param userNameStr
	 * @return
	 */
	List<String> extractWangwangs(String userNameStr);
}
