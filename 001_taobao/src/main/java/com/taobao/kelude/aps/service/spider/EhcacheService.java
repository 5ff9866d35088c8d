/*
 * Declares a keyed cache for crawler state: keyword sets and their compiled forms per source id,
 * KQ keyword maps for iOS and Android keyed by an md5 string, AI error counts keyed by a URL md5,
 * keyword maps for virtual sources, and compiled custom rules per rule key. Most groups pair a
 * store call with a lookup, a removal and a listing of keys.
 */
package com.taobao.kelude.aps.service.spider;

import com.taobao.kelude.aps.feedback.model.CustomRule;
import com.taobao.kelude.aps.feedback.model.KQKeyword;
import com.taobao.kelude.aps.feedback.model.MemoryKeyword;
import com.taobao.kelude.aps.spider.model.CompressData;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public interface EhcacheService {
	
    /**
     * 获取相应数据源的关键词
     * @param sourceId
     * @return
     */
    public HashSet<String> getKeywordsBySourceId(Integer sourceId);
    
    /**
     * 获取相应数据源已经被编译过的关键词
     * @param sourceId
     * @return
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<Integer, MemoryKeyword>> getCompressKeywords(Integer sourceId);
    
    public CompressData getDoCompressKeywords(Integer sourceId);
    /**
     * 上传数据源的关键字
     * @param sourceId
     * @param kws
     */
	public void putKeywordsOfSourceId(Integer sourceId, HashSet<String> kws, CompressData cd);

	public ConcurrentHashMap<Integer, KQKeyword> getKQKeyOfIos(String md5);

	public void putKQKeyOfIos(String md5, ConcurrentHashMap<Integer, KQKeyword> map);
	
	public List<String> getKQKeysOfIos();

	public List<String> getKQKeysOfAndroid();

	/**
	 * The Android map nests one level deeper than the iOS map of putKQKeyOfIos, with a String key
	 * first and then Integer to KQKeyword.
	 */
	public void putKQKeyOfAndroid(String md5, ConcurrentHashMap<String, ConcurrentHashMap<Integer, KQKeyword>> map);
	
	public ConcurrentHashMap<String, ConcurrentHashMap<Integer, KQKeyword>> getKQKeyOfAndroid(String md5);
	
	public void removeKeywordsOfAndroid(String md5);

	public void removeKeywordsOfIos(String md5);
	
	public void removeKeywordsOfSourceId(Integer sourceId);

	public List<Integer> getAllKeywordsSourceIds();

	/**
	 * The AI error calls act on one count per URL md5, which can be removed, incremented, tested
	 * as a Boolean or read as an Integer.
	 */
	public void removeAiErrorOfUrl(String urlMd5);

	public Boolean checkAiErrorByUrl(String urlMd5);

	public void incAiErrorOfUrl(String urlMd5);

	public Integer getAiErrorByUrl(String urlMd5);
	
	public List<Integer> getAllVirtualSourceIds();
	
	public void removeVirtualKeywords(Integer sourceId);
	
	public void putKeywordsToVirtual(Integer sourceId, ConcurrentHashMap<String, ConcurrentHashMap<Integer, MemoryKeyword>> map);
	
	public ConcurrentHashMap<String, ConcurrentHashMap<Integer, MemoryKeyword>> getVirtualKeywords(Integer sourceId);
	
	public List<CustomRule> getCompiledCustomRules(String ruleKey);
	
	public boolean putCompiledCustomRules(String ruleKey, List<CustomRule> set);
}
