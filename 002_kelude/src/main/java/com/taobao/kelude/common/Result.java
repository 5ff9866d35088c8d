/*
 * Carries a call's outcome: a payload, a success flag, user-facing messages, admin-only error
 * messages, an error code and optional extra data. A new result starts out successful with empty
 * message lists. Marking it failed through setSuccess(false) or addFailureMessage also sets
 * errorCode to ERROR_CODE, while fail() changes only the flag. getMessage turns the message list
 * into display text, replacing each message that is wholly a ${key} placeholder with the localized
 * text for that key.
 */
package com.taobao.kelude.common;

import com.taobao.kelude.common.i18n.CommonLocaleMessageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class Result<T> implements Serializable {

    private static final long serialVersionUID = 5738465200079805957L;
    /**
     * Used with matches(), so only a whole message of the form ${word} counts, where word is
     * letters, digits or underscores.
     */
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(\\w*)\\}");

    private boolean success = true;
    private List<String> messages = new LinkedList<String>();

    private List<String> errorMessages = new LinkedList<String>();

    /**
     * Maps a message's index in messages to the arguments used when translating it; a message with
     * no entry is translated with a null context.
     */
    private Map<Integer, List<String>> messageContext = new HashMap<Integer, List<String>>();

    private T result;

    private Integer errorCode;

    private Object other;

    /** 消息码 **/
    private String msgCode;
    /** 消息详细信息 **/
    private String msgInfo;

    public static final Integer ERROR_CODE = 500;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer code) {
        this.errorCode = code;
    }

    public Result() {
        setResult(null);
    }

    public Result(T t) {
        setResult(t);
    }

    public Result(String failMessage) {
        addFailureMessage(failMessage);
    }

    public Result(T t, boolean succeed, String msg) {
        setResult(t);
        setSuccess(succeed);
        this.messages.add(msg);
    }

    public Result(T t, boolean succeed, String msg, Object other) {
        setResult(t);
        setSuccess(succeed);
        this.messages.add(msg);
        this.setOther(other);
    }

    /**
     * Keeps the caller's list as messages without copying, so later addMessage calls append to
     * that same list.
     */
    public Result(T t, boolean succeed, List<String> msg) {
        setResult(t);
        setSuccess(succeed);
        this.messages = msg;
    }

    public Result(T t, boolean succeed, String msg, Integer code) {
        this(t, succeed, msg);
        setErrorCode(code);
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Clearing success also resets errorCode to ERROR_CODE, so set a specific code after this
     * call, not before; setting true leaves the code unchanged.
     */
    public void setSuccess(boolean succeed) {
        success = succeed;
        if (!succeed) {
            this.setErrorCode(ERROR_CODE);
        }
    }

    /**
     * Unlike setSuccess(false), leaves errorCode untouched.
     */
    public void fail() {
        this.success = false;
    }

    public void success() {
        this.success = true;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public void setErrorMessages(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void addMessage(String message) {
        this.messages.add(message);
    }

    public void addMessages(List<String> messages) {
        this.messages.addAll(messages);
    }

    /**
     * Fails the result and records message both in messages and as msgInfo, so msgInfo reflects
     * the latest failure message.
     */
    public void addFailureMessage(String message) {
        this.success = false;
        this.messages.add(message);
        // 默认是失败的错误码
        this.errorCode = Result.ERROR_CODE;
        this.msgInfo = message;
    }

    /**
     * 增加一条错误信息，对客户端来说，客户端看到的信息为message，而管理员看到的信息为errorMessage
     * 
     * @param message
     * @param errorMessage
     */
    public void addFailureMessage(String message, String errorMessage) {
        this.success = false;
        this.messages.add(message);
        this.errorMessages.add(errorMessage);
        // 默认是失败的错误码
        this.errorCode = Result.ERROR_CODE;
        this.msgInfo = message;
    }

    /**
     * 依照上下文信息，翻译系统消息，并且返回最终消息
     */
    public String getMessage() {
        // Example: messages ["${appMissing}", "retry later"] give the localized text for
        // appMissing, a comma, then retry later unchanged.
        List<String> translatedMessages = new ArrayList<String>();
        int sz = messages.size();
        for (int i = 0; i < sz; i++) {
            String untranslated = messages.get(i);
            List<String> ctx = messageContext.get(i);
            String tanslated = translate(untranslated, ctx);
            translatedMessages.add(tanslated);
        }
        String composedMessage = StringUtils.join(translatedMessages, ",");
        return composedMessage;
    }

    /**
     * 获取原始的错误信息，没有经过翻译的
     */
    public String getUntranslatedMessage() {
        return StringUtils.join(messages, ",");
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    private String translate(String untranslated, List<String> context) {
        // A null message becomes an empty string, which still takes a slot in the joined output.
        if (untranslated == null) {
            return "";
        }
        Matcher matchResult = PLACEHOLDER_PATTERN.matcher(untranslated);
        // The whole string must be the placeholder, so "Failed: ${x}" is returned untranslated;
        // otherwise the captured key and this message's context are passed to
        // CommonLocaleMessageUtils.getMessage.
        if (matchResult.matches()) {
            String RES_ID = matchResult.group(1);
            String translated = CommonLocaleMessageUtils.getMessage(RES_ID, RES_ID, context);
            return translated;
        }
        return untranslated;
    }

}
