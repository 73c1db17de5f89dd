package com.brirador.common.interceptor.logging;

/**
 * Each level adds to the one before it, so the constants stay in order from least to most output.
 */
public enum Level {
  NONE,       //不打印log
  BASIC,      //只打印请求首行和响应首行
  HEADERS,    //打印请求和响应行+头
  BODY        //打印请求和响应行+头+体
}
