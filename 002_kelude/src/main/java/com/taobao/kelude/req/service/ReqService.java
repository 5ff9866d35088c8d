/*
 * Declares a service interface in the req package that has no methods.
 */
package com.taobao.kelude.req.service;

public interface ReqService {

}
