package com.taobao.kelude.common.event;

/**
 * All Ak Involved Event Should Extents this class.<br>
 * 涉及到aliyun-kelude内部广播消息，统一都需要继承本类。<br>
 * 
 * 
 */
public class AkEvent {

}
