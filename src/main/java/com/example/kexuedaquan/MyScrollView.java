package com.example.kexuedaquan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener of every scroll; the number panel (SelectPicPopupWindow)
 * moves its pinned title strips from it.
 */
public class MyScrollView extends ScrollView {
	private OnScrollLisener onScrollLisener;

	public interface OnScrollLisener {
		void onScroll(int l, int t, int oldl, int oldt);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollLisener onScrollLisener) {
		this.onScrollLisener = onScrollLisener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The pinned strips are MyScrollViews too, scrolled by biaoTiZhiDing() with no listener of
		// their own.
		if (onScrollLisener != null)
			onScrollLisener.onScroll(l, t, oldl, oldt);
	}
}
