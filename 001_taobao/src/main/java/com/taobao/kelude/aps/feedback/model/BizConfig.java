/*
 * Serializable configuration holder whose only setting lives in a nested SearchConfig, a flag for
 * OpenSearch use that defaults to false.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class BizConfig implements Serializable {
    
    private static final long serialVersionUID = -8346382403474703430L;

    /**
     * Created along with the object and has no setter, so callers change search settings by
     * mutating the instance the getter returns.
     */
    private SearchConfig searchConfig = new SearchConfig();

    public BizConfig() {
    }

    public SearchConfig getSearchConfig() {
        return searchConfig;
    }

    @Override
    public String toString() {
        return "BizConfig [searchConfig=" + searchConfig + "]";
    }

    public static class SearchConfig implements Serializable {
        
        private static final long serialVersionUID = 846581689865585537L;

        private boolean useOpensearch = false;

        public boolean isUseOpensearch() {
            return useOpensearch;
        }

        public void setUseOpensearch(boolean useOpensearch) {
            this.useOpensearch = useOpensearch;
        }

        @Override
        public String toString() {
            return "SearchConfig [useOpensearch=" + useOpensearch + "]";
        }

    }
}
