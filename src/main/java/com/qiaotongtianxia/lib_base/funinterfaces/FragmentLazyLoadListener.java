// lib_base: implemented by hosts that want their fragments to load data only when first shown.
package com.qiaotongtianxia.lib_base.funinterfaces;

public interface FragmentLazyLoadListener {
    boolean isUseLazyLoad();
}
