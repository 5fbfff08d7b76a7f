// lib_base: the two answers of a DialogWarning.
package com.qiaotongtianxia.lib_base.funinterfaces;

public interface IWarningDialog {
    void onConfirmListener();

    void onCancelListener();
}
