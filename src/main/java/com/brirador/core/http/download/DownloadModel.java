package com.brirador.core.http.download;

/**
 * description:  下载模式
 */
public enum  DownloadModel {

    /**
     * 重新下载
     */
    RE_DOWNLOAD,

    /**
     * 不重新下载,但是需要判断是否是同一个任务
     */
    ONLY_NO_REPEAT,
    /**
     * 支持断点下载，不重新下载，覆盖最新的文件
     */
    BREAKPOINT_REPEAT,


    /**
     * 支持断点下载，不重新下载,但是需要判断是否是同一个任务
     */
    BREAKPOINT_ONLY_NO_REPEAT;
}
