/*
 * Wraps one list of strings, and getList returns that list itself.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Recent withdrawals. */
public class JifenTxBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
