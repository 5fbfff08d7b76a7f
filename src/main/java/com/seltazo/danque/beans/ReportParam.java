/*
 * Write-only body of a report: the reported item's id, a source code, the chosen reason ids and
 * extra text, each set through a setter and none read back.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Body of a report. */
public class ReportParam {
    private String additionalExplanation;
    private int reportInfoId;
    private int reportSource;
    private List<Integer> reportTitleIds;

    public void setAdditionalExplanation(String additionalExplanation) {
        this.additionalExplanation = additionalExplanation;
    }

    public void setReportInfoId(int reportInfoId) {
        this.reportInfoId = reportInfoId;
    }

    public void setReportSource(int reportSource) {
        this.reportSource = reportSource;
    }

    public void setReportTitleIds(List<Integer> reportTitleIds) {
        this.reportTitleIds = reportTitleIds;
    }
}
