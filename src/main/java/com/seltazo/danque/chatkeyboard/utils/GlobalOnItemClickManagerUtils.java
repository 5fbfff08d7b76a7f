/*
 * Provides one app-wide click handler for emoticon grids that edits a bound EditText. getInstance
 * hands out a shared object whose context comes from the first call. attachToEditText must run
 * before any grid click. getOnItemClickListener builds a listener that either sends a delete key
 * or inserts an emoticon key at the cursor, then re-renders the text with images through
 * SpanStringUtils.
 */
package com.seltazo.danque.chatkeyboard.utils;

import android.content.Context;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.seltazo.danque.chatkeyboard.adapter.EmotionGridViewAdapter;

public class GlobalOnItemClickManagerUtils {


    private EditText mEditText;

    private Context mContext;

    //单例对象
    private static GlobalOnItemClickManagerUtils instance;

    /**
     * 得到该类的实例 注意：我们需要获取到表情，我们在这个类中也需要获取EditText对象
     */
    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        // Double-checked: the outer test skips the lock once the object exists, and the inner test
        // stops two threads that both passed the outer test from each creating one. The context
        // from later calls is ignored.
        if (null == instance) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (null == instance) {
                    instance = new GlobalOnItemClickManagerUtils(context);
                }
            }
        }
        return instance;
    }


    /**
     * Because it is public, it can also create separate instances that do not share the
     * singleton's EditText.
     */
    public GlobalOnItemClickManagerUtils(Context context) {
        super();
        mContext = context;
    }

    /**
     * 实现监听器分发事件的时候，需要把我们的每一个EditText和该类(全局OnItemClick管理者)绑定到一起
     */
    public void attachToEditText(EditText editText) {
        // Replaces any earlier target, so every listener from this instance then edits the most
        // recently attached field.
        mEditText = editText;
    }


    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotion_map_type) {

        // 获取到表情的点击监听器
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                // Clicks from grids backed by any other adapter class are ignored.
                if (adapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter ad = (EmotionGridViewAdapter) adapter;
                    // 判断是否是删除键
                    if (position == ad.getCount() - 1) {
                        // 如果是删除,删除按钮
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {

                        // 取出点击的表情名
                        String emotionName = ad.getItem(position);

                        //在这里我们需要拿到EditText
                        int curPosition = mEditText.getSelectionStart();//取光标所在位置
                        // The grid's last cell is the delete key and is handled above; every other
                        // cell inserts its key. Example: text ab with the cursor at 1 and key f003
                        // becomes af003b, and the cursor moves to 1 + 4 = 5, just after the key.
                        StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                        sb.insert(curPosition, emotionName);

                        // 生成含有表情的字符串
                        SpannableString spannableString = SpanStringUtils.getEmotionContent(emotion_map_type,
                                mContext, mEditText, sb.toString());
                        // Replacing the whole content with the rebuilt span string turns every
                        // recognised key in the field into an image, not only the new one.
                        mEditText.setText(spannableString);
                        // 设置新的光标所在位置
                        mEditText.setSelection(curPosition + emotionName.length());

                    }
                }
            }
        };

        return onItemClickListener;
    }
}
