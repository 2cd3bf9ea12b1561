/*
 * Shows a bottom panel of 1026 numbered question buttons spread over 20 grids, highlights and
 * scrolls to the one picked by the "laka" argument, and reports taps to the hosting LianXiMoShi
 * activity's handler. onCreateView builds and sizes the buttons, finds the starting button by
 * walking the per-grid index boundaries, and posts runnables that record screen positions and
 * scroll the main list by their difference. Each scroll of myscrollView1 calls biaoTiZhiDing,
 * which compares the screen position of two touch-blocked title strips with the tracked header
 * layouts and scrolls both strips so the current titles stay pinned. Button labels restart at 1 at
 * grids 5, 10 and 15, while the ids sent to the handler stay the running index 0 to 1025.
 */
package com.example.kexuedaquan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Serves as the click listener for every button and holds the pinned-title logic; it must be
 * hosted by a LianXiMoShi activity, because onCreateView and biaoTiZhiDing cast getActivity() to
 * it and take its handler.
 */
public class SelectPicPopupWindow extends Fragment implements View.OnClickListener {
	/**
	 * Zero-based index into btn1 of the question to start at, parsed from the "laka" argument; see
	 * the worked example in the search loop below.
	 */
	int diJiTi;
	/**
	 * tvH and tvH2 are the natural heights of the two title text views, measured once in
	 * onCreateView; they set the strip heights and are the step sizes of every offset in
	 * biaoTiZhiDing.
	 */
	private int tvH, tvH2,tvHceshi;
	/**
	 * The main scrolling list; its scroll callback drives biaoTiZhiDing.
	 */
	private MyScrollView myscrollView1;
	/**
	 * stayLayout1 and stayLayout2 are the pinned title strips, sized to one title each and moved
	 * only by code.
	 */
	private MyScrollView stayLayout1;
	private MyScrollView stayLayout2;
	private TextView textviewBiaoTiZhiDing1;
	private TextView textviewBiaoTiZhiDing2;
	private TextView kongjiangaoduceshi;
	private int[] btn_R_id = new int[1026];
	/**
	 * Header rows in the same order as the grids; biaoTiZhiDing reads the screen y of entries 1 to
	 * 19.
	 */
	private LinearLayout[] layoutBiaoTi = new LinearLayout[20];
	/**
	 * Grid k holds btn1 indices btnTotal[k] up to btnTotal[k + 1] - 1, using the boundary table in
	 * onCreateView.
	 */
	private GridLayout[] myv7gl = new GridLayout[20];

