package com.evbetra.intelligence.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter row: its name and amount, its sections (listed under it while it is expanded), and
 * whether its check box is shown and ticked.
 */
public class ChapterInfo {
    public int chapterIndex;
    public String name;
    public String moneyStr;
    public List<SectionInfo> sectionInfos = new ArrayList<>();
    private boolean show;
    private boolean checked;
    private boolean expanded;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
