/*
 * Declares the migration contract around a source identifier. It covers verifying a user, listing
 * apps and their source types, creating, finding, starting and continuing migrate jobs, and
 * checking and counting app keys. Most operations return a Result wrapper. The start and continue
 * operations return nothing.
 */
package com.taobao.kelude.aps.umeng.service;

import com.taobao.kelude.aps.feedback.model.SourceType;
import com.taobao.kelude.aps.umeng.model.MigrateJob;
import com.taobao.kelude.aps.umeng.model.UAppsSourceType;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface UmengMigrateService {

    public Result<Boolean> verifyUser(String itemId, String phoneNumber, Integer productId);

    public Result<List<UAppsSourceType>> getAppsBySourceIdentifier(String sourceIdentifier);

    public Result<Integer> createMigrateJob(List<String> appKeys, String sourceIdentifier, Long productId);

    public Result<MigrateJob> getMigrateJobBySoureIdentifier(String sourceIdentifier);

    public Result<List<UAppsSourceType>> queryAppsSourceTypeByProductId(Integer productId);

    public Result<String> checkApps(List<String> appkeys);

    public Result<Long> countAppkeys(List<String> appkeys);

    public void startMigrateJob(MigrateJob job, List<String> appkeys, SourceType lastSourceType, boolean forceRestart);

    public void continueMigrateJobs();

    public void continueMigrateJob(MigrateJob job);
}
