// lib_base: an item that belongs under a sticky group title.
package com.qiaotongtianxia.lib_base.funinterfaces;

public interface Suspension {
    String getSuspensionText();
}
