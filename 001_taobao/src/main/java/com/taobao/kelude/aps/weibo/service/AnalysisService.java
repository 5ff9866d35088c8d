/*
 * Declares the analysis entry points: fetch an analysis by id, start one from a URL and user
 * (optionally with a type), and check a URL.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.Analysis;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface AnalysisService {

    public Result<Analysis> getAnalysisById(Integer analysisId);

    public Result<Integer> doAnalysis(String url, Integer userId);

    public Result<Integer> doAnalysis(String url, Integer userId, Integer type);

    public Result<Map<String, Object>> checkUrl(String url);

    public Result<Map<String, Object>> checkUrl(String url, Integer type);

    /**
     * analysisWaterArmy and queryWaterArmyResult share the bizId, which ties a started check to
     * its later result.
     */
    public Result<List<String>> analysisWaterArmy(String bizId, String url);

    public Result<String> queryWaterArmyResult(String bizId);

}
