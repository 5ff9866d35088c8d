/*
 * Re-exposes CustomValuesService operations as a manager type and adds no members.
 */
package com.taobao.kelude.aps.feedback.manager.fields;

import com.taobao.kelude.aps.feedback.service.fields.CustomValuesService;

public interface CustomValuesManager extends CustomValuesService {
    
}
