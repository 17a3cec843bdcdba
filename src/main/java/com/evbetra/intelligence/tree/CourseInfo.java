package com.evbetra.intelligence.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree a ChapterAdapter shows: a title and its chapters.
 */
public class CourseInfo {
    public String name;
    public List<ChapterInfo> chapterInfos = new ArrayList<>();
}
