/* Stand-in for the AK project open API (com.alibaba.ak.project.openapi.dto.ProjectDTO). Written from this project's call sites (type only). */
package com.alibaba.ak.project.openapi.dto;

import java.io.Serializable;

public class ProjectDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
