/*
 * Fragment that inflates bottomlan and shows or hides the header stayLayout as its scroll view
 * moves. A pre-draw listener keeps the measured title height current. About 200 ms after creation,
 * the view is scrolled to 300 px. Each scroll reads the content view's top on the first call only,
 * then calls biaoTiZhiDing, which compares screen positions to choose the header's visibility. A
 * tap on pop_layout shows a toast, and the three buttons route to onClick.
 */
package com.example.kexuedaquan;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SelectPicPopupWindow2nouse extends Fragment implements View.OnClickListener {

	Bundle data = new Bundle();
	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	private LinearLayout layout;
	private LinearLayout stayScrollLayout, stayLayout;
	private MyScrollView myscrollView1;
	private TableLayout tableLayout1;
	private Button[] button_table = new Button[114];
	/**
	 * True until the first scroll event; it gates the one-time read of topicBarHeight.
	 */
	private boolean flag = true;
	private int textviewHeight;
	private int statusBarHeight = 0;
	private int topicBarHeight = 0;
	private RelativeLayout relativegaodu1;
	private TextView textviewBiaoTiZhiDing1, textviewBiaoTiZhiDing2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = inflater.inflate(R.layout.bottomlan, container, false);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		layout = (LinearLayout) view.findViewById(R.id.pop_layout);

		myscrollView1 = (MyScrollView) view.findViewById(R.id.myscrollView1);
		// 去掉滑动的边界阴影效果
		myscrollView1.setOverScrollMode(View.OVER_SCROLL_NEVER);

		stayLayout = (LinearLayout) view.findViewById(R.id.stayLayout);
		stayScrollLayout = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout);
		relativegaodu1 = (RelativeLayout) view.findViewById(R.id.relativegaodu1);

		// The header starts shown; only biaoTiZhiDing changes it after this.
		stayLayout.setVisibility(View.VISIBLE);

		textviewBiaoTiZhiDing1 = (TextView) view
				.findViewById(R.id.textviewBiaoTiZhiDing1);
		textviewBiaoTiZhiDing2 = (TextView) view
				.findViewById(R.id.textviewBiaoTiZhiDing2);
		textviewBiaoTiZhiDing1.setText("一");
		textviewBiaoTiZhiDing2.setText("1");

		ViewTreeObserver vto = textviewBiaoTiZhiDing1.getViewTreeObserver();
		// Returning true lets every draw go ahead; the listener only reads the height.
		vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

			@Override
			public boolean onPreDraw() {
				// The listener stays registered, so the measured title height is refreshed before
				// every draw; biaoTiZhiDing() reads it.
				textviewHeight = textviewBiaoTiZhiDing1.getMeasuredHeight();
				return true;
			}
		});

		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				myscrollView1.scrollTo(0, 300);
			}
		};
		// A Handler created here posts to this thread's looper, so the scroll runs on the same
		// thread after about 200 ms.
		new Handler().postDelayed(runnable, 200);

		myscrollView1.setOnScrollListener(new MyScrollView.OnScrollLisener() {

			@Override
			public void onScroll(int l, int t, int oldl, int oldt) {
				// Clearing the flag first ensures the content view's top offset is read only once
				// per view.
				if (flag == true) {
					flag = false;
					Window window = getActivity().getWindow();

					// 减去标题栏之后的距离
					topicBarHeight = window
							.findViewById(Window.ID_ANDROID_CONTENT).getTop();
				}
				biaoTiZhiDing();
			}
		});

		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击其他地方说明
				Toast.makeText(getActivity(), "提示：点击窗口外部关闭窗口！",
						Toast.LENGTH_SHORT).show();
			}
		});

		// 取消按钮
		btn_cancel.setOnClickListener(this);
		// 设置按钮监听
		btn_pick_photo = (Button) view.findViewById(R.id.btn_pick_photo);
		btn_take_photo = (Button) view.findViewById(R.id.btn_take_photo);
		btn_pick_photo.setOnClickListener(this);
		btn_take_photo.setOnClickListener(this);
		return view;
	}

	public boolean onTouchEvent(MotionEvent event) {

		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * Shows the header when the list's top still sits lower than the bar height. Example: y = 500,
	 * ycha = 100 and textviewHeight = 60 give 340; height = 0 + 75 = 75 is below that, so the
	 * header shows. If y falls to 200, the result is 40, so it hides. An exact tie falls to the
	 * hide branch.
	 */
	private void biaoTiZhiDing() {
		int[] location = new int[2];
		int[] location2 = new int[2];

		// getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
		stayScrollLayout.getLocationOnScreen(location);
		relativegaodu1.getLocationOnScreen(location2);

		int y = location[1];
		int ycha = location2[1];
		// statusBarHeight is added as it stands, so the threshold is topicBarHeight plus whatever
		// that field holds.
		int height = statusBarHeight + topicBarHeight;
		((TextView) layout.findViewById(R.id.kongjiangaoduceshi))
				.setText(textviewHeight + "--" + height + "   y为" + y
						+ "   ycha为" + ycha);

		if (height < y - ycha - textviewHeight) {
			// Visibility is checked first so that setVisibility runs only when the state actually
			// changes.
			if (stayLayout.getVisibility() == View.GONE) {
				stayLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (height > y - ycha - textviewHeight) {
			}

			if (stayLayout.getVisibility() == View.VISIBLE) {
				stayLayout.setVisibility(View.GONE);
			}
		}

	}
}
