/*
 * Robolectric checks of the start screen and the lesson screen on the shipped lesson data. The
 * start screen lists its lessons and passes the chosen zero-based index as "ke". The lesson screen
 * lays out, tints and wires its five buttons from that extra. Both helpers build a lesson screen
 * through setup() and find its buttons by the ids 0 to 4.
 */
package com.example.kexuedaquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (XuanKe) and the lesson screen (JinRuKe). */
@RunWith(RobolectricTestRunner.class)
public class JinRuKeTest {

	static JinRuKe jinRuKe(int ke) {
		// setup() runs the whole start-up chain, so the layout and listeners exist when it
		// returns.
		return Robolectric.buildActivity(JinRuKe.class, new Intent().putExtra("ke", ke)).setup().get();
	}

	static Button anNiu(JinRuKe activity, int i) {
		return (Button) activity.findViewById(i);
	}

	@Test
	public void launcherListsTheShippedLessonsAndOpensTheChosenOne() {
		XuanKe xuanKe = Robolectric.setupActivity(XuanKe.class);
		ViewGroup keLieBiao = (ViewGroup) xuanKe.findViewById(android.R.id.content);
		keLieBiao = (ViewGroup) keLieBiao.getChildAt(0);
		// Two lesson buttons mean the shipped data holds two lessons.
		assertEquals(2, keLieBiao.getChildCount());
		Button di2Ke = (Button) keLieBiao.getChildAt(1);
		assertEquals("第2课", di2Ke.getText().toString());
		di2Ke.performClick();
		Intent intent = shadowOf(xuanKe).getNextStartedActivity();
		assertEquals(JinRuKe.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("ke", -1));
	}

	@Test
	public void lessonScreenShowsTitleFiveWordedButtonsAndTint() {
		JinRuKe activity = jinRuKe(1);
		assertEquals("第2课", activity.getTitle().toString());
		String[] ziMu = { "练习模式", "测试模式", "模拟考试", "我的错题", "我的收藏" };
		int pingKuan = activity.getResources().getDisplayMetrics().widthPixels;
		for (int i = 0; i < 5; i++) {
			Button button = anNiu(activity, i);
			assertEquals(ziMu[i], button.getText().toString());
			assertEquals(i < 3 ? R.id.jinruke_linearlayout_1 : R.id.jinruke_linearlayout_2,
					((View) button.getParent()).getId());
			assertEquals(i < 3 ? pingKuan / 3 : pingKuan / 2, button.getLayoutParams().width);
		}
		// Division comes before multiplication here: a 480-pixel screen gives 53 × 4 = 212, not
		// 213.
		assertEquals(pingKuan / 9 * 4, anNiu(activity, 0).getLayoutParams().height);
		// For 480 pixels: 480 × 220 = 105600, halved to 52800, over 600 gives 88.
		assertEquals(pingKuan * 220 / 2 / 600, anNiu(activity, 4).getLayoutParams().height);
		// The three middle buttons are wired to nothing.
		for (int i = 1; i <= 3; i++)
			assertFalse(anNiu(activity, i).hasOnClickListeners());
		// SystemBarTintManager's view, last in the decor, paints the translucent status bar.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View tint = decor.getChildAt(decor.getChildCount() - 1);
		assertEquals(R.drawable.tongzhilan_use_1, shadowOf(tint.getBackground()).getCreatedFromResId());
	}

	@Test
	public void practiceAndFavouritesButtonsPassTheLesson() {
		JinRuKe activity = jinRuKe(1);
		Class<?>[] muBiao = { LianXiMoShi.class, WoDeShouCang1.class };
		int[] anNiu = { 0, 4 };
		for (int i = 0; i < 2; i++) {
			anNiu(activity, anNiu[i]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// intent from its own click.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(muBiao[i].getName(), intent.getComponent().getClassName());
			assertEquals(1, intent.getExtras().getInt("ke"));
		}
	}
}
