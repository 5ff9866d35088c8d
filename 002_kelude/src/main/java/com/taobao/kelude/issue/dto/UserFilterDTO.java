/*
 * Filter DTO whose constructor marks its type as FILTER_TYPE_USER and adds a list of chosen
 * FilterValueDTO entries, which stays null until set.
 */
package com.taobao.kelude.issue.dto;

import java.util.List;

public class UserFilterDTO extends BasicFilterDTO {

    private static final long serialVersionUID = -3545459154395244211L;

    private List<FilterValueDTO> chooseValues;

    public UserFilterDTO() {
        this.setType(FILTER_TYPE_USER);
    }

    public List<FilterValueDTO> getChooseValues() {
        return chooseValues;
    }

    public void setChooseValues(List<FilterValueDTO> chooseValues) {
        this.chooseValues = chooseValues;
    }

}
