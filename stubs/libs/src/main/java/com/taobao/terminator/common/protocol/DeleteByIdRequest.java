/* Stand-in for the TSearch (terminator) client library: a request deleting one document by its id. Written from this project's call sites. */
package com.taobao.terminator.common.protocol;

import java.io.Serializable;

public class DeleteByIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
