/*
 * Serializable record grouping page numbers by their total page count; add files each current page
 * under its total and creates the group on first use.
 */
package com.taobao.kelude.aps.weibo.service.incr;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class IndexPageInfo implements Serializable {

	private static final long		serialVersionUID	= 2627230988078630054L;
	Map<Integer, Set<Integer>>		pagesKeyMap			= new HashMap<Integer, Set<Integer>>();

	public void add(Integer totalPage, Integer curPage) {
		Set<Integer> pages = pagesKeyMap.get(totalPage);
		if (pages == null) {
			pages = new LinkedHashSet<Integer>();
			pagesKeyMap.put(totalPage, pages);
		}
		// Duplicates are dropped and insertion order kept: add(5,2), add(5,1), add(5,2) gives
		// {5=[2,1]}.
		pages.add(curPage);
	}

	public Map<Integer, Set<Integer>> getPagesKeyMap() {
		return pagesKeyMap;
	}

	public void setPagesKeyMap(Map<Integer, Set<Integer>> pagesKeyMap) {
		this.pagesKeyMap = pagesKeyMap;
	}

}
