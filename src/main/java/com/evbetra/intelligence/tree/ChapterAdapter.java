/*
 * Recomputes the row layout from the chapters' expanded flags on every call to getItemCount and
 * locate; no positions are cached. Those flags and each chapter's section list are therefore the
 * only state that decides what a position shows. Binding reads the chapter or section at the
 * located indexes and installs click handlers, which pass through click to the listener.
 */
package com.evbetra.intelligence.tree;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;

/**
 * Lists each chapter of a CourseInfo, followed by its sections while it is expanded. A tap on a
 * chapter that has sections expands or narrows it; every tap is also reported to the listener.
 */
public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * CHAPTER_ITEM is a tap on a chapter row, CHAPTER_ITEM_PRACTISE a tap on that row's check box,
     * and SECTION_ITEM a tap on a section row.
     */
    public enum ItemType {
        CHAPTER_ITEM, CHAPTER_ITEM_PRACTISE, SECTION_ITEM
    }

    /**
     * position is the chapter index, not the adapter position. subPos is the section index, or -1
     * for both chapter tap types.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ItemType type, int position, int subPos);
    }

    /**
     * These view types only separate chapter rows from section rows; the check-box case is a click
     * type, not a view type.
     */
    private static final int TYPE_CHAPTER = 0;
    private static final int TYPE_SECTION = 1;

    /**
     * setCourseInfo replaces this object and redraws the whole list. The expanded flags live in
     * its ChapterInfo objects, so a new CourseInfo brings its own flags.
     */
    private CourseInfo mCourseInfo;
    private OnItemClickListener mListener;

    public ChapterAdapter(CourseInfo courseInfo) {
        mCourseInfo = courseInfo;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        mCourseInfo = courseInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ChapterInfo chapter : mCourseInfo.chapterInfos) {
            // For example, chapters with 3 and 2 sections, where only the first is expanded, give
            // 1 + 3 + 1 = 5 rows.
            count += 1 + (chapter.isExpanded() ? chapter.sectionInfos.size() : 0);
        }
        return count;
    }

    /** {chapter index, section index or -1 for the chapter row itself} of an adapter position. */
    private int[] locate(int position) {
        // Each chapter uses one slot for its own row and then one per visible section. With the
        // 5-row example, position 0 gives {0,-1}, position 2 gives {0,1}, and position 4 gives
        // {1,-1}.
        for (int i = 0; i < mCourseInfo.chapterInfos.size(); i++) {
            ChapterInfo chapter = mCourseInfo.chapterInfos.get(i);
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            int sections = chapter.isExpanded() ? chapter.sectionInfos.size() : 0;
            if (position < sections) {
                return new int[]{i, position};
            }
            position -= sections;
        }
        // Reached only when the position is at or beyond getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_CHAPTER : TYPE_SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_CHAPTER ? R.layout.item_bill_chapter : R.layout.item_bill_section;
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created. Views
        // are looked up by id on every bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final int chapterIndex = at[0];
        final ChapterInfo chapter = mCourseInfo.chapterInfos.get(chapterIndex);
        View view = holder.itemView;
        if (at[1] < 0) {
            ((TextView) view.findViewById(R.id.chapter_name)).setText(chapter.name);
            ((TextView) view.findViewById(R.id.chapter_money)).setText(chapter.moneyStr);
            CheckBox practise = view.findViewById(R.id.chapter_check);
            // The check box is visible only when the chapter's show flag is set, and its checked
            // state is copied from the chapter. A tap on it is only reported; the chapter is not
            // changed, so the listener has to update isChecked for the next bind to match.
            practise.setVisibility(chapter.isShow() ? View.VISIBLE : View.GONE);
            practise.setChecked(chapter.isChecked());
            practise.setOnClickListener(v -> click(v, ItemType.CHAPTER_ITEM_PRACTISE, chapterIndex, -1));
            view.setOnClickListener(v -> {
                // Expanding a chapter with no sections would add no rows, so its flag is left
                // alone and the tap is only reported.
                if (chapter.sectionInfos.size() > 0) {
                    chapter.setExpanded(!chapter.isExpanded());
                    // The whole list is redrawn because the chapter's section rows appear or
                    // disappear, and every later position shifts.
                    notifyDataSetChanged();
                }
                // The listener is called after the toggle, so isExpanded already shows the new
                // state.
                click(v, ItemType.CHAPTER_ITEM, chapterIndex, -1);
            });
        } else {
            final int sectionIndex = at[1];
            SectionInfo section = chapter.sectionInfos.get(sectionIndex);
            ((TextView) view.findViewById(R.id.section_name)).setText(section.name);
            TextView daiMoney = view.findViewById(R.id.section_dai_money);
            daiMoney.setText(section.getDaiMoney());
            daiMoney.setVisibility(section.isShow() ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.section_count_money)).setText(section.getCountMoney());
            ((TextView) view.findViewById(R.id.section_damages)).setText(section.getDamages());
            ((TextView) view.findViewById(R.id.section_discount)).setText(section.getDiscount());
            ((TextView) view.findViewById(R.id.section_pre_storage)).setText(section.getPre_storage());
            ((TextView) view.findViewById(R.id.section_shifu)).setText(section.getShifu());
            // The indexes are captured at bind time. Every toggle calls notifyDataSetChanged,
            // which rebinds the rows, so the indexes match the current layout.
            view.setOnClickListener(v -> click(v, ItemType.SECTION_ITEM, chapterIndex, sectionIndex));
        }
    }

    /**
     * Taps are dropped when no listener is set, but a chapter's expand toggle still happens.
     */
    private void click(View view, ItemType type, int position, int subPos) {
        if (mListener != null) {
            mListener.onItemClick(view, type, position, subPos);
        }
    }
}
