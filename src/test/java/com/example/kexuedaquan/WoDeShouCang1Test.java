/*
 * Robolectric checks of the favourites review on the shipped lessons. Each test stores a lesson's
 * favourites string in shared preferences, then opens the screen, which reads the string during
 * setup. Character i of the string marks question i, with '1' meaning favourited, so "0101" shows
 * questions 1 and 3 of lesson 0. The tests cover moving between favourites, the empty case,
 * judging single-choice, multiple-choice and fill-in answers, the explanation, pictures, and the
 * favourite toggle written back to storage.
 */
package com.example.kexuedaquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The favourites review (WoDeShouCang1) on the shipped lessons. */
@RunWith(RobolectricTestRunner.class)
public class WoDeShouCang1Test {

	/** Stores the lesson's favourites as the app does, then opens the screen as JinRuKe does. */
	static <T extends Activity> T open(Class<T> screen, int ke, String shouCang) {
		// null leaves whatever is stored untouched, so a test can reopen the screen and read what
		// the screen itself wrote.
		if (shouCang != null)
			RuntimeEnvironment.getApplication().getSharedPreferences("wenJianMing", Context.MODE_PRIVATE)
					.edit().putString("shouCangDi" + ke + "Ke", shouCang).commit();
		// This passes the same "ke" extra that JinRuKe passes, and setup() runs onCreate through
		// onResume.
		return Robolectric.buildActivity(screen, new Intent().putExtra("ke", ke)).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static TextView option(Activity a, int i) {
		// Options are the children of xuanXiangLan in order, so i is 0 for A, 1 for B, and so on.
		return (TextView) ((ViewGroup) a.findViewById(R.id.xuanXiangLan)).getChildAt(i);
	}

	static int shown(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	static int drawableId(android.graphics.drawable.Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void showsOnlyFavouritedQuestionsAndMovesBetweenThem() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 0, "0101");
		assertEquals("下列动物中，哪些是哺乳动物？", text(a, R.id.textViewTiMu));
		assertEquals(View.INVISIBLE, shown(a, R.id.shangyiti));
		a.findViewById(R.id.xiayiti).performClick();
		assertEquals("地球绕太阳公转一周大约需要多长时间？", text(a, R.id.textViewTiMu));
		// Question 3 has three options, so the fourth slot is hidden.
		assertEquals(View.VISIBLE, option(a, 2).getVisibility());
		assertEquals(View.GONE, option(a, 3).getVisibility());
		// At the last favourite the next button hides, as the previous button does at the first.
		assertEquals(View.INVISIBLE, shown(a, R.id.xiayiti));
		a.findViewById(R.id.shangyiti).performClick();
		assertEquals("下列动物中，哪些是哺乳动物？", text(a, R.id.textViewTiMu));
	}

	@Test
	public void withNothingFavouritedItSaysSoAndCloses() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 1, null);
		// Lesson 1 with no stored string counts as having no favourites: a toast appears, then the
		// activity finishes itself.
		assertEquals("本课还没有收藏的题目", ShadowToast.getTextOfLatestToast());
		assertTrue(a.isFinishing());
	}

	@Test
	public void singleChoiceMarksTheTapAndTheRightOptionThenLocks() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 0, "1001");
		// Single choice needs no confirm button, because a tap judges the answer at once.
		assertEquals(View.GONE, shown(a, R.id.buttonQueRenDaAn));
		option(a, 0).performClick();
		// A wrong tap marks the tapped option × on the wrong background and the right option √ on
		// the right background, and it offers the explanation.
		assertEquals("× A. 0℃", option(a, 0).getText().toString());
		assertEquals(R.drawable.xuanxiangbeijingwrong_btn_normal, drawableId(option(a, 0).getBackground()));
		assertEquals("√ C. 100℃", option(a, 2).getText().toString());
		assertEquals(R.drawable.xuanxiangbeijingright_btn_normal, drawableId(option(a, 2).getBackground()));
		assertEquals(View.VISIBLE, shown(a, R.id.chaKanXiangJie));
		// The question is now locked, so a further tap changes nothing.
		option(a, 1).performClick();
		assertEquals("B. 50℃", option(a, 1).getText().toString());
		// The next question starts unlocked; a right tap marks only that option.
		a.findViewById(R.id.xiayiti).performClick();
		option(a, 2).performClick();
		assertEquals("√ C. 一年", option(a, 2).getText().toString());
		// A right tap gets √ but keeps the plain background.
		assertEquals(R.drawable.timuanniubeijing_normal, drawableId(option(a, 2).getBackground()));
	}

	@Test
	public void multipleChoiceNeedsTwoThenJudgesEachOption() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 0, "0100");
		option(a, 0).performClick();
		// Before confirming, a tap only marks the option as chosen with ●.
		assertEquals("● A. 鲸", option(a, 0).getText().toString());
		a.findViewById(R.id.buttonQueRenDaAn).performClick();
		// A single choice is refused with a toast, and nothing is judged.
		assertEquals("请至少选择两个答案！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, shown(a, R.id.chaKanXiangJie));
		option(a, 3).performClick();
		// The second tap on D unchooses it, leaving A and B chosen.
		option(a, 3).performClick();
		option(a, 1).performClick();
		a.findViewById(R.id.buttonQueRenDaAn).performClick();
		// When judged, a chosen right option gets √; a chosen wrong option gets × on the wrong
		// background; an unchosen right option gets √ on the right background; D, being neither,
		// stays plain.
		assertEquals("√ A. 鲸", option(a, 0).getText().toString());
		assertEquals("× B. 鲨鱼", option(a, 1).getText().toString());
		assertEquals(R.drawable.xuanxiangbeijingwrong_btn_normal, drawableId(option(a, 1).getBackground()));
		assertEquals("√ C. 蝙蝠", option(a, 2).getText().toString());
		assertEquals(R.drawable.xuanxiangbeijingright_btn_normal, drawableId(option(a, 2).getBackground()));
		assertEquals("D. 企鹅", option(a, 3).getText().toString());
		assertEquals(View.VISIBLE, shown(a, R.id.chaKanXiangJie));
	}

	@Test
	public void fillInComparesEachBlankWithItsAnswer() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 0, "0010");
		ViewGroup tianKong = (ViewGroup) a.findViewById(R.id.tianKongLan);
		assertEquals(View.VISIBLE, tianKong.getChildAt(2).getVisibility());
		// This question has two blanks, each an EditText followed by its mark TextView, and child
		// 4 is hidden.
		assertEquals(View.GONE, tianKong.getChildAt(4).getVisibility());
		((EditText) tianKong.getChildAt(0)).setText("二氧化碳");
		((EditText) tianKong.getChildAt(2)).setText("氮气");
		a.findViewById(R.id.buttonQueRenDaAn).performClick();
		assertEquals("√", ((TextView) tianKong.getChildAt(1)).getText().toString());
		// A right blank shows √ alone, while a wrong one shows × followed by the expected answer.
		assertEquals("× 氧气", ((TextView) tianKong.getChildAt(3)).getText().toString());
		assertEquals(View.VISIBLE, shown(a, R.id.chaKanXiangJie));
	}

	@Test
	public void rightMultipleChoiceAndFillInAreMarkedRight() {
		// Lesson 1's "101" favours questions 0 and 2: a fill-in, then a multiple choice.
		WoDeShouCang1 a = open(WoDeShouCang1.class, 1, "101");
		((EditText) ((ViewGroup) a.findViewById(R.id.tianKongLan)).getChildAt(0)).setText("30");
		a.findViewById(R.id.buttonQueRenDaAn).performClick();
		assertEquals("√", ((TextView) ((ViewGroup) a.findViewById(R.id.tianKongLan)).getChildAt(1)).getText().toString());
		a.findViewById(R.id.xiayiti).performClick();
		assertEquals("A. 水银", option(a, 0).getText().toString());
		option(a, 0).performClick();
		option(a, 2).performClick();
		a.findViewById(R.id.buttonQueRenDaAn).performClick();
		assertEquals("√ A. 水银", option(a, 0).getText().toString());
		assertEquals("B. 铁", option(a, 1).getText().toString());
		assertEquals("√ C. 水", option(a, 2).getText().toString());
		// A fully right multiple choice marks both chosen options √ on the plain background.
		assertEquals(R.drawable.timuanniubeijing_normal, drawableId(option(a, 2).getBackground()));
	}

	@Test
	public void explanationShowsItsTextAndPicture() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 0, "0100");
		option(a, 0).performClick();
		option(a, 2).performClick();
		a.findViewById(R.id.buttonQueRenDaAn).performClick();
		// Pressing it fills xiangJie and the picture, then hides the button itself.
		a.findViewById(R.id.chaKanXiangJie).performClick();
		assertEquals("鲸和蝙蝠胎生，用乳汁哺育幼崽，是哺乳动物；鲨鱼是鱼类，企鹅是鸟类。", text(a, R.id.xiangJie));
		ImageView tuPian = (ImageView) a.findViewById(R.id.imageViewXiangJieTuPian);
		assertEquals(View.VISIBLE, tuPian.getVisibility());
		assertEquals(R.drawable.xiangjie04_01, drawableId(tuPian.getDrawable()));
		assertEquals(View.GONE, shown(a, R.id.chaKanXiangJie));
	}

	@Test
	public void questionPictureCountsTheEarlierLessonsPictures() {
		// For lesson 1's "110", question 0 has no picture and question 1 has one, and the exact
		// resource chosen is checked.
		WoDeShouCang1 a = open(WoDeShouCang1.class, 1, "110");
		assertEquals(View.GONE, shown(a, R.id.imageViewTiMuTuPian));
		a.findViewById(R.id.xiayiti).performClick();
		ImageView tuPian = (ImageView) a.findViewById(R.id.imageViewTiMuTuPian);
		assertEquals(View.VISIBLE, tuPian.getVisibility());
		assertEquals(R.drawable.timutupian01_043, drawableId(tuPian.getDrawable()));
	}

	@Test
	public void favouriteToggleIsWrittenBackAndReadOnReopening() {
		WoDeShouCang1 a = open(WoDeShouCang1.class, 0, "0100");
		assertEquals(View.GONE, shown(a, R.id.buttonShouCang));
		// Unfavouriting on the screen writes the string back at once, with that question's
		// character turned to 0.
		a.findViewById(R.id.buttonYiShouCang).performClick();
		assertEquals(View.VISIBLE, shown(a, R.id.buttonShouCang));
		assertEquals(View.GONE, shown(a, R.id.buttonYiShouCang));
		String key = "shouCangDi0Ke";
		assertEquals("0000", a.getSharedPreferences("wenJianMing", Context.MODE_PRIVATE).getString(key, null));
		a.findViewById(R.id.buttonShouCang).performClick();
		assertEquals("0100", a.getSharedPreferences("wenJianMing", Context.MODE_PRIVATE).getString(key, null));
		// Reopening with null reads the string the screen wrote, so the question shows again as
		// favourited.
		WoDeShouCang1 again = open(WoDeShouCang1.class, 0, null);
		assertEquals("下列动物中，哪些是哺乳动物？", text(again, R.id.textViewTiMu));
		assertEquals(View.VISIBLE, shown(again, R.id.buttonYiShouCang));
	}
}
