/*
 * Shows the entry screen for the lesson whose zero-based index arrives in the "ke" extra. It tints
 * the status bar and builds five buttons labelled from a string array. The buttons are laid out in
 * two rows sized from the screen width. The first and fifth buttons start LianXiMoShi and
 * WoDeShouCang1, passing the same "ke" value on.
 */
package com.example.kexuedaquan;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class JinRuKe extends ActionBarActivity {
	/**
	 * Shared by both click listeners and reused on every click; each click puts the same "ke"
	 * value again before attaching it.
	 */
	Bundle data = new Bundle();
	private Button button2_1, button2_2, button2_3,button2_4,button2_5;
	private Button[] btn1 = new Button[5];
	private LinearLayout jinruke_linearlayout[] = new LinearLayout[2];
	/**
	 * Zero-based, so the title adds one: a "ke" of 0 gives "第1课".
	 */
	private int lessonIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jinruke);
		setTheme(R.style.mydialog);

		// FLAG_TRANSLUCENT_STATUS only exists from API 19, so older devices keep an opaque status
		// bar.
		if (Build.VERSION.SDK_INT >= 19) {
			setTranslucentStatus(true);
		}

		// The tint manager paints the drawable behind the status bar so that the bar takes the
		// screen's colour.
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.drawable.tongzhilan_use_1);

		Intent intent = getIntent();
		// The launching intent must carry extras, or getExtras() returns null and this call
		// throws; if "ke" is missing, getInt falls back to 0, the first lesson.
		lessonIndex = intent.getExtras().getInt("ke");

		setContentView(R.layout.jinruke);
		setTitle("第" + (lessonIndex + 1) + "课");

		// The placeholder pictures can't say what the buttons are, so each gets its word.
		String[] anNiuZi = getResources().getStringArray(R.array.jinruke_anniu);
		// The loop expects the array to have at least five entries; setId(i) gives the buttons ids
		// 0 to 4.
		for (int i = 0; i < 5; i++) {
			btn1[i] = new Button(JinRuKe.this);
			btn1[i].setId(i);
			btn1[i].setText(anNiuZi[i]);
		}

		DisplayMetrics metric = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metric);

		int pingKuan = metric.widthPixels; // 屏幕宽度（像素）

		jinruke_linearlayout[0] = (LinearLayout) findViewById(R.id.jinruke_linearlayout_1);
		jinruke_linearlayout[0].addView(btn1[0]);
		btn1[0].setBackgroundResource(R.drawable.lianximoshi);
		// Layout params exist only once addView has attached the button, so each addView must come
		// before these writes; integer division runs left to right, e.g. a width of 1080 gives 360
		// wide and 1080 / 9 * 4 = 480 high.
		btn1[0].getLayoutParams().width = pingKuan / 3;
		btn1[0].getLayoutParams().height = pingKuan / 9 * 4;

		jinruke_linearlayout[0].addView(btn1[1]);
		btn1[1].setBackgroundResource(R.drawable.ceshimoshi);
		btn1[1].getLayoutParams().width = pingKuan / 3;
		btn1[1].getLayoutParams().height = pingKuan / 9 * 4;

		jinruke_linearlayout[0].addView(btn1[2]);
		btn1[2].setBackgroundResource(R.drawable.monikaoshi);
		btn1[2].getLayoutParams().width = pingKuan / 3;
		btn1[2].getLayoutParams().height = pingKuan / 9 * 4;

		jinruke_linearlayout[1] = (LinearLayout) findViewById(R.id.jinruke_linearlayout_2);
		jinruke_linearlayout[1].addView(btn1[3]);
		btn1[3].setBackgroundResource(R.drawable.wodecuoti_1);
		btn1[3].getLayoutParams().width = pingKuan / 2;
		// The height keeps a 220:600 ratio to the half-width button; with 1080, 1080 * 220 =
		// 237600, then / 2 = 118800, then / 600 = 198.
		btn1[3].getLayoutParams().height = pingKuan * 220 / 2 / 600;

		jinruke_linearlayout[1].addView(btn1[4]);
		btn1[4].setBackgroundResource(R.drawable.wodeshoucang_1);
		btn1[4].getLayoutParams().width = pingKuan / 2;
		btn1[4].getLayoutParams().height = pingKuan * 220 / 2 / 600;

		btn1[0].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JinRuKe.this, LianXiMoShi.class);
				data.putInt("ke", lessonIndex);
				intent.putExtras(data);
				startActivity(intent);
			}
		});

		btn1[4].setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JinRuKe.this, WoDeShouCang1.class);
				data.putInt("ke", lessonIndex);
				intent.putExtras(data);
				startActivity(intent);
			}
		});

	}

	/**
	 * Sets or clears the one flag bit, leaving the other window flags untouched; the params must
	 * be written back through setAttributes before the change applies.
	 */
	@TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
}
