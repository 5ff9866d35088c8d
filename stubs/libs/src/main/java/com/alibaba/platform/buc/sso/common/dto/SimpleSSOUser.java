/* Stand-in for the BUC SSO client (com.alibaba.platform.buc.sso.common.dto.SimpleSSOUser). Written from this project's call sites (type only). */
package com.alibaba.platform.buc.sso.common.dto;

import java.io.Serializable;

public class SimpleSSOUser implements Serializable {

    private static final long serialVersionUID = 1L;
}