	/**
	 * Handler of the host activity; every tap is forwarded to it as an empty message whose what is
	 * the tapped view's id.
	 */
	private Handler handler;
	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	private Button[] btnTemp1 = new Button[6];
	/**
	 * Index i is also the view id set in onCreateView, which is the value onClick sends.
	 */
	private Button[] btn1 = new Button[1026];// 底部的所有题的Button按钮
	private Button button_table;
	private AVLoadingIndicatorView avloadingIndicatorView_Pacman;//谜之飘旋按钮
	/**
	 * True until the first scroll callback, which clears it so the content view's top is looked up
	 * only once.
	 */
	private boolean flag = true;
	private int topicBarHeight = 0;// 题目栏的高度
	/**
	 * Scratch buffer reused for each header's getLocationOnScreen; only its y is copied on.
	 */
	private int[] location = new int[2];
	private int[] lsL2 = new int[2];
	/**
	 * Screen y of headers 1 to 19; slot 0 is never filled or read.
	 */
	private int[] location20ge = new int[20];
	int[] btn_DiJiTi_location = new int[2];// 第几题按钮的位置[0]是x[1]是y,以屏幕左上角为0
	int[] btn_Di1Ti_location = new int[2];// 第1题按钮的位置[0]是x[1]是y;以屏幕左上角为0
	private FrameLayout framelayout1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the host is any other activity.
		LianXiMoShi m = (LianXiMoShi) getActivity();
		handler = m.handler;
		final Bundle bundle = getArguments();
		// Inflating through a clone bound to MyDialogStyleBottom applies that style to the panel's
		// views without changing the activity's own theme.
		Context contextThemeWrapper = new ContextThemeWrapper(getActivity(),
				R.style.MyDialogStyleBottom);
		// 用这个ContextThemeWrapper作为LayoutInflater的context
		LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
		View view = localInflater.inflate(R.layout.bottomlan, container, false);// 弹出来的“窗口”

		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen width drives every button's size below.
		int pingKuan = dm.widthPixels;// 获得屏幕的宽度（像素）

		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);

		this.textviewBiaoTiZhiDing1 = (TextView) view
				.findViewById(R.id.textviewBiaoTiZhiDing1);
		textviewBiaoTiZhiDing2 = (TextView) view
				.findViewById(R.id.textviewBiaoTiZhiDing2);
		this.kongjiangaoduceshi = (TextView) view
				.findViewById(R.id.kongjiangaoduceshi);

		// An UNSPECIFIED spec with size 0 lets each title report its natural height before any
		// layout pass has run; those heights fix the strip sizes further down.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		textviewBiaoTiZhiDing1.measure(w, h);
		tvH = textviewBiaoTiZhiDing1.getMeasuredHeight();
		textviewBiaoTiZhiDing2.measure(w, h);
		tvH2 = textviewBiaoTiZhiDing2.getMeasuredHeight();
		// Creates all 1026 buttons up front; setId(i) makes each id equal its array index, so
		// onClick can send the index straight to the handler.
		for (int i = 0; i < 1026; ++i) {
			btn1[i] = new Button(getActivity());
			btn1[i].setBackgroundResource(R.drawable.botomlan_btn_gray);
			btn1[i].setId(i);
			btn1[i].setOnClickListener(this);
		}

		// 按钮编号连续分布在20个myGridView中
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[0] = (GridLayout) view
					.findViewById(R.id.myv7gl1);
			// Grid 0 takes btn1[0] to btn1[108], labelled 1 to 109. addView must come first: a new
			// Button has no layout params until the GridLayout supplies defaults, and the next
			// lines resize those.
			for (int j = 0; j < 109; ++j) {
				myv7gl[0].addView(btn1[j]);
				btn1[j].setText("" + (j + 1));
				// Width is a sixth and height an eighth of the screen width; on a 1080 px wide
				// screen each button is 180 by 135 px.
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[1] = (GridLayout) view
					.findViewById(R.id.myv7gl2);

			for (int j = 109; j < 200; ++j) {
				myv7gl[1].addView(btn1[j]);
				btn1[j].setText("" + (j + 1));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[2] = (GridLayout) view
					.findViewById(R.id.myv7gl3);

			for (int j = 200; j < 278; ++j) {
				myv7gl[2].addView(btn1[j]);
				btn1[j].setText("" + (j + 1));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[3] = (GridLayout) view
					.findViewById(R.id.myv7gl4);

			for (int j = 278; j < 366; ++j) {
				myv7gl[3].addView(btn1[j]);
				btn1[j].setText("" + (j + 1));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[4] = (GridLayout) view
					.findViewById(R.id.myv7gl5);

			for (int j = 366; j < 443; ++j) {
				myv7gl[4].addView(btn1[j]);
				btn1[j].setText("" + (j + 1));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[5] = (GridLayout) view
					.findViewById(R.id.myv7gl6);

			// From grid 5 the labels restart: btn1[443] shows 1 and btn1[490] shows 48, and grids
			// 6 to 9 continue that count with the same 443 offset.
			for (int j = 443; j < 491; ++j) {
				myv7gl[5].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 443));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[6] = (GridLayout) view
					.findViewById(R.id.myv7gl7);

			for (int j = 491; j < 539; ++j) {
				myv7gl[6].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 443));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[7] = (GridLayout) view
					.findViewById(R.id.myv7gl8);

			for (int j = 539; j < 591; ++j) {
				myv7gl[7].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 443));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[8] = (GridLayout) view
					.findViewById(R.id.myv7gl9);

			for (int j = 591; j < 639; ++j) {
				myv7gl[8].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 443));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[9] = (GridLayout) view
					.findViewById(R.id.myv7gl10);

			for (int j = 639; j < 694; ++j) {
				myv7gl[9].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 443));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[10] = (GridLayout) view
					.findViewById(R.id.myv7gl11);

			// Labels restart again at grid 10, so btn1[694] shows 1; grids 11 to 14 keep the 694
			// offset.
			for (int j = 694; j < 746; ++j) {
				myv7gl[10].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 694));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[11] = (GridLayout) view
					.findViewById(R.id.myv7gl12);

			for (int j = 746; j < 802; ++j) {
				myv7gl[11].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 694));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[12] = (GridLayout) view
					.findViewById(R.id.myv7gl13);

			for (int j = 802; j < 829; ++j) {
				myv7gl[12].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 694));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[13] = (GridLayout) view
					.findViewById(R.id.myv7gl14);

			for (int j = 829; j < 893; ++j) {
				myv7gl[13].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 694));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[14] = (GridLayout) view
					.findViewById(R.id.myv7gl15);

			for (int j = 893; j < 922; ++j) {
				myv7gl[14].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 694));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[15] = (GridLayout) view
					.findViewById(R.id.myv7gl16);

			// Last restart at grid 15: btn1[922] shows 1, and grid 19 ends at btn1[1025] showing
			// 104.
			for (int j = 922; j < 943; ++j) {
				myv7gl[15].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 922));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[16] = (GridLayout) view
					.findViewById(R.id.myv7gl17);

			for (int j = 943; j < 959; ++j) {
				myv7gl[16].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 922));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[17] = (GridLayout) view
					.findViewById(R.id.myv7gl18);

			for (int j = 959; j < 976; ++j) {
				myv7gl[17].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 922));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[18] = (GridLayout) view
					.findViewById(R.id.myv7gl19);

			for (int j = 976; j < 997; ++j) {
				myv7gl[18].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 922));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}
		for (int i = 0; i < 1; ++i) {
			this.myv7gl[19] = (GridLayout) view
					.findViewById(R.id.myv7gl20);

			for (int j = 997; j < 1026; ++j) {
				myv7gl[19].addView(btn1[j]);
				btn1[j].setText("" + (j + 1 - 922));
				btn1[j].getLayoutParams().width = pingKuan / 6;
				btn1[j].getLayoutParams().height = pingKuan / 8;
			}
		}

		// Header layouts come in four groups of five; indices 5, 10 and 15 start groups two to
		// four, the same points where button labels restart.
		this.layoutBiaoTi[0] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_1_1);
		layoutBiaoTi[1] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_1_2);
		layoutBiaoTi[2] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_1_3);
		layoutBiaoTi[3] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_1_4);
		layoutBiaoTi[4] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_1_5);
		layoutBiaoTi[5] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_2_1);
		layoutBiaoTi[6] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_2_2);
		layoutBiaoTi[7] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_2_3);
		layoutBiaoTi[8] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_2_4);
		layoutBiaoTi[9] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_2_5);
		layoutBiaoTi[10] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_3_1);
		layoutBiaoTi[11] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_3_2);
		layoutBiaoTi[12] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_3_3);
		layoutBiaoTi[13] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_3_4);
		layoutBiaoTi[14] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_3_5);
		layoutBiaoTi[15] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_4_1);
		layoutBiaoTi[16] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_4_2);
		layoutBiaoTi[17] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_4_3);
		layoutBiaoTi[18] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_4_4);
		layoutBiaoTi[19] = (LinearLayout) view
				.findViewById(R.id.stayScrollLayout_4_5);

		stayLayout1 = (MyScrollView) view.findViewById(R.id.stayLayout1);
		// Consumes every touch so the user cannot scroll the sticky strip; only biaoTiZhiDing() moves
		// it.
		stayLayout1.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		stayLayout2 = (MyScrollView) view.findViewById(R.id.stayLayout2);
		stayLayout2.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// 设置底部的高度
		ViewGroup.LayoutParams layoutParams = stayLayout1.getLayoutParams();
		// Each strip is exactly one title high, so only that much of its content shows;
		// biaoTiZhiDing picks which part by scrolling.
		layoutParams.height = tvH;
		stayLayout1.setLayoutParams(layoutParams);
		ViewGroup.LayoutParams layoutParams2 = stayLayout2.getLayoutParams();
		layoutParams2.height = tvH2;
		stayLayout2.setLayoutParams(layoutParams2);
		myscrollView1 = (MyScrollView) view.findViewById(R.id.myscrollView1);
		myscrollView1.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// A missing "laka" argument or a non-numeric value fails here with an exception.
		diJiTi = Integer.parseInt(bundle.getString("laka"));// 获得从题库“哪里点进用户栏目”

		int myI = 0, myJ = diJiTi;// 第myI个myGridView的第myJ个按钮
		int[] btnTotal = { 0, 109, 200, 278, 366, 443, 491, 539, 591, 639, 694,
				746, 802, 829, 893, 922, 943, 959, 976, 997, 1026 };// 各myGridView按钮编号的累计边界

		Button btnFound = null;
		// Child 0 of grid 0 is btn1[0], the reference point for the initial scroll.
		final Button fragment_btn_Di1Ti = (Button) myv7gl[0].getChildAt(0);
		// Starts at grid 0 with the raw index and stops at the first grid that has a child at myJ.
		// diJiTi must lie in 0 to 1025; otherwise myI runs past 19 and myv7gl[20] throws
		// ArrayIndexOutOfBoundsException.
		while (btnFound == null) {
			btnFound = (Button) myv7gl[myI].getChildAt(myJ);
			if (btnFound != null) {
				break;
			}
			// Skips past grid myI by subtracting its button count, turning myJ into an index local
			// to the next grid. For example, with diJiTi = 150, grid 0 has only 109 children, so
			// getChildAt returns null and myJ becomes 150 + 0 - 109 = 41. Child 41 of grid 1 is
			// btn1[150], labelled "151". So "laka" is a zero-based index into btn1.
			myJ = myJ + btnTotal[myI] - btnTotal[myI + 1];
			myI++;
		}
		final Button fragment_btn_DiJiTi = btnFound;
		textviewBiaoTiZhiDing1 = (TextView) view
				.findViewById(R.id.textviewBiaoTiZhiDing1);
		// Posting defers the reads until the views are laid out and attached, when screen
		// positions are real; the runnable posted on myscrollView1 below reads these two arrays.
		fragment_btn_DiJiTi.post(new Runnable() {

			@Override
			public void run() {
				fragment_btn_DiJiTi.getLocationOnScreen(btn_DiJiTi_location);
				fragment_btn_Di1Ti.getLocationOnScreen(btn_Di1Ti_location);
			}
		});

		// Marks the starting question green; all other buttons keep the gray background set at
		// creation.
		fragment_btn_DiJiTi.setBackgroundResource(R.drawable.botomlan_btn_green);
		stayLayout2 = (MyScrollView) view.findViewById(R.id.stayLayout2);
		stayLayout2.getLocationOnScreen(lsL2);

		this.myscrollView1.post(new Runnable() {

			@Override
			public void run() {
				// The two buttons' screen y differ by their distance inside the list, so scrolling
				// by it brings the chosen row to where the first row was. Example: first button at
				// y 200 and chosen button at y 1400 give scrollTo(0, 1200).
				myscrollView1.scrollTo(0, btn_DiJiTi_location[1]
						- btn_Di1Ti_location[1]);
			}
		});
		// Every scroll step recomputes the pinned titles from current screen positions.
		myscrollView1.setOnScrollListener(new MyScrollView.OnScrollLisener() {

			@Override
			public void onScroll(int l, int t, int oldl, int oldt) {
				if (flag) {
					flag = false;
					topicBarHeight = getActivity().getWindow()
							.findViewById(android.R.id.content).getTop();
				}
				// Called on every scroll, including the programmatic one from the posted scrollTo.
				SelectPicPopupWindow.this.biaoTiZhiDing();
			}
		});

		// 获得fragment对应的activity
		 avloadingIndicatorView_Pacman = (AVLoadingIndicatorView)
		 this.getActivity().findViewById(R.id.avloadingIndicatorView_Pacman);//获得谜之飘旋按钮
		// SelectPicPopupWindow 是fragment
		 avloadingIndicatorView_Pacman.setVisibility(View.INVISIBLE);//开始谜之飘旋不可见
		return view;

	}

	public boolean onTouchEvent(MotionEvent event) {
		return true;

	}

	@Override
	public void onClick(View v) {
		// Question buttons have ids 0 to 1025, so they all reach the default branch.
		switch (v.getId()) {
		case R.id.btn_cancel:
			// -10001 lies outside 0 to 1025, so the handler can tell a cancel from any question.
			handler.sendEmptyMessage(-10001);
			break;
		default:
			// Sends the running index, not the label: tapping btn1[443], which shows 1, sends 443.
			handler.sendEmptyMessage(v.getId());
			break;
		}
	}

	// 实现滚动效果的方法：
	private void biaoTiZhiDing() {

		// Runs on every scroll of myscrollView1. stayLayout2's offset grows by tvH2 for each
		// header that has passed the strip, plus tvH for each group start (headers 5, 10, 15)
		// passed; stayLayout1 moves only at group starts, by tvH + tvH2 each. The checks run in
		// header order, so if two bands overlap the later scrollTo wins, and when an edge lands
		// exactly on a header's y that header's bands skip it and the strips may keep their
		// previous offsets.
		LianXiMoShi m = (LianXiMoShi) this.getActivity();
		handler = m.handler;

		// Headers are re-read on each call because their screen y changes as the list scrolls;
		// header 0 is not read, as the first band treats everything above header 1 as offset 0.
		for (int i = 1; i < 20; i++) {
			layoutBiaoTi[i].getLocationOnScreen(location);
			this.location20ge[i] = location[1];
		}

		// The strip's own screen y is re-read too, replacing the value taken in onCreateView.
		this.stayLayout2.getLocationOnScreen(this.lsL2);
		// Whole strip is above header 1: both strips rest at 0.
		if (lsL2[1] + tvH2 < location20ge[1]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, 0);
		}
		// Header 1 overlaps the strip from below, so stayLayout2 is pushed up by the overlap.
		// Example: lsL2[1] = 300, tvH2 = 40 and header 1 at y 320 give 300 + 40 - 320 = 20, rising
		// to 40 as the header meets the strip's top.
		if (lsL2[1] + tvH2 > location20ge[1] && lsL2[1] < location20ge[1]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, lsL2[1] + tvH2 - location20ge[1]);
		}
		// Header 1 has passed the strip's top and header 2 is still below its bottom: stayLayout2
		// holds at one full title, tvH2.
		if (lsL2[1] > location20ge[1] && lsL2[1] + tvH2 < location20ge[2]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, tvH2);
		}
		// The same overlap rule repeats for each header k, starting from (k - 1) * tvH2 and ending
		// at k * tvH2 once header k passes.
		if (lsL2[1] + tvH2 > location20ge[2] && lsL2[1] < location20ge[2]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 2) - location20ge[2]);
		}
		if (lsL2[1] > location20ge[2] && lsL2[1] + tvH2 < location20ge[3]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, tvH2 * 2);
		}
		if (lsL2[1] + tvH2 > location20ge[3] && lsL2[1] < location20ge[3]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 3) - location20ge[3]);
		}
		if (lsL2[1] > location20ge[3] && lsL2[1] + tvH2 < location20ge[4]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, tvH2 * 3);
		}
		if (lsL2[1] + tvH2 > location20ge[4] && lsL2[1] < location20ge[4]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 4) - location20ge[4]);
		}
		if (lsL2[1] > location20ge[4] && lsL2[1] + tvH2 < location20ge[5]) {
			this.stayLayout1.scrollTo(0, 0);
			this.stayLayout2.scrollTo(0, tvH2 * 4);
		}
		// Header 5 starts a group: its band is widened by tvH and both strips move by the same
		// overlap. With tvH = 60, tvH2 = 40, lsL2[1] = 300 and header 5 at 290, stayLayout1 goes
		// to 50 and stayLayout2 to 4 * 40 + 50 = 210; at the band's end they reach 100 and 260,
		// matching the next band.
		if (lsL2[1] + tvH2 > location20ge[5]
				&& lsL2[1] < location20ge[5] + tvH) {
			this.stayLayout1.scrollTo(0, lsL2[1] + tvH2 - location20ge[5]);
			this.stayLayout2
					.scrollTo(0, lsL2[1] + (tvH2 * 5) - location20ge[5]);
		}
		// After the first group start stayLayout1 stays at tvH + tvH2 until header 10.
		if (lsL2[1] > location20ge[5] + tvH && lsL2[1] + tvH2 < location20ge[6]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, (tvH2 * 5) + tvH);
		}
		// Inside the second group every offset carries the extra tvH from the passed group start.
		if (lsL2[1] + tvH2 > location20ge[6] && lsL2[1] < location20ge[6]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 6) + tvH
					- location20ge[6]);
		}
		if (lsL2[1] > location20ge[6] && lsL2[1] + tvH2 < location20ge[7]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, (tvH2 * 6) + tvH);
		}
		if (lsL2[1] + tvH2 > location20ge[7] && lsL2[1] < location20ge[7]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 7) + tvH
					- location20ge[7]);
		}
		if (lsL2[1] > location20ge[7] && lsL2[1] + tvH2 < location20ge[8]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, (tvH2 * 7) + tvH);
		}
		if (lsL2[1] + tvH2 > location20ge[8] && lsL2[1] < location20ge[8]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 8) + tvH
					- location20ge[8]);
		}
		if (lsL2[1] > location20ge[8] && lsL2[1] + tvH2 < location20ge[9]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, (tvH2 * 8) + tvH);
		}
		if (lsL2[1] + tvH2 > location20ge[9] && lsL2[1] < location20ge[9]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 9) + tvH
					- location20ge[9]);
		}
		if (lsL2[1] > location20ge[9] && lsL2[1] + tvH2 < location20ge[10]) {
			this.stayLayout1.scrollTo(0, tvH + tvH2);
			this.stayLayout2.scrollTo(0, (tvH2 * 9) + tvH);
		}
		// Second group start: stayLayout1 moves from tvH + tvH2 to 2 * (tvH + tvH2), and
		// stayLayout2 gains a second tvH by the band's end.
		if (lsL2[1] + tvH2 > location20ge[10]
				&& lsL2[1] < location20ge[10] + tvH) {
			this.stayLayout1.scrollTo(0, lsL2[1] + (tvH2 * 2) + tvH
					- location20ge[10]);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 10) + tvH
					- location20ge[10]);
		}
		// Both strips now carry two tvH steps until header 15.
		if (lsL2[1] > location20ge[10] + tvH
				&& lsL2[1] + tvH2 < location20ge[11]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, (tvH2 * 10) + tvH * 2);
		}
		if (lsL2[1] + tvH2 > location20ge[11] && lsL2[1] < location20ge[11]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 11) + tvH * 2
					- location20ge[11]);
		}
		if (lsL2[1] > location20ge[11] && lsL2[1] + tvH2 < location20ge[12]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, (tvH2 * 11) + tvH * 2);
		}
		if (lsL2[1] + tvH2 > location20ge[12] && lsL2[1] < location20ge[12]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 12) + tvH * 2
					- location20ge[12]);
		}
		if (lsL2[1] > location20ge[12] && lsL2[1] + tvH2 < location20ge[13]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, (tvH2 * 12) + tvH * 2);
		}
		if (lsL2[1] + tvH2 > location20ge[13] && lsL2[1] < location20ge[13]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 13) + tvH * 2
					- location20ge[13]);
		}
		if (lsL2[1] > location20ge[13] && lsL2[1] + tvH2 < location20ge[14]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, (tvH2 * 13) + tvH * 2);
		}
		if (lsL2[1] + tvH2 > location20ge[14] && lsL2[1] < location20ge[14]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 14) + tvH * 2
					- location20ge[14]);
		}
		if (lsL2[1] > location20ge[14] && lsL2[1] + tvH2 < location20ge[15]) {
			this.stayLayout1.scrollTo(0, tvH * 2 + tvH2 * 2);
			this.stayLayout2.scrollTo(0, (tvH2 * 14) + tvH * 2);
		}
		// Third group start: stayLayout1 moves on to 3 * (tvH + tvH2) and stayLayout2 gains a
		// third tvH.
		if (lsL2[1] + tvH2 > location20ge[15]
				&& lsL2[1] < location20ge[15] + tvH) {
			this.stayLayout1.scrollTo(0, lsL2[1] + (tvH2 * 3) + tvH * 2
					- location20ge[15]);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 15) + tvH * 2
					- location20ge[15]);
		}
		// From here on every offset carries three tvH steps.
		if (lsL2[1] > location20ge[15] + tvH
				&& lsL2[1] + tvH2 < location20ge[16]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, (tvH2 * 15) + tvH * 3);
		}
		if (lsL2[1] + tvH2 > location20ge[16] && lsL2[1] < location20ge[16]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 16) + tvH * 3
					- location20ge[16]);
		}
		if (lsL2[1] > location20ge[16] && lsL2[1] + tvH2 < location20ge[17]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, (tvH2 * 16) + tvH * 3);
		}
		if (lsL2[1] + tvH2 > location20ge[17] && lsL2[1] < location20ge[17]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 17) + tvH * 3
					- location20ge[17]);
		}
		if (lsL2[1] > location20ge[17] && lsL2[1] + tvH2 < location20ge[18]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, (tvH2 * 17) + tvH * 3);
		}
		if (lsL2[1] + tvH2 > location20ge[18] && lsL2[1] < location20ge[18]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 18) + tvH * 3
					- location20ge[18]);
		}
		if (lsL2[1] > location20ge[18] && lsL2[1] + tvH2 < location20ge[19]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, (tvH2 * 18) + tvH * 3);
		}
		if (lsL2[1] + tvH2 > location20ge[19] && lsL2[1] < location20ge[19]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, lsL2[1] + (tvH2 * 19) + tvH * 3
					- location20ge[19]);
		}
		// Header 19 is the last: past it the strip stays on it to the end of the list.
		if (lsL2[1] > location20ge[19]) {
			this.stayLayout1.scrollTo(0, tvH * 3 + tvH2 * 3);
			this.stayLayout2.scrollTo(0, (tvH2 * 19) + tvH * 3);
		}
	}

}
