/*
 * Report reason offered for choosing: reportId and title are read-only, while select holds the
 * user's pick and can be toggled.
 */
package com.seltazo.danque.beans;

/** Report reason. */
public class ReportBean {
    private int reportId;
    private boolean select;
    private String title;

    public int getReportId() {
        return reportId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }
}
