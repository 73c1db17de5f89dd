/*
 * Joins the config, state, content, method and toast contracts into one interface.
 */
package com.brirador.core.base.able

interface IBase : IBaseConfig, IBaseState, IBaseContent, IBaseMethod, IBaseUIOperation
