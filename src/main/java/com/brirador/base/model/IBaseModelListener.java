package com.brirador.base.model;

/**
 * BaseModel事件回调
 */
public interface IBaseModelListener {
}
