package com.taobao.kelude.aps.feedback.service.headline;

import com.taobao.kelude.aps.feedback.model.ClusterNews;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * @Title: FavoriteHeadlineService.java
 * @Package com.taobao.kelude.aps.feedback.service.headline
 * @Description: 收藏舆情service
 */
public interface FavoriteHeadlineService {

    /**
     * 根据用户id查询收藏舆情列表
     * @param userId
     * @param productId
     * @param pageNo
     * @param pageSize
     * @return
     */
    Result<List<ClusterNews>> queryFavoriteHeadlines(Integer userId, Integer productId, Integer pageNo, Integer pageSize);
}
