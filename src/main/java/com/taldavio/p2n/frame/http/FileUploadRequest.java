/*
 * Request that carries one file beside its other parameters. setFile stores the field name and the
 * file for package code to read back, and toParamMap collects the parameters through fillParams.
 */
package com.taldavio.p2n.frame.http;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 带文件参数的请求
 */
public abstract class FileUploadRequest extends HttpRequest {

    private String fileField;
    private File file;

    public FileUploadRequest(Object tag, String url) {
        super(tag, url);
    }

    public FileUploadRequest setFile(String fileField, File file) {
        this.fileField = fileField;
        this.file = file;
        return this;
    }

    String getFileField() {
        return fileField;
    }

    File getFile() {
        return file;
    }

    HashMap<String, Object> toParamMap() {
        // The true flag makes the map access-ordered, so reading an entry moves it to the end.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>(5, 0.75f, true);
        fillParams(params);
        return params;
    }
}
