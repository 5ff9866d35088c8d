/*
 * Enumerates downloader kinds, each constant pairing an Integer key (0 to 6 in declaration order)
 * with a Chinese display label, while the public name field holds the same fixed string on every
 * constant.
 */
package com.taobao.kelude.aps.spider.enums;

public enum IsJsHandledEnum {
	Is_Js_Handled_Normal(0, "普通下载器"), Is_Js_Handled_Js(1, "js渲染下载器"), Is_Js_Handled_Trip_Dynamic_Normal(2, "猎析动态IP普通下载器"),
	Is_Js_Handled_Trip_Fixed_Normal(3, "猎析固定IP普通下载器"), Is_Js_Handled_Trip_Dynamic_Js(4, "猎析动态IPjs渲染下载器"),
	Is_Js_Handled_Trip_Fixed_Js(5, "猎析固定IPjs渲染下载器"), Is_Ssdata_Dynamic_Normal(6, "蚂蚁上数下载器");
	public String name = "IsJsHandledEnum";
    
    public Integer key;
    public String value;
    
    IsJsHandledEnum(Integer key, String value){
        this.key = key;
        this.value = value;
    }
}
