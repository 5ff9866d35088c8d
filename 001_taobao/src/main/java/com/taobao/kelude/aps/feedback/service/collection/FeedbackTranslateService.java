/*
 * Declares translation of a string or a string map between languages, plus a recognize call.
 */
package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.common.Result;

import java.util.Map;

public interface FeedbackTranslateService {

    Result<String> translate(String query, String srcLang, String destLang);
    
    /**
     * In this overload the languages come first, unlike the single-string one.
     */
    Result<Map<String, String>> translate(String srcLang, String destLang, Map<String, String> query);
    
    Result<String> recognize(String query);
    
}
