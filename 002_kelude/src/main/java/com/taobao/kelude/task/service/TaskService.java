/*
 * Declares an interface without methods, so implementing it requires no members.
 */
package com.taobao.kelude.task.service;

public interface TaskService {
}
