/*
 * Routes a tapped item to the screen that shows it by switching on a numeric type code, building
 * an Intent for one target activity and copying ids into its extras before calling startActivity.
 * The int-based jumpTo works on caller-supplied codes, while the InteractionBean overload and
 * jumpToTZ read the code and ids from a list item and map the same codes to partly different
 * screens. jumpToPlay first fetches a page of items, stores it in the App singleton and only then
 * opens the player. A code that matches no case starts nothing. Extras share keys such as "ID",
 * "DEL_ID" and "POS", but the value type differs by branch, so a receiving activity must read the
 * type its branch writes.
 */
package com.seltazo.danque.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.App;
import com.seltazo.danque.activitys.AnswerActivity;
import com.seltazo.danque.activitys.DongTaiDetailActivity;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.activitys.ShePLDetailActivity;
import com.seltazo.danque.activitys.SheQuDetailActivity;
import com.seltazo.danque.activitys.SheQuWendaDetailActivity;
import com.seltazo.danque.activitys.UserDelActivity;
import com.seltazo.danque.activitys.VideoDetailActivity;
import com.seltazo.danque.activitys.ZixunDetailActivity;
import com.seltazo.danque.beans.InteractionBean;
import com.seltazo.danque.beans.JifenBean;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

public class IntentUtils {
    /**
     * Every branch here adds FLAG_ACTIVITY_NEW_TASK, so any Context, including an application
     * context, can be passed. detailId usually becomes "ID" and shequID "DEL_ID"; h5Url is read
     * only for code 5000.
     */
    public static void jumpTo(Context context, int type, int detailId, int shequID, int v1, String h5Url) {
        Intent intent;
        switch (type) {
            case 3010:
                intent = new Intent(context, VideoDetailActivity.class);
                // Video detail gets "ID" as a String, so detailId 42 arrives as "42", whereas the
                // 3020 branch below puts the int 42.
                intent.putExtra("ID", String.valueOf(detailId));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 3020://资讯
                intent = new Intent(context, ZixunDetailActivity.class);
                // Int extra here, unlike the String "ID" the other detail screens receive.
                intent.putExtra("ID", detailId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 3030://社区
                intent = new Intent(context, DongTaiDetailActivity.class);
                intent.putExtra("ID", String.valueOf(detailId));
                intent.putExtra("DEL_ID", String.valueOf(shequID));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4001://达人详情
                intent = new Intent(context, UserDelActivity.class);
                // The user screen reads its id from "USER_ID", not "ID".
                intent.putExtra("USER_ID", detailId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4002://音频
                intent = new Intent(context, PlayActivity.class);
                intent.putExtra("ID", detailId);
                // setFlags on a fresh Intent has the same effect as addFlags, since no other flags
                // are set yet.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4003:
                intent = new Intent(context, PlayActivity.class);
                intent.putExtra("ID", detailId);
                // Unlike the community branches, DEL_ID goes in as an int, and JUMP_TYPE is fixed
                // at 3 so the player opens in that mode.
                intent.putExtra("DEL_ID", shequID);
                intent.putExtra("JUMP_TYPE", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // Both codes open the question detail screen with String ids.
            case 4005:
            case 4018:
                intent = new Intent(context, SheQuWendaDetailActivity.class);
                intent.putExtra("ID", String.valueOf(detailId));
                intent.putExtra("DEL_ID", String.valueOf(shequID));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            // These nine codes open the same post detail screen as 3030, with the same String
            // extras.
            case 4006:
            case 4007:
            case 4008:
            case 4009:
            case 4010:
            case 4012:
            case 4013:
            case 4014:
            case 4015:
                intent = new Intent(context, DongTaiDetailActivity.class);
                intent.putExtra("ID", String.valueOf(detailId));
                intent.putExtra("DEL_ID", String.valueOf(shequID));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4011://评论
            case 4016:
                intent = new Intent(context, ShePLDetailActivity.class);
                intent.putExtra("ID", String.valueOf(detailId));
                intent.putExtra("DEL_ID", String.valueOf(shequID));
                // COMMENT_TYPE is the String "6", not an int, matching what the other overloads
                // send to this screen.
                intent.putExtra("COMMENT_TYPE", "6");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4017://@回答
                intent = new Intent(context, AnswerActivity.class);
                // A non-zero detailId wins; with detailId 0 and shequID 7 the branch below puts
                // "ID" = "7".
                if (detailId != 0) {
                    intent.putExtra("ID", String.valueOf(detailId));
                } else if (!TextUtils.isEmpty(String.valueOf(shequID))) {
                    intent.putExtra("ID", String.valueOf(shequID));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 5000:
                // A null or empty URL skips the launch; otherwise the URI is handed to whatever
                // app handles ACTION_VIEW, and startActivity throws ActivityNotFoundException if
                // none is installed.
                if (!TextUtils.isEmpty(h5Url)) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(h5Url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
        }
    }

    public static void jumpTo(Context context, JifenBean.ListBean bean) {
    }

    /**
     * Switches on the item's own type; position is forwarded only to the player branches (types 2
     * and 3).
     */
    public static void jumpTo(Context mainActivity, InteractionBean.ListData data, int position, Api api) {
        Intent intent;
        switch (data.getType()) {
            case 1:  //关注用户详情
                intent = new Intent(mainActivity, UserDelActivity.class);
                intent.putExtra("USER_ID", data.getOperationUserId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            case 2:
                // No FLAG_ACTIVITY_NEW_TASK in this and the next branch, so the passed context
                // must be an Activity for startActivity to work.
                intent = new Intent(mainActivity, PlayActivity.class);
                intent.putExtra("POS", position);
                intent.putExtra("ID", data.getInfoId());
                // INFO_TYPE carries the item type, which is 2 in this branch.
                intent.putExtra("INFO_TYPE", data.getType());
                mainActivity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(mainActivity, PlayActivity.class);
                intent.putExtra("POS", position);
                intent.putExtra("ID", data.getInfoId());
                intent.putExtra("DEL_ID", data.getDetailId());
                // JUMP_TYPE is the item type, 3 here, the same mode the int overload's 4003 branch
                // hard-codes.
                intent.putExtra("JUMP_TYPE", data.getType());
                mainActivity.startActivity(intent);
                break;
            case 4:
            case 17:
            case 22:
                intent = new Intent(mainActivity, ShePLDetailActivity.class);
                intent.putExtra("ID", String.valueOf(data.getInfoId()));
                intent.putExtra("DEL_ID", String.valueOf(data.getDetailId()));
                // String.valueOf(6) yields "6", the same COMMENT_TYPE as the int overload.
                intent.putExtra("COMMENT_TYPE", String.valueOf(6));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            case 5: //@回答
            case 24:
                intent = new Intent(mainActivity, AnswerActivity.class);
                // "ID" comes from the info id unless its string form is empty, in which case the
                // detail id is used.
                if (!TextUtils.isEmpty(String.valueOf(data.getInfoId()))) {
                    intent.putExtra("ID", String.valueOf(data.getInfoId()));
                } else {
                    intent.putExtra("ID", String.valueOf(data.getDetailId()));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            case 6:
            case 26:
                intent = new Intent(mainActivity, SheQuWendaDetailActivity.class);
                intent.putExtra("ID", String.valueOf(data.getInfoId()));
                intent.putExtra("DEL_ID", String.valueOf(data.getDetailId()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            case 8: //打开资讯文章详情
                intent = new Intent(mainActivity, ZixunDetailActivity.class);
                // Article detail takes "ID" from getId() here, while jumpToTZ uses getInfoId() for
                // the same type 8, and it also receives the type and the H5 URL.
                intent.putExtra("ID", data.getId());
                intent.putExtra("TYPE", data.getType());
                intent.putExtra("URL", data.getH5Url());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            case 9://视频
                intent = new Intent(mainActivity, VideoDetailActivity.class);
                // Appending "" turns the id into a String, the type the video screen gets
                // elsewhere.
                intent.putExtra("ID", data.getId() + "");
                intent.putExtra("TYPE", data.getType());
                intent.putExtra("URL", data.getH5Url());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                break;
            // These nine types open data.getUrl() (not the H5 URL) in an external app, and do
            // nothing when it is null or empty.
            case 10://使用第三方浏览器打开
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            case 21:
                if (!TextUtils.isEmpty(data.getUrl())) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getUrl()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                }
                break;
        }
    }

    /**
     * The request runs first and the player opens only from its success callback, so nothing
     * happens until the reply arrives, or at all if it is empty.
     */
    public static void jumpToPlay(Context context, Api api, int pageId, int type) {
        api.essence_page(pageId, 1, "", 1, new IBaseRequestImp<JingHuaData>() {
            @Override
            public void onRequestSuccess(JingHuaData result) {
                // A null result or empty list starts nothing.
                if (result != null && result.getList().size() > 0) {
                    List<JingHuaBean> mData = result.getList();
                    // The fetched list and a start position of 0 go into the App singleton before
                    // the activity starts, so they are in place when PlayActivity opens.
                    App.getInstance().setJingHuaBeanArrayList((ArrayList<JingHuaBean>) mData);
                    App.getInstance().setPlayPosition(0);
                    Intent intent = new Intent(context, PlayActivity.class);
                    intent.putExtra("POS", 0);
                    // PAGE_ID is the id of the last fetched item; with item ids 11, 12, 13 it is
                    // 13.
                    intent.putExtra("PAGE_ID", mData.get(mData.size() - 1).getId());
                    intent.putExtra("TYPE", type);
                    // No FLAG_ACTIVITY_NEW_TASK, so the captured context must be an Activity.
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * Shares type codes with the InteractionBean jumpTo but maps some differently: type 3 opens
     * the question screen instead of the player, 6 opens SheQuDetailActivity, and only 21 opens an
     * external URL.
     */
    public static void jumpToTZ(Context context, InteractionBean.ListData data, int position) {
        Intent intent;
        switch (data.getType()) {
            case 1:  //关注动态
                intent = new Intent(context, UserDelActivity.class);
                intent.putExtra("USER_ID", data.getOperationUserId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 2:
                intent = new Intent(context, PlayActivity.class);
                intent.putExtra("POS", position);
                intent.putExtra("ID", data.getInfoId());
                // The player gets JUMP_TYPE 2 here, where the other overload sends INFO_TYPE.
                intent.putExtra("JUMP_TYPE", data.getType());
                context.startActivity(intent);
                break;
            case 3:  //问答动态
                intent = new Intent(context, SheQuWendaDetailActivity.class);
                intent.putExtra("ID", String.valueOf(data.getInfoId()));
                intent.putExtra("DEL_ID", String.valueOf(data.getDetailId()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 4:  //评论动态
                intent = new Intent(context, ShePLDetailActivity.class);
                intent.putExtra("ID", String.valueOf(data.getInfoId()));
                intent.putExtra("DEL_ID", String.valueOf(data.getDetailId()));
                intent.putExtra("COMMENT_TYPE", String.valueOf(6));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 6:  //社区动态
                intent = new Intent(context, SheQuDetailActivity.class);
                intent.putExtra("ID", String.valueOf(data.getInfoId()));
                // Only a String "ID" and no FLAG_ACTIVITY_NEW_TASK, so an Activity context is
                // needed.
                context.startActivity(intent);
                break;
            case 8: //打开资讯文章详情
                intent = new Intent(context, ZixunDetailActivity.class);
                intent.putExtra("ID", data.getInfoId());
                // Adds the classification id, which the other overload does not send to the
                // article screen.
                intent.putExtra("CLASS_ID", data.getClassificationId());
                intent.putExtra("TYPE", data.getType());
                intent.putExtra("URL", data.getH5Url());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 9: //视频
                intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("ID", data.getInfoId() + "");
                intent.putExtra("TYPE", data.getType());
                intent.putExtra("URL", data.getH5Url());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 21://使用第三方浏览器打开
                if (!TextUtils.isEmpty(data.getUrl())) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data.getUrl()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                break;
        }
    }
}
