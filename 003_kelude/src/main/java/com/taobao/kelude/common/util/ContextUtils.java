/*
 * Gives static access to the servlet request bound to the current thread, and derives per-request
 * values from it: the logged-in user and its fields, region, region id, locale and host name. Each
 * per-request lookup starts at getRequest, which returns null outside a request-bound thread, so
 * callers get null or a fixed default rather than an error. The login user is read from a request
 * attribute first, and otherwise loaded through the userService bean from a staffId attribute.
 * getCurrentEnv caches a property in a static field shared by all threads.
 */
package com.taobao.kelude.common.util;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.admin.service.UserService;
import com.taobao.security.util.SecurityUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class ContextUtils {

    public static final String USER_LOGIN_KEY = "userLogin";
    private static String env = null;

    /**
     * Returns null both when no attributes are bound to the thread and when the bound attributes
     * are not servlet-based, since that cast failure is caught.
     */
    public static HttpServletRequest getRequest(){
        try{
            ServletRequestAttributes attrs = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
            if(attrs!=null){
                return attrs.getRequest();
            }else{
                return null;
            }
        }catch(Exception e) {
            return null;
        }
    }

    public static RequestAttributes getRequestAttributes(){
        try{
            RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
            return requestAttributes;
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Prefers the "loginUser" attribute; only if it is absent and a non-blank "staffId" attribute
     * exists does it look up the userService bean in the root web application context and query by
     * staff id. Any failure along the way is printed and yields null.
     */
    public static Object getLoginUser(){
        Object user = null;
        try{
            HttpServletRequest request = getRequest();
            if(request!=null) {
                user = request.getAttribute("loginUser");
            }
            if(user==null&&request!=null) {
                String staffId = (String)request.getAttribute("staffId");
                if(StringUtils.isNotBlank(staffId)) {
                    WebApplicationContext wac = ContextLoader.getCurrentWebApplicationContext();
                    UserService userService = (UserService)wac.getBean("userService");
                    user = userService.getByStaffId(staffId, null).getResult();
                }
            }
        } catch(Exception e){
            e.printStackTrace();
            user = null;
        }
        return user;
    }

    /**
     * Order: request attribute "region", then the HTML-escaped "region" parameter, then "alibaba"
     * when neither is set; an exception returns null rather than the default.
     */
    public static String getRegion(){
        String region = null;
        try {
            HttpServletRequest request = getRequest();
            if(request!=null) {
                region = (String)request.getAttribute("region");
                if (region == null) {
                    region = SecurityUtil.escapeHtml(request.getParameter("region"));
                }
            }
            if(region!=null) {
                return region;
            }
        } catch(Exception e){
            e.printStackTrace();
            region = null;
            return region;
        }
        return "alibaba";

    }

    /**
     * The cast assumes getLoginUser yields a User or null; the next two methods rely on the same
     * cast.
     */
    public static Integer getLoginUserId(){
        User user = (User)getLoginUser();
        if(user==null) {
            return null;
        }else {
            return user.getId();
        }
    }

    public static String getLoginUserName(){
        User user = (User)getLoginUser();
        if(user==null) {
            return null;
        }else {
            return user.getDisplayName();
        }
    }

    public static String getLoginUserStaffId() {
        User user = (User)getLoginUser();
        if(user==null) {
            return null;
        }else {
            return user.getStaffId();
        }
    }

    /**
     * default value is zh_CN
     */
    public static Locale getLocale(){
        //先判断header中的
        Locale locale = getRequest().getLocale();

        //判断session中的
        if (null == locale) {
            //例如用户手动切换 出现出现locale null的情况
            locale = (Locale)getRequest().getSession(true).getAttribute("locale");
        }

        //如果没有，写死默认是中文
        if (null == locale) {
            locale = new Locale("zh", "CN");  //默认为中文
        }
        return locale;
    }

    /**
     * Loads "env" once and keeps it in the static field; a null property is looked up again on
     * each call.
     */
    @Deprecated
    public static String getCurrentEnv(){
        if (null == env) {
            env = PropertyUtils.getProperty("env");
        }
        return env;
    }

    /**
     * Reports the server's own local host address, not the client's; an unresolvable host gives an
     * empty string.
     */
    public static String getIpAddr(){
        try {
            InetAddress inetAddr = InetAddress.getLocalHost();
            return inetAddr.getHostAddress();
        }
        catch(UnknownHostException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getDomainUrl(){
        return "http://"+getDomainName();
    }
    public static String getDomainName(){
        HttpServletRequest req = getRequest();
        if(req==null){
            return "portal.example";
        }
        String url = req.getRequestURL().toString();
        url = url.replaceAll("https*://", "").split("/")[0].split(":")[0];
        return url;
    }
    public static String getDomainStamp(){
        return "Aone";
    }

    /**
     * Order: Integer attribute "regionId", then the parsed "regionId" parameter, then 1. A
     * non-numeric parameter such as "abc" throws NumberFormatException, which is caught and gives
     * null, not 1.
     */
    public static Integer getRegionId(){
        Integer regionId = null;
        try {
            HttpServletRequest request = getRequest();
            if(request!=null) {
                if (request.getAttribute("regionId") != null) {
                    regionId = (Integer)request.getAttribute("regionId");
                }
                if (regionId == null) {
                    if (request.getParameter("regionId") != null) {
                        regionId = Integer.parseInt(request.getParameter("regionId"));
                    }
                }
            }
            if(regionId!=null) {
                return regionId;
            }
        } catch(Exception e){
            e.printStackTrace();
            regionId = null;
            return regionId;
        }
        return 1;
    }

    /**
     * Three fixed environment labels as string constants.
     */
    public interface Env {
        String LOCAL = "local";
        String TEST = "test";
        String PROD = "prod";
    }
}
