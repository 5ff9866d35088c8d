/*
 * Routes index writes and search reads between two backends. Every dump and delete goes to
 * opensearchClient on a new thread, and asyncDump calls it directly. In production the write also
 * goes to tsearchClient, and that result is returned; otherwise a fixed success value is returned.
 * Reads use opensearchClient outside production, or when isBeta reports the current staff id as a
 * beta user of searchModuleName; otherwise they use tsearchClient. Both clients and the module
 * name come from setters, and the two config clients come from @Resource injection.
 */
package com.taobao.kelude.common.search;

import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.search.client.OpenSearchClientWithOdps;
import com.taobao.kelude.common.search.dataloader.DataLoader;
import com.taobao.kelude.common.util.BetaConfigClient;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.search.model.BaseSearchQuery;
import com.taobao.kelude.search.model.FacetSearchResult;
import com.taobao.kelude.search.model.SearchResult;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;

/**
 * 1、若在beta环境，则使用OpenSearch
 * 2、若在线上环境，则根据是否是beta用户来选择是使用OpenSearch还是HSF
 */
public class BetaSearchClient<T> implements SearchClient<T> {

	@Resource
	private BetaConfigClient betaConfigClient;
	@Resource
	private EnvConfig envConfig;
	/**
	 * Module key passed to isBetaUser; if never set, null is passed through as is.
	 */
	private String searchModuleName;
	private HsfSearchClient<T> tsearchClient;
	private OpenSearchClientWithOdps<T> opensearchClient;

	/**
	 * 判断是否是接入了搜索系统的测试用户
	 */
	private boolean isBeta(BaseSearchQuery q) {
		// 当前用户优先
		String staffId = q != null && StringUtils.isNotBlank(q.getCurrentStaffId()) ? q.getCurrentStaffId() : ContextUtils.getLoginUserStaffId();
		// With no staff id on the query and no logged-in user, the user counts as non-beta and the
		// config lookup is skipped.
		if (StringUtils.isBlank(staffId)) {
			return false;
		}
		return betaConfigClient.isBetaUser(searchModuleName, staffId);
	}

	/**
	 * 判断是否在生产环境
	 */
	private boolean isProduction() {
		// Only an exact "prod" counts, so a null or other env value routes everything as
		// non-production.
		return "prod".equals(envConfig.getEnv());
	}

	public void setTsearchClient(HsfSearchClient<T> tsearchClient){
		this.tsearchClient = tsearchClient;
	}

	public void setOpensearchClient(OpenSearchClientWithOdps<T> opensearchClient) {
		this.opensearchClient = opensearchClient;
	}

	public String getSearchModuleName() {
		return searchModuleName;
	}

	public void setSearchModuleName(String searchModuleName) {
		this.searchModuleName = searchModuleName;
	}

	@Override
	public boolean dump(final T obj) {
		// The opensearch dump runs detached: its result is discarded and anything it throws stays
		// on that thread, so the return value never depends on it.
		new Thread(){
			@Override
			public void run() {
				opensearchClient.dump(obj);
			}
		}.start();
		// Outside production tsearchClient is never called, so it may be left unset there.
		if(!this.isProduction()){
			return true;
		}
		return this.tsearchClient.dump(obj);
	}

	@Override
	public boolean asyncDump(final T obj) {
		this.opensearchClient.asyncDump(obj);
		if(!this.isProduction()){
			return true;
		}
		return this.tsearchClient.asyncDump(obj);
	}

	@Override
	public int delete(final T obj) {
		new Thread(){
			@Override
			public void run() {
				opensearchClient.delete(obj);
			}
		}.start();
		if(!this.isProduction()){
			return 0;
		}
		return this.tsearchClient.delete(obj);
	}

	@Override
	public SearchResult<T> query(BaseSearchQuery query) {
		// In prod a beta user gets opensearch and a non-beta user gets tsearch; off prod,
		// opensearch is used whatever isBeta returns.
		if ((isBeta(query) || ! this.isProduction())) {
			return opensearchClient.query(query);
		}
		return tsearchClient.query(query);
	}

	@Override
	public FacetSearchResult queryFacet(BaseSearchQuery query) {
		if (isBeta(query) || !this.isProduction()) {
			return opensearchClient.queryFacet(query);
		}
		return tsearchClient.queryFacet(query);
	}

	@Override
	public SearchResult<T> queryCount(BaseSearchQuery query) {
		if (isBeta(query) || !this.isProduction()) {
			return opensearchClient.queryCount(query);
		}
		return tsearchClient.queryCount(query);
	}

	@Override
	public SearchResult<T> querySuggestion(BaseSearchQuery query) {
		if (isBeta(query) || !this.isProduction()) {
			return opensearchClient.querySuggestion(query);
		}
		return tsearchClient.querySuggestion(query);
	}

	@Override
	public DataLoader<T> getSearchClientDataLoader() {
		// No query is available here, so isBeta falls back to the logged-in user's staff id.
		if (isBeta(null) || !this.isProduction()) {
			return opensearchClient.getSearchClientDataLoader();
		}
		return tsearchClient.getSearchClientDataLoader();
	}
}
