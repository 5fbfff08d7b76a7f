// Stand-in for the JiGuang JShare SDK: what to share (kept as named values).
package cn.jiguang.share.android.api;

import java.util.HashMap;
import java.util.Map;

public class ShareParams {
    private final Map<String, Object> values = new HashMap<>();

    public int getShareType() {
        Object t = values.get("shareType");
        return t == null ? 0 : (Integer) t;
    }

    public void setShareType(int type) { values.put("shareType", type); }

    public void setTitle(String v) { values.put("title", v); }

    public void setText(String v) { values.put("text", v); }

    public void setUrl(String v) { values.put("url", v); }

    public void setImagePath(String v) { values.put("imagePath", v); }

    public void setImageUrl(String v) { values.put("imageUrl", v); }

    public void setMusicUrl(String v) { values.put("musicUrl", v); }

    public void setFilePath(String v) { values.put("filePath", v); }

    public void setMiniProgramWithShareTicket(boolean v) { values.put("miniProgramWithShareTicket", v); }

    public void setMiniProgramType(int v) { values.put("miniProgramType", v); }

    public void setMiniProgramImagePath(String v) { values.put("miniProgramImagePath", v); }

    public void setMiniProgramPath(String v) { values.put("miniProgramPath", v); }

    public void setMiniProgramUserName(String v) { values.put("miniProgramUserName", v); }
}
