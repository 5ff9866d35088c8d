/*
 * Declares a single call that records KBM history and reports success as a boolean.
 */
package com.taobao.kelude.aps.kbm.service;

public interface HistoryService {

    boolean recordKBMHistory();

}
