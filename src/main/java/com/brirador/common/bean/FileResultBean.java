/*
 * Serializable holder for five public fields describing an uploaded file's result. Its toString
 * quotes the three string fields and prints the two long fields bare.
 */
package com.brirador.common.bean;

import java.io.Serializable;

/**
 * <p>
 * 类描述：文件上传后的返回结果
 * </p>
 */
public class FileResultBean implements Serializable {
    public long fileId;
    public String fileName;
    public long fileSize;
    public String fileUrl;
    public String groupId;

    @Override
    public String toString() {
        return "FileResultBean{" +
                "fileId=" + fileId +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
