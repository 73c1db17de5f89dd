/*
 * Stand-in for the vendor's report section title bean (its IPC auto-testing bundle), written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.bean;

/** A section title row of the result report. */
public class ResultReportTitleBean {
    private final String title;

    public ResultReportTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
