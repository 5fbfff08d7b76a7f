package com.seltazo.danque.fragments;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.ShequTuijian;

/**
 * Community tab "关注": posts of the people I follow, paged by the last row's pageId; a row opens
 * the post. Rows and head are those of the "推荐" tab; only the source, paging and broadcasts differ.
 */
public class ShequGuanzhuFragment extends ShequTuijianFragment {

    public static ShequGuanzhuFragment getInstance() {
        return new ShequGuanzhuFragment();
    }

    public ShequGuanzhuFragment() {
        pageIdOf = JingHuaBean::getPageId;
    }

    @Override
    protected void request(int p, IBaseRequestImp<ShequTuijian> call) {
        api.shequGuanzhu(String.valueOf(p), call);
    }

    @Override
    protected String emptyText() {
        return "还没有关注的动态";
    }

    @Override
    boolean reloadsOn(String action) {
        return "ACTION_MAIN_GANZHU_REFRASH".equals(action) || super.reloadsOn(action);
    }
}
