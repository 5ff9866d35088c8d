/*
 * Re-exposes FavoriteHeadlineService operations as a manager type and adds nothing.
 */
package com.taobao.kelude.aps.feedback.manager.headline;

import com.taobao.kelude.aps.feedback.service.headline.FavoriteHeadlineService;

public interface FavoriteHeadlineManager extends FavoriteHeadlineService {
}
