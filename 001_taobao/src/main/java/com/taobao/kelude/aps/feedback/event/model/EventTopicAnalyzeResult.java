/*
 * Serializable type that declares nothing but its serialVersionUID, so it carries no state.
 */
package com.taobao.kelude.aps.feedback.event.model;

import java.io.Serializable;

public class EventTopicAnalyzeResult implements Serializable {

    private static final long serialVersionUID = 1L;

}
