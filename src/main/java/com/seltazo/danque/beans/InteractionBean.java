/*
 * Holds one page of rows plus a hasNext flag, read through getHasNext. Each ListData row holds an
 * avatar, a nickname, an operationUserId, several target ids (detail, info, classification), a
 * type code with a typeName, urls, a title, a creation time and an isLook flag. Only isLook has a
 * setter, so it is the one field that can change after loading.
 */
package com.seltazo.danque.beans;

import java.util.List;

/** Page of messages. */
public class InteractionBean {
    private boolean hasNext;
    private List<ListData> list;

    public boolean getHasNext() {
        return hasNext;
    }

    public List<ListData> getList() {
        return list;
    }

    public static class ListData {
        private String avatar;
        private int classificationId;
        private String createTime;
        private int detailId;
        private String h5Url;
        private int id;
        private int infoId;
        private int isLook;
        private String nickName;
        private int operationUserId;
        private int pageId;
        private String title;
        private int type;
        private String typeName;
        private String url;

        public String getAvatar() {
            return avatar;
        }

        public int getClassificationId() {
            return classificationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDetailId() {
            return detailId;
        }

        public String getH5Url() {
            return h5Url;
        }

        public int getId() {
            return id;
        }

        public int getInfoId() {
            return infoId;
        }

        public int getIsLook() {
            return isLook;
        }

        /**
         * Updates only this row object. Nothing here sends the change anywhere or touches the
         * other rows of the page.
         */
        public void setIsLook(int isLook) {
            this.isLook = isLook;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOperationUserId() {
            return operationUserId;
        }

        public int getPageId() {
            return pageId;
        }

        public String getTitle() {
            return title;
        }

        /**
         * type is a bare int code and typeName is a separate String; the class does not keep the
         * two in step.
         */
        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrl() {
            return url;
        }
    }
}
