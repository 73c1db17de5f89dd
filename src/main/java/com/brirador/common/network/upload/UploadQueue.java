/*
 * Holds two parallel lists, URLs and file paths, kept in step so that index i of each forms one
 * task; blank entries and paths already present are skipped.
 */
package com.brirador.common.network.upload;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 上传队列的封装类
 */
public class UploadQueue {

    private ArrayList<String> mUrls = new ArrayList<>();
    private ArrayList<String> mFilePaths = new ArrayList<>();

    /**
     * 添加一个任务
     *
     * @param url 任务的上传路径
     * @param filePath 上传文件的绝对路径
     */
    public void addTask(String url, String filePath) {
        // Both checks return before either list changes, which keeps the two lists the same
        // length.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            return;
        }

        if (mFilePaths.contains(filePath)) {
            return;
        }

        mUrls.add(url);
        mFilePaths.add(filePath);
    }

    public ArrayList<String> getFilePaths() {
        return mFilePaths;
    }

    public ArrayList<String> getUrls() {
        return mUrls;
    }

    public boolean isEmpty() {
        return mUrls.isEmpty();
    }

    @Override
    public String toString() {
        return "UploadQueue{" +
                "mUrls=" + mUrls +
                ", mFilePaths=" + mFilePaths +
                '}';
    }
}
