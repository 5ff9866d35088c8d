/* Stand-in for the AK platform library (com.alibaba.ak.base.model.User). Written from this project's call sites (type only). */
package com.alibaba.ak.base.model;

import java.io.Serializable;

public class User implements Serializable {

    private static final long serialVersionUID = 1L;
}
