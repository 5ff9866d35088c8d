/*
 * Bundles a list of RecentModelDTO entries with a model type string, a user id and a total. All
 * four values are set through one constructor and can be changed later through setters.
 */
package com.taobao.kelude.top.model;

import java.util.List;

public class RecentVisitDTO {

    private List<RecentModelDTO> models;

    private String modelType;

    private Integer userId;

    /**
     * Stored apart from models, so it need not equal that list's size.
     */
    private Integer total;

    /**
     * The only constructor declared, so there is no no-argument constructor; every instance is
     * built with all four values, though any of them may be null.
     */
    public RecentVisitDTO(List<RecentModelDTO> models, String modelType, Integer userId, Integer total) {
        this.models = models;
        this.modelType = modelType;
        this.userId = userId;
        this.total = total;
    }

    public List<RecentModelDTO> getModels() {
        return models;
    }

    public void setModels(List<RecentModelDTO> models) {
        this.models = models;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
