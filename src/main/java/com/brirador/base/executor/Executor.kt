/*
 * Runs submitted tasks on one shared cached thread pool, which reuses idle threads and creates new
 * ones when none is free.
 */
package com.brirador.base.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 后台任务执行器（数据库读写、耗时调用等不能放在主线程的工作）
 */
object Executor {

    private val executorService: ExecutorService = Executors.newCachedThreadPool()

    fun execute(runnable: Runnable) {
        executorService.execute(runnable)
    }
}
