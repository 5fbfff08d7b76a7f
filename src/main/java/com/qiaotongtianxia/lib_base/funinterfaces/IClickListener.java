// lib_base: click on a list item, with the item and its position.
package com.qiaotongtianxia.lib_base.funinterfaces;

public interface IClickListener<T> {
    void onClick(T t, int position);
}
