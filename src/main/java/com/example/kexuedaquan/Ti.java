/*
 * Holds one question: its text, answer, up to 13 options, and int flags whose values the inline
 * comments define.
 */
package com.example.kexuedaquan;

class Ti {
    String xuanXiang[]=new String[13];
    int shouCangYuFou=0;//0表示题目没有被收藏在我的收藏里，1表示已经被收藏在我的收藏里
    int tiMuTuPian=0;//0表示题目没有图片，1表示有
    String tiMu;
    String daAn;
    int danDuoXuan;//1表示单选，0表示多选
    int tianKongShuMu;//填空题数目
    int xuanXiangShuMu;
}
