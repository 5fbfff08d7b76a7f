/*
 * Withdrawal screen data: the current money as a string, two page addresses, and a list of amount
 * choices. Each ListBean exposes amount and id as public fields and keeps select private behind
 * accessors, so the screen can mark the chosen amount.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Withdrawal options. */
public class TixianBean {
    private String exchangeUrl;
    private String money;
    private List<ListBean> paymentAmountList;
    private String transferRuleUrl;

    public String getExchangeUrl() {
        return exchangeUrl;
    }

    public String getMoney() {
        return money;
    }

    public List<ListBean> getPaymentAmountList() {
        return paymentAmountList;
    }

    public String getTransferRuleUrl() {
        return transferRuleUrl;
    }

    public static class ListBean {
        public double amount;
        public int id;
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
