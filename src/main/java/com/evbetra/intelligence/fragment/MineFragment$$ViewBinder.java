/*
 * Wires the fragment's layout into its fields and click handling. bind looks up five views by
 * resource id and stores them in the fragment's package-visible fields. It attaches a click
 * listener to eight views, each forwarding to the fragment's single onClick, which switches on the
 * view id. unbind clears the stored fields. bind must run after the layout is inflated, because
 * every lookup is required.
 */
package com.evbetra.intelligence.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evbetra.intelligence.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is absent from the inflated layout, and the quoted text
		// names the field in that error. Any layout change that removes one of these ids breaks
		// binding for the whole fragment.
		view = finder.findRequiredView(source, R.id.head_iv, "field 'head_iv'");
		target.head_iv = finder.castView(view, R.id.head_iv, "field 'head_iv'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
		target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
		view = finder.findRequiredView(source, R.id.face_layout_txt, "field 'face_view'");
		// The face_view field is filled from the face_layout_txt id, so field name and id differ
		// here.
		target.face_view = finder.castView(view, R.id.face_layout_txt, "field 'face_view'");
		view = finder.findRequiredView(source, R.id.rlCodeOpen, "field 'rlCodeOpen' and method 'onClick'");
		target.rlCodeOpen = finder.castView(view, R.id.rlCodeOpen, "field 'rlCodeOpen'");
		// The rlCodeOpen view is both stored in a field and given a click listener. The other
		// seven listened views are looked up only to attach the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			// ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick,
			// so a double tap does not open a screen twice.
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.settings, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.instructions, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.my_key, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.my_house, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rtl_data, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.temporary_layout, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.face_login, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the five stored fields are nulled. The click listeners stay attached to the views.
	 */
	@Override public void unbind(T target) {
		target.head_iv = null;
		target.tv_name = null;
		target.tv_phone = null;
		target.face_view = null;
		target.rlCodeOpen = null;
	}
}
