package com.seltazo.danque.beans;

/** Choosable row of the hospital filters: a type or a level. */
public class LevelBean {
    private String id;
    private String typeName;
    private String levelName;
    private boolean checked;

    public String fetchTypeName() {
        return typeName;
    }

    public String fetchLevelName() {
        return levelName;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
