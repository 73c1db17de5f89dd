/*
 * Stand-in for the vendor's pipeline task (the vendor's SDK is not served), written from the
 * callers: a step run at a stage of the app's life (login, logout).
 */
package com.tuya.smart.pipelinemanager.core.task;

public abstract class AbsPipelineTask implements Runnable {
}
