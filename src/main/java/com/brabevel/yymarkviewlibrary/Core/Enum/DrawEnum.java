/*
 * Catalogs the mark types a user can pick: each constant pairs a label string, a drawable resource
 * id and the BaseDraw subclass that handles that type. The getters expose these three values to
 * callers, and the setters change them in place.
 */
package com.brabevel.yymarkviewlibrary.Core.Enum;

import com.brabevel.yymarkviewlibrary.R;

public enum DrawEnum {
    /**
     * Declaration order fixes ordinal() and the order values() returns, so inserting or reordering
     * constants shifts both.
     */
    ArrowTextCenter("标尺（居中文字）", R.drawable.sign_jian_text, RandomView_Arrow_Text_Center.class),
    TextSign("文字标记", R.drawable.sign_mark, RandomView_Text_Sign.class),
    ArrowTextSide("标尺（侧边文字）", R.drawable.sign_text01, RandomView_Arrow_Text_Side.class),
    Arc("角度", R.drawable.sign_angle, RandomView_Arc.class),
    ArrowOne("单箭头", R.drawable.sign_jian, RandomView_Arrow_One.class),
    ArrowTwo("双箭头", R.drawable.sign_two, RandomView_Arrow_Two.class),
    ArrowTwoLine("双箭头1", R.drawable.sign_two01, RandomView_Arrow_Two_Line.class),
    Line("直线", R.drawable.sign_line, RandomView_Line.class),
    Circle("圆形", R.drawable.sign_round, RandomView_Circle.class),
    Oval("椭圆", R.drawable.sign_tuo, RandomView_Oval.class),
    Rect("矩形", R.drawable.sign_rect, RandomView_Rect.class),
    Triangle("三角形", R.drawable.sign_three, RandomView_Triangle.class),
    RoundRect("圆角矩形", R.drawable.sign_rect_round, RandomView_RoundRect.class),
    Square("正方形", R.drawable.sign_square, RandomView_Square.class),
    Bitmap("图片", R.drawable.sign_img, RandomView_Bitmap.class),
    Text("文字", R.drawable.sign_text, RandomView_Text.class),
    Path("绘图", R.drawable.sign_draw, RandomView_Path.class);

    /**
     * Constructor-filled per constant; because enum constants are process-wide singletons,
     * whatever these fields hold is seen by every user of that constant.
     */
    private String name;
    private int img;
    private Class<? extends BaseDraw> cls;

    DrawEnum(String name, int img, Class<? extends BaseDraw> cls) {
        this.name = name;
        this.img = img;
        this.cls = cls;
    }

    public String getName() {
        return name;
    }

    /**
     * Renames the constant for the whole process, not just for one caller, since the enum instance
     * is shared.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public Class<? extends BaseDraw> getCls() {
        return cls;
    }

    /**
     * Swaps the handler class globally; the bound keeps it a BaseDraw subtype.
     */
    public void setCls(Class<? extends BaseDraw> cls) {
        this.cls = cls;
    }
}
