/*
 * Carries the @SearchEntity name kbm_classifies and declares no fields of its own beyond its
 * serialVersionUID.
 */
package com.taobao.kelude.aps.kbm.model;

import com.taobao.kelude.aps.opensearch.annotations.SearchEntity;
import com.taobao.kelude.common.BaseModel;

/**
 * 知识分类, 作为 Knowledge 的关联检索表
 */
@SearchEntity("kbm_classifies")
public class Classify extends BaseModel {

    private static final long serialVersionUID = 1L;

}
