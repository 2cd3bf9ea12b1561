/*
 * Holds a lesson's question data: a Ti array with room for 1026 entries, a count, and String
 * fields each beside a same-named String array.
 */
package com.example.kexuedaquan;

class KeShu {
    Ti[] ti =new Ti[1026];
	int tiMuShuMu;
	String tiMuYuXuanXiangWeiChaiFen=new String();
	String[] tiMuYuXuanXiang;
	String daAnWeiChaiFen=new String();
	String[] daAn;
	String  tiMuTuPianWeiChaiFen=new String();
	String[] tiMuTuPian;
	String danDuoXuanSuoYouWeiChaiFen=new String();
	String[] danDuoXuanSuoYou;
	String tiMuShuMuSuoYouWeiChaiFen=new String();
	String[] tiMuShuMuSuoYou;
}
