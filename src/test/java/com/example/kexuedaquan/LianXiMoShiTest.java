/*
 * Robolectric checks of practice mode on lesson 0 and of its number panel. Opening the panel
 * commits its fragment asynchronously, so the tests idle the main looper before looking at the
 * panel. They idle again after a tap, then check that the question moved and that the panel's
 * container is empty. The panel is tested at the current question, past its first grid, after a
 * cancel, under a real touch, across recreation and in landscape, and its other fragment form is
 * added directly.
 */
package com.example.kexuedaquan;

import static com.example.kexuedaquan.WoDeShouCang1Test.open;
import static com.example.kexuedaquan.WoDeShouCang1Test.option;
import static com.example.kexuedaquan.WoDeShouCang1Test.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Practice mode (LianXiMoShi) and its number panel (SelectPicPopupWindow). */
@RunWith(RobolectricTestRunner.class)
public class LianXiMoShiTest {

	static void idle() {
		// Runs every task queued on the main looper, including pending fragment commits and posted
		// messages.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Practice on lesson 1 with nothing favourited, the panel opened from question "tiShu". */
	static LianXiMoShi panelOpenedAt(int tiShu) {
		LianXiMoShi a = open(LianXiMoShi.class, 0, null);
		// This is set before the click, because the click handler copies tiShuDongTai into the
		// panel's "laka" argument.
		a.tiShuDongTai = tiShu;
		a.findViewById(R.id.tiHao).performClick();
		idle();
		return a;
	}

	static int screenY(LianXiMoShi a, int id) {
		int[] location = new int[2];
		a.findViewById(id).getLocationOnScreen(location);
		return location[1];
	}

	@Test
	public void practiceGoesThroughEveryQuestionFromTheFirst() {
		LianXiMoShi a = open(LianXiMoShi.class, 0, null);
		// Practice starts at question 0, where there is no earlier question to go back to.
		assertEquals("在标准大气压下，水的沸点是多少？", text(a, R.id.textViewTiMu));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.shangyiti).getVisibility());
		option(a, 2).performClick();
		assertEquals("√ C. 100℃", option(a, 2).getText().toString());
		a.findViewById(R.id.xiayiti).performClick();
		assertEquals("下列动物中，哪些是哺乳动物？", text(a, R.id.textViewTiMu));
		assertEquals(View.VISIBLE, a.findViewById(R.id.shangyiti).getVisibility());
	}

	@Test
	public void questionFavouritedInPracticeShowsOnTheFavouritesScreen() {
		LianXiMoShi a = open(LianXiMoShi.class, 0, null);
		a.findViewById(R.id.xiayiti).performClick();
		a.findViewById(R.id.xiayiti).performClick();
		// This favourites question 2. The favourites screen, opened with null, keeps that stored
		// choice instead of writing its own.
		a.findViewById(R.id.buttonShouCang).performClick();
		WoDeShouCang1 shouCang = open(WoDeShouCang1.class, 0, null);
		assertEquals("植物进行光合作用时吸收____，放出____。", text(shouCang, R.id.textViewTiMu));
	}

	@Test
	public void panelOpensWithTheCurrentQuestionGreen() {
		LianXiMoShi a = open(LianXiMoShi.class, 0, null);
		a.findViewById(R.id.xiayiti).performClick();
		a.findViewById(R.id.tiHao).performClick();
		// The indicator turns on synchronously inside the click, and the panel hides it only once
		// its commit has run.
		assertEquals(View.VISIBLE, a.findViewById(R.id.avloadingIndicatorView_Pacman).getVisibility());
		idle();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.avloadingIndicatorView_Pacman).getVisibility());
		// One step forward left tiShuDongTai at 1, which is passed as a string.
		assertEquals("1", a.getSupportFragmentManager().findFragmentById(R.id.mianBan).getArguments().getString("laka"));
		assertEquals(R.drawable.botomlan_btn_green, shadowOf(a.findViewById(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.botomlan_btn_gray, shadowOf(a.findViewById(0).getBackground()).getCreatedFromResId());
		int anNiu = 0;
		for (int i = 1; i <= 20; i++)
			anNiu += ((GridLayout) a.findViewById(a.getResources().getIdentifier("myv7gl" + i, "id", a.getPackageName()))).getChildCount();
		assertEquals(1026, anNiu);
		// Ids count panel positions from 0 across every grid, but the labels restart: id 442 reads
		// 443, yet ids 443 and 694 both read 1.
		assertEquals("443", ((Button) a.findViewById(442)).getText().toString());
		assertEquals("1", ((Button) a.findViewById(443)).getText().toString());
		assertEquals("1", ((Button) a.findViewById(694)).getText().toString());
		assertEquals("104", ((Button) a.findViewById(1025)).getText().toString());
		assertEquals(0, a.findViewById(R.id.myscrollView1).getScrollY());
	}

	@Test
	public void panelOpenedPastTheFirstGridGreensThatButton() {
		LianXiMoShi a = panelOpenedAt(500);
		// The green button follows tiShuDongTai as an id, even when that button's label, 58,
		// differs from the id.
		assertEquals(R.drawable.botomlan_btn_green, shadowOf(a.findViewById(500).getBackground()).getCreatedFromResId());
		assertEquals("58", ((Button) a.findViewById(500)).getText().toString());
	}

	@Test
	public void tappingANumberShowsThatQuestionAndClosesThePanel() {
		LianXiMoShi a = panelOpenedAt(0);
		// Button id 2 reaches the handler as msg.what 2, which stores 1 before calling
		// xiaYiTiZongHe, and question 2 ends up shown.
		a.findViewById(2).performClick();
		idle();
		assertEquals("植物进行光合作用时吸收____，放出____。", text(a, R.id.textViewTiMu));
		assertNull(a.getSupportFragmentManager().findFragmentById(R.id.mianBan));
		// A number past the lesson's last question leaves the question as it is.
		a.findViewById(R.id.tiHao).performClick();
		idle();
		// 443 is not below the lesson's question count, so the handler skips the move but still
		// removes the panel.
		a.findViewById(443).performClick();
		idle();
		assertEquals("植物进行光合作用时吸收____，放出____。", text(a, R.id.textViewTiMu));
		assertNull(a.getSupportFragmentManager().findFragmentById(R.id.mianBan));
	}

	@Test
	public void cancelClosesThePanel() {
		LianXiMoShi a = panelOpenedAt(0);
		assertNotNull(a.getSupportFragmentManager().findFragmentById(R.id.mianBan));
		// Cancel sends -10001, which fails the range check, so only the removal runs and question
		// 0 stays.
		a.findViewById(R.id.btn_cancel).performClick();
		idle();
		assertNull(a.getSupportFragmentManager().findFragmentById(R.id.mianBan));
		assertEquals("在标准大气压下，水的沸点是多少？", text(a, R.id.textViewTiMu));
	}

	// 题号 sits on its own row above the question, beneath the open panel, which takes the touch.
	@Test
	public void aTouchAtTiHaoOverTheOpenPanelAddsNoSecondPanel() {
		LianXiMoShi a = panelOpenedAt(0);
		View tiHao = a.findViewById(R.id.tiHao);
		// tiHao must sit wholly above the question text.
		assertTrue(screenY(a, R.id.tiHao) + tiHao.getHeight() <= screenY(a, R.id.textViewTiMu));
		int[] xy = new int[2];
		tiHao.getLocationInWindow(xy);
		// The touch goes through the decor view at tiHao's centre, in window coordinates, as a
		// real tap would, rather than through performClick.
		float x = xy[0] + tiHao.getWidth() / 2f, y = xy[1] + tiHao.getHeight() / 2f;
		View decor = a.getWindow().getDecorView();
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		idle();
		// Still one child: the panel on top took the tap, so tiHao's listener added no second
		// panel.
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.mianBan)).getChildCount());
	}

	@Test
	public void afterTheScreenTurnsATappedNumberShowsItsQuestionAndClosesThePanel() {
		ActivityController<LianXiMoShi> c = Robolectric.buildActivity(LianXiMoShi.class, new Intent().putExtra("ke", 0)).setup();
		c.get().findViewById(R.id.tiHao).performClick();
		idle();
		// The tap on the restored panel must act on the new activity: its question moves and its
		// container empties.
		LianXiMoShi a = c.recreate().get();
		a.findViewById(2).performClick();
		idle();
		assertEquals("植物进行光合作用时吸收____，放出____。", text(a, R.id.textViewTiMu));
		assertNull(a.getSupportFragmentManager().findFragmentById(R.id.mianBan));
	}

	// In landscape the last grid is taller than the list's window, so its header passes the strips.
	@Test
	@Config(qualifiers = "land")
	public void scrollingToTheEndLeavesTheStripsOnTheLastHeaders() {
		LianXiMoShi a = panelOpenedAt(0);
		// scrollTo clamps a huge target to the list's furthest scroll.
		a.findViewById(R.id.myscrollView1).scrollTo(0, Integer.MAX_VALUE / 2);
		assertTrue(screenY(a, R.id.stayScrollLayout_4_5) < screenY(a, R.id.stayLayout2));
		int tvH = a.findViewById(R.id.textviewBiaoTiZhiDing1).getHeight();
		int tvH2 = a.findViewById(R.id.textviewBiaoTiZhiDing2).getHeight();
		// At the end each strip's offset is a sum of the two title heights: three of each for the
		// first strip, and nineteen of the second kind plus three of the first for the second
		// strip.
		assertEquals(tvH * 3 + tvH2 * 3, a.findViewById(R.id.stayLayout1).getScrollY());
		assertEquals(tvH2 * 19 + tvH * 3, a.findViewById(R.id.stayLayout2).getScrollY());
	}

	// The panel's fragment form SelectPicPopupWindow2nouse: it adds, and its delayed scroll runs
	// biaoTiZhiDing().
	@Test
	public void theOtherPanelFormAddsAndHidesItsStripWhenScrolled() {
		LianXiMoShi a = open(LianXiMoShi.class, 0, null);
		// commitNow adds the fragment at once, so stayLayout can be checked before any looper time
		// passes.
		a.getSupportFragmentManager().beginTransaction().add(R.id.mianBan, new SelectPicPopupWindow2nouse()).commitNow();
		assertEquals(View.VISIBLE, a.findViewById(R.id.stayLayout).getVisibility());
		// Advancing the clock 200 ms lets the fragment's delayed scroll to 300 run, after which
		// the strip is hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(300, a.findViewById(R.id.myscrollView1).getScrollY());
		assertEquals(View.GONE, a.findViewById(R.id.stayLayout).getVisibility());
	}
}
